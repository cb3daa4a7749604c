// Stand-in for the monitoring agent's entry point (Dynatrace); the agent and its server can't be
// had here. Startup only marks the agent running; actions are the UemAction stand-in.
package com.dynatrace.android.agent;

import android.app.Activity;
import android.app.Application;
import java.util.concurrent.atomic.AtomicBoolean;

public final class u_2 {
    /** Lock for startup and shutdown. */
    public static final Object a = new Object();
    /** Whether the agent runs. */
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private u_2() {
    }

    /** Enters a user action with the given name. */
    public static p_2 a(String actionName) {
        return com.dynatrace.apm.uem.mobile.android.DynatraceUEM.enterAction(actionName);
    }

    /** Whether the agent has been started. */
    public static boolean b() {
        return b.get();
    }

    /** Tags the session with the user's name: dropped. */
    public static void c(String userName) {
    }

    /** Starts the agent with the configuration. */
    public static void d(Application application, Activity activity, com.dynatrace.android.agent.conf.a_2 configuration) {
        synchronized (a) {
            b.set(true);
        }
    }
}
