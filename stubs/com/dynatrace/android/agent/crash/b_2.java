// Stand-in for the monitoring agent's crash reporting state; the agent can't be had here.
package com.dynatrace.android.agent.crash;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class b_2 {
    /** Whether crash reporting is on. */
    public static boolean a = false;
    /** The crash listeners. */
    public static final Set<Object> b = new CopyOnWriteArraySet<>();
    /** The handler installed before the agent's. */
    public static Thread.UncaughtExceptionHandler c = Thread.getDefaultUncaughtExceptionHandler();

    private b_2() {
    }
}
