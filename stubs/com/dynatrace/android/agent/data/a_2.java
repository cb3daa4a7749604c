// Stand-in for the monitoring agent's session (the agent and its server can't be had here): one
// session per process with its key and index, which the web-request tags print; nothing is sent.
package com.dynatrace.android.agent.data;

public final class a_2 {

    private static final a_2 CURRENT = new a_2(System.currentTimeMillis(), 1);

    /** The session key (the visitor's). */
    public final long b;
    /** The session index. */
    public final long c;

    /** Whether the user opted out of tagging. */
    public boolean k = false;

    private final long startTime;

    public a_2(long key, long index) {
        this.b = key;
        this.c = index;
        this.startTime = System.currentTimeMillis();
    }

    /** The current session. */
    public static a_2 a() {
        return CURRENT;
    }

    /** Milliseconds since the session started. */
    public long c() {
        return System.currentTimeMillis() - startTime;
    }
}
