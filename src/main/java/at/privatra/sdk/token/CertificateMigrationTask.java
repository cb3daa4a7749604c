/*
 * Moves the client from a non-EC certificate to an EC client certificate in the background. It
 * creates a new EC key store and installs the bundled server CA certificates. It then sends a CSR
 * to key rotation and fetches the issued certificate by the returned UUID. If a certificate comes
 * back, the manager's key store and the certificate specs of the rest client and web socket are
 * switched to the new alias, and the web socket is disconnected. On any failure the new alias is
 * deleted from AndroidKeyStore. updateSignatureMode runs afterwards unless a call before it
 * throws.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestRequestCertificateSpec;

import java.security.KeyStore;

public final class CertificateMigrationTask extends BCBackgroundTask<Void, Void, Void> {
    public final BCTokenSdkManager manager;

    public CertificateMigrationTask(BCTokenSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public final Void handleBackground(Void... voids) throws BCTokenSDKLockedException {
        BCTokenSdkManager b = manager;

        if (!b.keyStore.usesEcCertificate()) {
            try {
                TokenSecureKeyStore keyStore =
                        new TokenSecureKeyStore("at.privatra.sdk.token.BC_TOKEN_HTTPS_EC", true);
                TokenSecureKeyStore.setServerCertificates(
                        b.context.getResources().openRawResource(R.raw.privatra_root_ca_cert),
                        b.context.getResources().openRawResource(R.raw.privatra_intermediate_ca_cert));

                // Header signing is switched off first, so the rotation and fetch calls below send
                // the JWT as a Bearer header instead of a signature.
                b.sessionData.setUseHeaderSignature(false);

                ParsedRestResponse response = b.restClient.rotateKey(b.sessionData.getJwtToken(), CsrGenerator.generateCsr(keyStore));
                String certUuid = response.identifier;
                response = b.restClient.fetchCertificate(b.sessionData.getJwtToken(), certUuid);
                String certificate = response.certificate;

                // When no certificate comes back, nothing is swapped and the existing key store
                // and specs stay in use.
                if (certificate != null) {
                    TokenSecureKeyStore.setClientCertificate(certificate);

                    b.sessionData.setCertUuid(certUuid);
                    b.keyStore = keyStore;
                    b.restClient.clientCertificateSpec =
                            new BCRestRequestCertificateSpec("at.privatra.sdk.token.BC_TOKEN_X-SIGNED",
                                    "at.privatra.sdk.token.BC_TOKEN_HTTPS_EC");
                    TokenWebSocketHandler webSocketManager = (TokenWebSocketHandler) b.webSocketManager;
                    webSocketManager.certificateSpec =
                            new BCRestRequestCertificateSpec("at.privatra.sdk.token.BC_TOKEN_X-SIGNED",
                                    "at.privatra.sdk.token.BC_TOKEN_HTTPS_EC");
                    ((TokenWebSocketHandler) b.webSocketManager).disconnect(true);
                    BCLog.d("BCTokenManager", "Certificate successfully migrated.");
                }
            } catch (Exception e){
                // Deleting the EC alias means a failed attempt leaves no new key behind. Errors
                // during this cleanup are ignored.
                try {
                    KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                    ks.load(null);
                    ks.deleteEntry("at.privatra.sdk.token.BC_TOKEN_HTTPS_EC");
                } catch (Exception f) {}
                BCLog.e("BCTokenManager", "Failed to migrate certificate.");
            }
        }

        BCTokenSdkManager.updateSignatureMode(b);
        return null;
    }

    @Override
    public final void handleResult(Void v) {
    }

    @Override
    public final void handleError(Exception exception) {
        BCLog.e("BCTokenManager", exception.getMessage());
    }
}
