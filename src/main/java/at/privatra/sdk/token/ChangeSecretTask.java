/*
 * Changes the user's secret in the background: after an unlock check it draws a fresh 16-byte
 * salt, hashes salt and new secret with SHA-256 and sends that hash with the previous secret's
 * digest in a signed PUT to "wallet". Only after checkResponse returns does it re-key the secure
 * preferences, update both in-memory copies of the secret, store or drop fingerprint data and save
 * the new salt. handleResult hands the returned boolean to the callback, and handleError logs the
 * exception and calls ErrorCallbacks.notifyError.
 */
package at.privatra.sdk.token;

import android.util.Base64;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;

public final class ChangeSecretTask extends BCBackgroundTask {

    private static final String TAG = "BCTokenManager";

    public final BCTokenSdkManager manager;
    public final byte[] secretBytes;
    public final boolean useFingerprint;
    public final BCTokenManager.BCTokenResultCallback callback;

    public ChangeSecretTask(BCTokenSdkManager manager, byte[] secretBytes, boolean useFingerprint, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.secretBytes = secretBytes;
        this.useFingerprint = useFingerprint;
        this.callback = callback;
    }

    @Override
    public final Object handleBackground(Object[] voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, NoSuchAlgorithmException {
        BCTokenSdkManager manager = this.manager;
        TokenSdkManager storage = manager.sessionData;
        BCRandomMode randomMode = manager.randomMode;
        storage.checkUnlocked();
        byte[] seed = DeviceSeed.deviceSeed;
        BCTokenSecurePRNG.LinuxPRNGSecureRandom random = new BCTokenSecurePRNG.LinuxPRNGSecureRandom(randomMode);
        byte[] salt = new byte[16];
        random.engineNextBytes(salt);
        TokenHttpsClient restClient = manager.restClient;
        String accessToken = manager.sessionData.getJwtToken();
        byte[] previousSecret = manager.sessionData.computeSaltDigest();
        manager.sessionData.checkUnlocked();

        // the new secret is hashed together with the fresh salt before it is sent
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        // Salt goes in first and digest(newSecret) appends the secret, so the result is the
        // 32-byte SHA-256 of salt followed by secret.
        digest.update(salt);
        byte[] newSecret = this.secretBytes;
        byte[] hashedSecret = digest.digest(newSecret);

        boolean useCertificate = restClient.isHeaderSignatureEnabled();
        // The host follows the same flag as header signing and must be set before the request for
        // the relative "wallet" path is built.
        restClient.setRootUrl(restClient.getHost(useCertificate));
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("new_secret", Base64.encodeToString(hashedSecret, Base64.NO_WRAP));
        params.put("prev_secret", Base64.encodeToString(previousSecret, Base64.NO_WRAP));
        BCRestRequestMethod method = BCRestRequestMethod.PUT;
        BCRestRequest request = new BCRestRequest("wallet", method,
                restClient.buildHeaders(useCertificate, accessToken, method.name(), "wallet", params), params,
                restClient.clientCertificateSpec);
        // Local state changes only after this call returns, so a failing request leaves the old
        // secret, salt and fingerprint data in place.
        TokenHttpsClient.checkResponse(restClient.restTemplate.requestSecureSync(request));

        TokenSdkManager currentStorage = manager.sessionData;
        byte[] oldSecret = currentStorage.secret;
        TokenPreferences preferences = currentStorage.storage;
        SecurePreferences securePreferences = preferences.storage;
        try {
            // If re-keying fails, false is returned before the session secret, fingerprint data or
            // salt change. A failed write of the PIN length, which is the secret's byte length, is
            // only logged.
            securePreferences.changeSecret(oldSecret, newSecret, TokenPreferences.preferenceKeys);
            int length = newSecret.length;
            try {
                securePreferences.putInt(length, "KEY_PIN_LENGTH");
            } catch (TokenSdkException e) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to put PIN LENGTH to shared preferences!");
            }
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Change secret failed.");
            return false;
        }
        currentStorage.secret = newSecret;
        currentStorage.sessionState.secret = newSecret;
        FingerprintSession fingerprintStore = currentStorage.keyManager;
        // With fingerprint on, the new secret is encrypted and stored. Otherwise any running
        // authentication is cancelled and both fingerprint keys are removed, each in its own
        // applied edit.
        if (useFingerprint) {
            fingerprintStore.encryptAndStore(newSecret);
        } else {
            fingerprintStore.cancelAuthentication();
            SecurePreferences fingerprintPreferences = fingerprintStore.storage.storage;
            fingerprintPreferences.prefs.edit().remove("KEY_FINGERPRINT").apply();
            fingerprintPreferences.prefs.edit().remove("KEY_FINGERPRINT_ACTIVE").apply();
        }
        currentStorage.checkUnlocked();
        // currentStorage.secret already holds the new secret here, so the salt is saved under it.
        preferences.saveSalt(currentStorage.secret, salt);
        currentStorage.salt = salt;
        return true;
    }

    @Override
    public final void handleResult(Object result) {
        callback.onResult((Boolean) result);
    }

    @Override
    public final void handleError(Exception e) {
        BCLog.e(TAG, e.getMessage());
        ErrorCallbacks.notifyError(callback);
    }
}
