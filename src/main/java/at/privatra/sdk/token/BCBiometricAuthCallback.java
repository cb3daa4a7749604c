/*
 * Bridges BiometricPrompt authentication events to a FingerprintSession and its
 * FingerprintCallback. On success it clears the session's prompt and passes the stored secret to
 * onAuthenticated, as decrypted by FingerprintSession.decryptStored, which may be null. Every
 * error clears the prompt. A permanent lockout also cancels the session and wipes the stored
 * fingerprint entries before reporting onError, and any other error reports onCancelled. A failed
 * attempt only forwards onFailed(null).
 */
package at.privatra.sdk.token;

import androidx.biometric.BiometricPrompt;

public final class BCBiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final FingerprintSession session;

    public BCBiometricAuthCallback(FingerprintSession fingerprintSession) {
        this.session = fingerprintSession;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        FingerprintSession fingerprintSession = this.session;
        // 13, 10 and 9 are BiometricPrompt's negative-button, user-cancelled and permanent-lockout
        // codes. For these, a prompt the session still holds is cancelled and the session is
        // marked cancelled, and an exception from that cancel is only logged.
        if (errorCode == 13 || errorCode == 10 || errorCode == 9) {
            BiometricPrompt biometricPrompt = fingerprintSession.prompt;
            if (biometricPrompt != null) {
                fingerprintSession.cancelled = true;
                try {
                    biometricPrompt.cancelAuthentication();
                } catch (Exception e) {
                    BCLog.e("BCTokenFingerprint", "Failed to cancelAuthentication.", e);
                }
            }
        }
        // Cleared for every error code, so a later cancelAuthentication on the session does not
        // touch this finished prompt.
        fingerprintSession.prompt = null;
        // On permanent lockout the encrypted secret and its active flag are removed, so
        // decryptStored returns null until encryptAndStore runs again. The IV entry is left in
        // place.
        if (errorCode == 9) {
            fingerprintSession.cancelAuthentication();
            SecurePreferences securePreferences = fingerprintSession.storage.storage;
            securePreferences.prefs.edit().remove("KEY_FINGERPRINT").apply();
            securePreferences.prefs.edit().remove("KEY_FINGERPRINT_ACTIVE").apply();
            BCTokenFingerprintManager$FingerprintCallback fingerprintCallback = fingerprintSession.callback;
            if (fingerprintCallback != null) {
                fingerprintCallback.onError(new BCTokenFingerprintException(errorCode, errString.toString()));
                return;
            }
            return;
        }
        // Any other error code, including 13 and 10, is reported as a cancellation, not as an
        // error.
        BCTokenFingerprintManager$FingerprintCallback cancelCallback = fingerprintSession.callback;
        if (cancelCallback != null) {
            cancelCallback.onCancelled();
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        BCTokenFingerprintManager$FingerprintCallback fingerprintCallback = this.session.callback;
        if (fingerprintCallback != null) {
            fingerprintCallback.onFailed(null);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        super.onAuthenticationSucceeded(authenticationResult);
        FingerprintSession fingerprintSession = this.session;
        // Cleared before decrypting, so the session no longer holds a prompt once authentication
        // has completed.
        fingerprintSession.prompt = null;
        BCTokenFingerprintManager$FingerprintCallback fingerprintCallback = fingerprintSession.callback;
        if (fingerprintCallback != null) {
            fingerprintCallback.onAuthenticated(FingerprintSession.decryptStored(fingerprintSession));
        }
    }
}
