// Stand-in for the monitoring agent's global settings; the agent can't be had here.
package com.dynatrace.android.agent;

public final class x_2 {
    /** Debug logging of the agent. */
    public static boolean a = false;

    private x_2() {
    }
}
