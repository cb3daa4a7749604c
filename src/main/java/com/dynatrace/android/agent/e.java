/*
 * Wraps the shared metrics object with a priority c and a last-refresh time b, limiting how often
 * the metrics' e() refresh runs. The static a() flags a communication whose lines contain "&pa=0".
 */
package com.dynatrace.android.agent;

import java.util.ArrayList;
import java.util.Iterator;

public final class e {
    public final com.dynatrace.android.agent.metrics.a_2 a = com.dynatrace.android.agent.metrics.a_2.a();
    /**
     * Time of the last e() refresh as read from a0.b.a(); it starts at 0.
     */
    public Long b = 0L;
    public final int c;

    static {
        boolean debug = x_2.a;
    }

    public e(int priority) {
        this.c = priority;
    }

    public static boolean a(com.dynatrace.android.agent.comm.e communication) {
        Iterator it = ((ArrayList) communication.a).iterator();
        while (it.hasNext()) {
            // Returns at the first match, so "&nu=1" is appended to b at most once per call; an
            // empty list returns false.
            if (((String) it.next()).contains("&pa=0")) {
                StringBuilder sb = new StringBuilder();
                sb.append(communication.b);
                sb.append("&nu=1");
                communication.b = sb.toString();
                return true;
            }
        }
        return false;
    }

    // Refreshes metrics at most once every 5 seconds.
    public final void b(boolean updateMetrics) {
        com.dynatrace.android.agent.metrics.a_2 metrics = this.a;
        if (updateMetrics) {
            // d() runs on every call that passes true, regardless of the 5000 gap.
            metrics.d();
        }
        if (a0.b.a() - this.b > 5000) {
            this.b = Long.valueOf(a0.b.a());
            metrics.e();
        }
    }
}
