// Stand-in for the monitoring agent's event base class; the agent can't be had here.
package com.dynatrace.android.agent;

public abstract class o_2 {
    /** The event type. */
    public int l_2;
}
