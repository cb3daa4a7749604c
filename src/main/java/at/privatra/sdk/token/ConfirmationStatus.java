/*
 * Maps the two confirmation codes, 0x01 and 0x02, to their names.
 */
package at.privatra.sdk.token;

public final class ConfirmationStatus {
    public static final int APPROVED                        = 0x01;
    public static final int CANCELLED                       = 0x02;

    /**
     * Returns the human-readable name of a confirmation status.
     *
     */
    public static String statusName(int status) {
        switch (status)
        {
            case APPROVED:
                return "APPROVED";
            case CANCELLED:
                return "CANCELLED";
        }
        // Any other code throws a NullPointerException instead of returning a name.
        throw null;
    }
}
