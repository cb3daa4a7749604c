package at.privatra.sdk.token;

/**
 * What the fingerprint and biometric prompts report back to the token manager: the decrypted pin
 * on success, a rejected finger, an error, or a cancel.
 */
public interface BCTokenFingerprintManager$FingerprintCallback {
    void onAuthenticated(byte[] key);

    void onFailed(String message);

    void onError(BCTokenFingerprintException exception);

    void onCancelled();
}
