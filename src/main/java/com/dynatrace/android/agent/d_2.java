/*
 * Builds a query fragment with tv, a literal "__tsNow__" for tx, mp, and sr only when sessionRef
 * is non-null.
 */
package com.dynatrace.android.agent;

public final class d_2 {
    public static String a(int priority, String sessionRef, long timeValue) {
        StringBuilder sb = new StringBuilder("&tv=");
        sb.append(timeValue);
        sb.append("&tx=");
        sb.append("__tsNow__");
        sb.append("&mp=");
        // A negative priority becomes 1, so a(-3, null, 50) yields "&tv=50&tx=__tsNow__&mp=1"; a
        // priority of 0 stays 0.
        if (priority < 0) {
            priority = 1;
        }
        sb.append(priority);
        if (sessionRef != null) {
            sb.append("&sr=");
            sb.append(sessionRef);
        }
        return sb.toString();
    }
}
