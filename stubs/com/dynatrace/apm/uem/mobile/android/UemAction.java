// Stand-in for a Dynatrace (UEM) monitoring agent's user action. The agent can't be had here:
// events and errors are dropped, and the request tag is an empty header value.
package com.dynatrace.apm.uem.mobile.android;

public class UemAction implements com.dynatrace.android.agent.p_2 {
    private final String name;

    public UemAction(String name) {
        this.name = name;
    }

    public String getRequestTagHeader() {
        return "x-dynatrace";
    }

    public String getRequestTag() {
        return "";
    }

    public void reportEvent(String eventName) {
    }

    public void reportError(String errorName, Throwable throwable) {
    }

    public void leaveAction() {
    }

    @Override
    public void a() {
        leaveAction();
    }

    @Override
    public void c(String errorName, Throwable throwable) {
        reportError(errorName, throwable);
    }

    @Override
    public void d(String eventName) {
        reportEvent(eventName);
    }

    @Override
    public String toString() {
        return name;
    }
}
