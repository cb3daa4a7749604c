// Stand-in for the monitoring agent's configuration builder; the agent can't be had here. It
// holds the settings that DynatraceInitializer reads back, with the agent's defaults.
package com.dynatrace.android.agent.conf;

public final class b_2 {
    public final String applicationId;
    public final String beaconUrl;
    /** SSL pinning enabled. */
    public boolean a = false;
    /** Pinned certificates. */
    public String[] b = new String[0];
    /** Self-signed CA certificates. */
    public String[] c = new String[0];
    /** Monitoring data capture on. */
    public boolean d = true;
    /** SSL cipher security level. */
    public int e = 0;
    /** IP address masking. */
    public int f = 0;
    /** Certificate transparency check. */
    public boolean g = false;
    /** OCSP stapling check. */
    public boolean h = false;
    /** User opt-in mode. */
    public boolean i = false;
    /** Maximum application id length. */
    public int j = 250;
    /** Strict SSL mode. */
    public boolean k = true;

    public b_2(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }
}
