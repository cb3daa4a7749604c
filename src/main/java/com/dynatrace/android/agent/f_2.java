/*
 * Pairs a segment key, made of its k field and hash code, with a timeout delta b that g_2 adjusts.
 */
package com.dynatrace.android.agent;

public final class f_2 {
    public final String a;
    public long b;

    public f_2(q_2 segment, long timeout) {
        this.a = segment.k + segment.hashCode();
        this.b = timeout;
    }
}
