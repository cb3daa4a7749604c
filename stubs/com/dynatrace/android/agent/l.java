// Stand-in for the monitoring agent's core (its lifecycle and crash listener); the agent can't be
// had here: nothing is registered, shutdown steps do nothing.
package com.dynatrace.android.agent;

public final class l {
    /** The registered crash listener, none here. */
    public static m m = null;
    /** The agent's lifecycle controller. */
    public static final Lifecycle j = new Lifecycle();

    private l() {
    }

    /** The agent's state holder, none here. */
    public static SevenZip.Compression.LZMA.b_2 a = null;

    /** Sends an event: dropped. */
    public static void g(o_2 event, int type) {
    }

    /** Logs an agent event: dropped. */
    public static void d(String message) {
    }

    public static final class Lifecycle {
        /** Stops the agent's lifecycle tracking: nothing runs here. */
        public void h() {
        }
    }
}
