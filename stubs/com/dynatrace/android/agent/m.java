// Stand-in for the monitoring agent's crash listener; the agent can't be had here.
package com.dynatrace.android.agent;

public interface m {
}
