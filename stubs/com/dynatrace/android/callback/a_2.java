// Stand-in for the Dynatrace monitoring agent's application hook (the agent instruments
// Application.onCreate through this class). The agent can't be had here: the call does nothing.
// Its connection hooks are in Callback.
package com.dynatrace.android.callback;

import android.app.Application;

public final class a_2 {
    private a_2() {
    }

    /** Called first in Application.onCreate. */
    public static void f(Application application) {
    }
}
