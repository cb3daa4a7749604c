// Stand-in for the monitoring agent's web-request timing event; the agent can't be had here. It
// holds the values it is built with and is never sent.
package com.dynatrace.android.agent;

public final class b0 extends o_2 {
    public final long actionStart;
    public final int serialNumber;
    public final long start;
    public final long end;
    public final String url;
    public final com.dynatrace.android.agent.data.a_2 session;
    public final int actionId;

    public b0(long actionStart, int serialNumber, long start, long end, int responseCode, String reason,
            String url, long bytesSent, long bytesReceived, com.dynatrace.android.agent.data.a_2 session,
            int actionId, String extra, boolean tagged) {
        this.actionStart = actionStart;
        this.serialNumber = serialNumber;
        this.start = start;
        this.end = end;
        this.url = url;
        this.session = session;
        this.actionId = actionId;
        this.l_2 = 100;
    }
}
