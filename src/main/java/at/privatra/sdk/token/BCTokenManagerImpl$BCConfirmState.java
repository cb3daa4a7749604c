package at.privatra.sdk.token;

/**
 * Confirmation state of the user.
 */
public enum BCTokenManagerImpl$BCConfirmState {
    /**
     * The user confirmed
     */
    CONFIRMED,
    /**
     * The user declined
     */
    DECLINED
}
