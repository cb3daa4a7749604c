/*
 * Registers this device with the token backend and creates its wallet as one background job with a
 * fixed order. It sends a CSR from the manager's key store and reads the JWT and certificate id
 * from the reply. It then stores the unlock token, unlocks the session, and fetches and installs
 * the client certificate. Next it creates the wallet, optionally with a migration code, and
 * persists the returned ids and the SDK_REGISTERED state before restarting the web socket. Any
 * exception skips the remaining steps, and handleError then wipes the secure preferences and locks
 * the session. On success, handleResult loads the cards before the caller hears back.
 */
package at.privatra.sdk.token;

import android.text.TextUtils;
import android.util.Base64;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;
import org.bouncycastle.operator.OperatorCreationException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientRegistrationTask extends BCBackgroundTask<Void, Boolean, Boolean> {

    public final BCTokenSdkManager manager;
    public final String anonHostUserId;
    public final byte[] unlockToken;
    public final boolean keepExisting;
    public final String sdkHost;
    public final byte[] migrationCode;
    public final BCTokenManager.BCTokenResultCallback<Boolean> resultCallback;

    public ClientRegistrationTask(BCTokenSdkManager manager, String anonHostUserId, byte[] unlockToken, boolean keepExisting, String sdkHost, byte[] migrationCode, BCTokenManager.BCTokenResultCallback<Boolean> resultCallback) {
        this.manager = manager;
        this.anonHostUserId = anonHostUserId;
        this.unlockToken = unlockToken;
        this.keepExisting = keepExisting;
        this.sdkHost = sdkHost;
        this.migrationCode = migrationCode;
        this.resultCallback = resultCallback;
    }

    @Override
    public Boolean handleBackground(Void[] params) throws
            BCRestHttpRequestException, BCTokenInternalException, BCTokenSDKLockedException, BCTokenMessageException,
            OperatorCreationException, TokenSdkException, IOException, NoSuchAlgorithmException, JSONException {
        BCTokenSdkManager manager = this.manager;

        // Client registration
        TokenHttpsClient restClient = manager.restClient;
        // The CSR comes from the manager's key store, so the certificate fetched later belongs to
        // that key pair.
        String csr = CsrGenerator.generateCsr(manager.keyStore);
        boolean signingEnabled = restClient.isHeaderSignatureEnabled();
        // Registration goes to the base URL, unlike later calls, which use the signing-dependent
        // host. Because the root URL is shared client state, it is set right before this request.
        restClient.setRootUrl(restClient.getBaseUrl());
        LinkedHashMap<String, Object> clientParams = new LinkedHashMap<>();
        clientParams.put("csr", csr);
        String anonHostUserId = this.anonHostUserId;
        // A null or empty anonymous host user id is sent as an empty string, so the key is always
        // present.
        clientParams.put("anon_host_user_id", TextUtils.isEmpty(anonHostUserId) ? "" : anonHostUserId);
        BCRestRequestMethod clientMethod = BCRestRequestMethod.POST;
        BCRestRequest clientRequest = new BCRestRequest("clients", clientMethod,
                restClient.buildHeaders(signingEnabled, "", clientMethod.name(), "clients", clientParams), clientParams);
        final BCRestResponse clientResponse = restClient.restTemplate.requestSecureSync(clientRequest);
        TokenHttpsClient.checkResponse(clientResponse);
        // The JWT comes from the first X-JWT header value when that header exists, otherwise from
        // the body's jwt field. With neither, jwt stays null and is stored as null below.
        List<String> jwtHeader = clientResponse.getResponseHeaderEntry("X-JWT");
        String certUuid = null;
        String jwt;
        if (jwtHeader != null) {
            jwt = jwtHeader.get(0);
        } else if (clientResponse.getResponseBody() != null) {
            JSONObject body = new JSONObject(clientResponse.getResponseBody());
            if (!body.isNull("jwt")) {
                jwt = body.getString("jwt");
            } else {
                jwt = null;
            }
        } else {
            jwt = null;
        }
        // The body is parsed again for cert_uuid; certUuid stays null when the body or the field
        // is missing.
        if (clientResponse.getResponseBody() != null) {
            JSONObject body = new JSONObject(clientResponse.getResponseBody());
            if (!body.isNull("cert_uuid")) {
                certUuid = body.getString("cert_uuid");
            }
            if (!body.isNull("sdk_host_verification")) {
                body.getString("sdk_host_verification");
            }
            if (!body.isNull("cert")) {
                body.getString("cert");
            }
        }

        // Create password
        SecurePreferences store = manager.preferences.storage;
        // An existing unlock token makes the task throw BCTokenSDKLockedException. This check runs
        // after the registration call, and handleError then clears the preferences.
        if (store.prefs.contains("KEY_UNLOCK_TOKEN")) {
            throw new BCTokenSDKLockedException();
        }
        byte[] unlockToken = this.unlockToken;
        store.putStringWithSecret("KEY_UNLOCK_TOKEN", "PRIVATRA_SDK_SHARED_PREFERENCES", unlockToken);
        // The stored PIN length is the unlock token's byte length, so a 6-byte token stores 6. A
        // failed write is only logged.
        int pinLength = unlockToken.length;
        try {
            store.putInt(pinLength, "KEY_PIN_LENGTH");
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put PIN LENGTH to shared preferences!");
        }
        // The session must be unlocked before checkUnlocked and before secret is read, because
        // that secret encrypts the SDK host entry.
        manager.sessionData.unlock(unlockToken, this.keepExisting);
        TokenSdkManager sessionData = manager.sessionData;
        String sdkHost = this.sdkHost;
        sessionData.checkUnlocked();
        byte[] key = sessionData.secret;
        TokenPreferences preferencesManager = sessionData.storage;
        try {
            preferencesManager.storage.putStringWithSecret("KEY_SDK_HOST", sdkHost, key);
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put SDK HOST to shared preferences!");
        }
        // The in-memory host is updated even when persisting it failed.
        sessionData.sdkHost = sdkHost;
        manager.sessionData.setJwtToken(jwt);
        manager.sessionData.setCertUuid(certUuid);
        // The certificate is requested with the JWT just stored and the UUID from registration. A
        // null certificate aborts with BCTokenInternalException before any wallet is created.
        String certificate = manager.restClient.fetchCertificate(manager.sessionData.getJwtToken(), certUuid).certificate;
        if (certificate == null) {
            throw new BCTokenInternalException();
        }
        // The certificate is installed and the signature mode updated first, so the wallet
        // requests below use them.
        TokenSecureKeyStore.setClientCertificate(certificate);
        BCTokenSdkManager.updateSignatureMode(manager);

        // Migration/Wallet creation
        byte[] migrationCode = this.migrationCode;
        ParsedRestResponse walletResponse;
        // Both branches send the same signed POST to wallet, with a freshly refreshed secret
        // encoded as single-line Base64 (NO_WRAP). Only the migration branch adds migration_code,
        // built from the raw bytes with the platform default charset.
        if (migrationCode != null) {
            TokenHttpsClient walletClient = manager.restClient;
            String walletJwt = manager.sessionData.getJwtToken();
            byte[] secret = manager.sessionData.refreshSalt(manager.randomMode);
            boolean walletSigningEnabled = walletClient.isHeaderSignatureEnabled();
            walletClient.setRootUrl(walletClient.getHost(walletSigningEnabled));
            LinkedHashMap<String, Object> walletParams = new LinkedHashMap<>();
            walletParams.put("secret", Base64.encodeToString(secret, Base64.NO_WRAP));
            walletParams.put("migration_code", new String(migrationCode));
            BCRestRequestMethod walletMethod = BCRestRequestMethod.POST;
            BCRestRequest walletRequest = new BCRestRequest("wallet", walletMethod,
                    walletClient.buildHeaders(walletSigningEnabled, walletJwt, walletMethod.name(), "wallet", walletParams), walletParams, walletClient.clientCertificateSpec);
            BCRestResponse walletRestResponse = walletClient.restTemplate.requestSecureSync(walletRequest);
            TokenHttpsClient.checkResponse(walletRestResponse);
            walletResponse = new ParsedRestResponse(walletRestResponse, 1);
        } else {
            TokenHttpsClient walletClient = manager.restClient;
            String walletJwt = manager.sessionData.getJwtToken();
            byte[] secret = manager.sessionData.refreshSalt(manager.randomMode);
            boolean walletSigningEnabled = walletClient.isHeaderSignatureEnabled();
            walletClient.setRootUrl(walletClient.getHost(walletSigningEnabled));
            LinkedHashMap<String, Object> walletParams = new LinkedHashMap<>();
            walletParams.put("secret", Base64.encodeToString(secret, Base64.NO_WRAP));
            BCRestRequestMethod walletMethod = BCRestRequestMethod.POST;
            BCRestRequest walletRequest = new BCRestRequest("wallet", walletMethod,
                    walletClient.buildHeaders(walletSigningEnabled, walletJwt, walletMethod.name(), "wallet", walletParams), walletParams, walletClient.clientCertificateSpec);
            BCRestResponse walletRestResponse = walletClient.restTemplate.requestSecureSync(walletRequest);
            TokenHttpsClient.checkResponse(walletRestResponse);
            walletResponse = new ParsedRestResponse(walletRestResponse, 1);
        }

        // Each value is written to preferences first and then set in the session. A failed write
        // is only logged and the in-memory value is still set, so the session can hold values that
        // storage lacks.
        TokenSdkManager privatraIdSession = manager.sessionData;
        String privatraId = walletResponse.identifier;
        TokenPreferences privatraIdPreferences = privatraIdSession.storage;
        try {
            privatraIdPreferences.storage.putString("KEY_PRIVATRA_ID", privatraId);
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put PRIVATRA ID to shared preferences!");
        }
        privatraIdSession.privaTraId = privatraId;

        TokenSdkManager userIdSession = manager.sessionData;
        String activeUserId = walletResponse.certificate;
        TokenPreferences userIdPreferences = userIdSession.storage;
        try {
            userIdPreferences.storage.putString("KEY_ACTIVE_USER_ID", activeUserId);
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put ACITVE USER ID to shared preferences!");
        }
        userIdSession.activeUserId = activeUserId;

        TokenSdkManager stateSession = manager.sessionData;
        BCSdkState state = BCSdkState.SDK_REGISTERED;
        TokenPreferences statePreferences = stateSession.storage;
        try {
            statePreferences.storage.putString("KEY_STATE", state.name());
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put STATE to shared preferences!");
        }
        stateSession.sdkState = state;
        // The web socket restarts last, after the registered state has been set.
        BCTokenSdkManager.restartWebSocket(manager);

        return true;
    }

    @Override
    public void handleError(Exception error) {
        // Cleanup locks the session with true, clears every secure preference entry and
        // re-initializes the crypto store. Any failure in this cleanup is only logged, so the
        // callback is still notified.
        BCLog.e("BCTokenManager", error.getMessage(), error);
        // clean up local data
        try {
            this.manager.sessionData.lockSdk(true);
            SecurePreferences store = this.manager.preferences.storage;
            store.prefs.edit().clear().apply();
            try {
                store.ensureInitialized();
            } catch (Exception cryptoError) {
                throw new TokenSdkException("Failed to initialize Crypto.", cryptoError);
            }
        } catch (Exception e) {
            BCLog.e("BCTokenManager", e.getMessage());
        }

        // Set return value
        if (resultCallback != null) {
            // Only a BCRestHttpRequestException whose message is exactly sdk_host_not_verified
            // becomes BCTokenHostNotVerifiedException; every other error goes to
            // ErrorCallbacks.notifyError. With a null callback nothing is reported.
            if (error instanceof BCRestHttpRequestException
                    && error.getMessage() != null
                    && error.getMessage().equals("sdk_host_not_verified")) {
                resultCallback.onError(new BCTokenHostNotVerifiedException());
            } else {
                ErrorCallbacks.notifyError(resultCallback);
            }
        }
    }

    @Override
    public void handleResult(Boolean result) {
        try {
            // On success the cards are loaded first and the outcome is passed on through
            // ForwardingResultCallback. True is delivered directly only when getCards throws
            // BCTokenException.
            this.manager.getCards(new ForwardingResultCallback(this));
        } catch (BCTokenException e) {
            // Set return value
            if (this.resultCallback != null) {
                this.resultCallback.onResult(true);
            }
        }
    }
}
