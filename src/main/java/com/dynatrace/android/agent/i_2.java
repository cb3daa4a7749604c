/*
 * Thread named "POST CrashReport" that makes one call to its owner's e method with the stored
 * arguments and false, saving the boolean result in g.
 */
package com.dynatrace.android.agent;

public final class i_2 extends Thread {
    public final j_2 h;
    public final long e;
    public final boolean d;
    public final long f;
    /**
     * Stays false until run returns; read it after join() so the written value is visible to the
     * reading thread.
     */
    public boolean g = false;
    public final com.dynatrace.android.agent.conf.j_2 a;
    public final com.dynatrace.android.agent.comm.e b;
    public final int c;

    public i_2(j_2 owner, com.dynatrace.android.agent.conf.j_2 config, com.dynatrace.android.agent.comm.e communication, int flags, boolean keepAlive, long startTime, long timeout) {
        super();
        this.h = owner;
        setName("POST CrashReport");
        this.a = config;
        this.b = communication;
        this.c = flags;
        this.d = keepAlive;
        this.e = startTime;
        this.f = timeout;
    }

    @Override
    public final void run() {
        this.g = this.h.e(this.a, this.b, this.c, this.d, this.e, this.f, false);
    }
}
