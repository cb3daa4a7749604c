// Stand-in for the monitoring agent's constants; the agent can't be had here.
package com.dynatrace.android.agent;

public final class b_2 {
    /** The source name that web-request tags carry. */
    public static String h = "android";

    private b_2() {
    }
}
