package at.privatra.sdk.token;

public final class BCTokenManagerImpl {
/**
 * Confirmation state of the user.
 */
public enum BCConfirmState {
    /**
     * The user confirmed
     */
    CONFIRMED,
    /**
     * The user declined
     */
    DECLINED
}
}
