// Stand-in for the monitoring agent's configuration; the agent can't be had here. It only holds
// the values it is built with.
package com.dynatrace.android.agent.conf;

public final class a_2 {
    public final String applicationId;
    public final String encodedApplicationId;
    public final String beaconUrl;
    public final int sslCipherSecurityLevel;
    public final int ipAddressMasking;
    public final boolean certificateTransparency;
    public final boolean ocspStapling;
    public final boolean capture;
    public final boolean sslPinning;
    public final boolean userOptIn;
    public final String[] pinnedCertificates;
    public final String[] selfSignedCertificates;
    public final int applicationIdLength;
    public final boolean sslStrictMode;

    public a_2(String applicationId, String encodedApplicationId, String beaconUrl, int sslCipherSecurityLevel,
            int ipAddressMasking, boolean certificateTransparency, boolean ocspStapling, boolean capture,
            boolean sslPinning, boolean userOptIn, String[] pinnedCertificates, String[] selfSignedCertificates,
            int applicationIdLength, boolean sslStrictMode) {
        this.applicationId = applicationId;
        this.encodedApplicationId = encodedApplicationId;
        this.beaconUrl = beaconUrl;
        this.sslCipherSecurityLevel = sslCipherSecurityLevel;
        this.ipAddressMasking = ipAddressMasking;
        this.certificateTransparency = certificateTransparency;
        this.ocspStapling = ocspStapling;
        this.capture = capture;
        this.sslPinning = sslPinning;
        this.userOptIn = userOptIn;
        this.pinnedCertificates = pinnedCertificates;
        this.selfSignedCertificates = selfSignedCertificates;
        this.applicationIdLength = applicationIdLength;
        this.sslStrictMode = sslStrictMode;
    }
}
