/*
 * Holds three static fields; c starts as an empty volatile array, so writes are visible across
 * threads.
 */
package timber.log;

import java.util.ArrayList;

public abstract class e {
    public static final c_2 a = new c_2();
    public static final ArrayList b = new ArrayList<>();
    public static volatile d_2[] c = new d_2[0];
}
