/*
 * Maps the one-letter status codes to ACTIVE and INACTIVE.
 */
package at.melnemex.mbanking.models;

public enum GeoControlStatus {
    ACTIVE("A"),
    INACTIVE("I");

    private String statusCode;

    GeoControlStatus(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    /**
     * A linear search that ignores case: "a" and "A" both give ACTIVE. An unknown code, or null,
     * matches nothing and returns null.
     */
    public static GeoControlStatus findByStatusCode(String code) {
        for (GeoControlStatus status : GeoControlStatus.values()) {
            if (status.getStatusCode().equalsIgnoreCase(code)) {
                return status;
            }
        }
        return null;
    }
}
