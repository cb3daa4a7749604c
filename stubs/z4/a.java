// Stand-in for the Dynatrace monitoring agent's activity lifecycle hooks (the agent instruments
// each Activity lifecycle method through this class). The agent can't be had here: every hook
// does nothing.
package z4;

import android.app.Activity;

public final class a {
    private a() {
    }

    /** onCreate */
    public static void f(Activity activity) {
    }

    /** onDestroy */
    public static void h(Activity activity) {
    }

    /** onPause */
    public static void i(Activity activity) {
    }

    /** onPostCreate */
    public static void j(Activity activity) {
    }

    /** onPostResume */
    public static void k(Activity activity) {
    }

    /** onRestart */
    public static void l(Activity activity) {
    }

    /** onResume */
    public static void m(Activity activity) {
    }

    /** onStart */
    public static void n(Activity activity) {
    }

    /** onStop */
    public static void o(Activity activity) {
    }
}
