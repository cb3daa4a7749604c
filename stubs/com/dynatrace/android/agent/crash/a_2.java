// Stand-in for the monitoring agent's crash handler; the agent can't be had here. It hands
// every crash to the handler that was installed before it.
package com.dynatrace.android.agent.crash;

public class a_2 implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler previous = b_2.c;
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
