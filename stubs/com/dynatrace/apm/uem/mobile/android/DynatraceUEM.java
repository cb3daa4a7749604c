// Stand-in for the Dynatrace (UEM) monitoring agent's entry point. The agent and its server can't
// be had here: actions are created and reported to nowhere, and flushing sends nothing.
package com.dynatrace.apm.uem.mobile.android;

public final class DynatraceUEM {
    private DynatraceUEM() {
    }

    public static UemAction enterAction(String actionName) {
        return new UemAction(actionName);
    }

    public static void flushEvents() {
    }
}
