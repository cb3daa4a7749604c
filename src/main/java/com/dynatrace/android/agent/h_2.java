/*
 * Background thread that sends events each time it is woken. It sets the sender's m flag, then
 * loops: it waits on its own monitor, checks network availability and passes the result to j_2.a.
 * Clearing m ends the loop, and an interrupt or any exception also ends the thread.
 */
package com.dynatrace.android.agent;

import android.net.NetworkInfo;

public final class h_2 extends Thread {
    public final j_2 a;

    public h_2(j_2 sender) {
        super("dtxEventSenderThread");
        this.a = sender;
        boolean debug = x_2.a;
    }

    @Override
    public final void run() {
        this.a.m = true;
        boolean running = true;
        do {
            try {
                j_2 sender;
                synchronized (this) {
                    if (!this.a.m) {
                        return;
                    }
                    // wait() needs this monitor held, and another thread must call notify on this
                    // same h_2 to trigger a send.
                    wait();
                    sender = this.a;
                    // m is read after waking, so clearing it still lets one more send run before
                    // the loop exits.
                    running = sender.m;
                }
                NetworkInfo info = com.dynatrace.android.agent.metrics.a_2.a().b();
                boolean connected = info != null && (info.isAvailable() || info.isConnected());
                if (!connected && x_2.a) {
                    com.dynatrace.android.agent.util.a_2.a();
                }
                j_2.a(sender, connected);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                if (x_2.a) {
                    String tag = j_2.r;
                    e.getMessage();
                    com.dynatrace.android.agent.util.a_2.a();
                    return;
                }
                return;
            }
        } while (running);
    }
}
