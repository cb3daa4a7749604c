// Stand-in for the monitoring agent's user action (DTXAction); the agent can't be had here. The
// app's UemAction stand-in implements it: values and errors are dropped.
package com.dynatrace.android.agent;

public interface p_2 {
    /** Leaves the action. */
    void a();

    /** Reports an error with its cause. */
    void c(String errorName, Throwable throwable);

    /** Reports a value or event name. */
    void d(String eventName);
}
