/*
 * Holds a mode number and two objects so that dispose() runs one of two cleanups chosen by that
 * number; any mode other than 0 takes the removeCallbacks path.
 */
package androidx.datastore.core;

import kotlin.jvm.functions.k_2;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.c_2;

public final class a_2 implements DisposableHandle {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        switch (this.a) {
            case 0:
                // b must be a String and c a k_2, or this throws ClassCastException.
                MulticastFileObserver.Companion.a((String) this.b, (k_2) this.c);
                break;
            default:
                ((c_2) this.b).a.removeCallbacks((Runnable) this.c);
                break;
        }
    }
}
