/*
 * Immutable web request tag holding an action id, session, source name, start time, thread id and
 * serial number; toString renders it into the string form that d0 parses back.
 */
package com.dynatrace.android.agent;

public final class c0 {
    public final com.dynatrace.android.agent.data.a_2 b;
    public final int a;
    public final long d;
    public final String c;
    public final long e;
    public final int f;

    /**
     * Fills in the source name from b_2.h, the calling thread's id and the next serial number from
     * a shared counter.
     */
    public c0(long startTime, int actionId, com.dynatrace.android.agent.data.a_2 session) {
        this(actionId, session, b_2.h, startTime, Thread.currentThread().getId(), com.dynatrace.android.agent.util.a_2.a.getAndIncrement());
    }

    public c0(int actionId, com.dynatrace.android.agent.data.a_2 session, String sourceName, long startTime, long threadId, int serialNumber) {
        this.a = actionId;
        this.b = session;
        this.c = sourceName;
        this.d = startTime;
        this.e = threadId;
        this.f = serialNumber;
    }

    @Override
    public final String toString() {
        int actionId = this.a;
        com.dynatrace.android.agent.data.a_2 session = this.b;
        long sessionKey = session.b;
        long sessionIndex = session.c;
        // Example: action 7, session key 12, index 3, source "x", start 100, thread 5 and serial 2
        // give "MT_3_7_12_3-0_x_100_5_2".
        return "MT_3_" + actionId + "_" + sessionKey + "_" + sessionIndex + "-0_" + this.c + "_" + d + "_" + e + "_" + f;
    }
}
