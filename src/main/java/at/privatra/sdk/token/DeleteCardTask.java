/*
 * Deletes one card on the server with a signed DELETE to "cards/<id>". Once the response has
 * passed checkResponse, it removes the same id from the local card cache and persists the cards
 * that remain. On success the task reports TRUE. handleError maps an HTTP 404 to
 * BCTokenNoCardException and every other failure to ErrorCallbacks.notifyError.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;

import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class DeleteCardTask extends BCBackgroundTask {

    private static final String TAG = "BCTokenManager";

    public final BCTokenSdkManager manager;
    public final String cardId;
    public final BCTokenManager.BCTokenResultCallback callback;

    public DeleteCardTask(BCTokenSdkManager manager, String cardId, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.cardId = cardId;
        this.callback = callback;
    }

    @Override
    public final Object handleBackground(Object[] voids) throws BCRestHttpRequestException, BCTokenSDKLockedException {
        BCTokenSdkManager manager = this.manager;
        TokenHttpsClient restClient = manager.restClient;
        String accessToken = manager.sessionData.getJwtToken();
        boolean useCertificate = restClient.isHeaderSignatureEnabled();
        restClient.setRootUrl(restClient.getHost(useCertificate));
        String cardId = this.cardId;
        BCRestRequestMethod method = BCRestRequestMethod.DELETE;
        // The same path string serves as the request path and as input to the header signature, so
        // the two must change together.
        BCRestRequest request = new BCRestRequest("cards/" + cardId, method,
                restClient.buildHeaders(useCertificate, accessToken, method.name(), "cards/" + cardId, null),
                null, restClient.clientCertificateSpec);
        TokenHttpsClient.checkResponse(restClient.restTemplate.requestSecureSync(request));

        // drop the card from the local cache and persist the remaining cards
        CardCache cardCache = manager.sessionData.sessionState;
        cardCache.checkAccess();
        cardCache.ensureLoaded();
        // The cache is rewritten only when the id was present; an id already missing locally still
        // yields TRUE.
        if (((LinkedHashMap) cardCache.cards).remove(cardId) != null) {
            byte[] secret = cardCache.secret;
            // The remaining cards are saved in the map's insertion order, using the cache's
            // current secret.
            LinkedList list = new LinkedList<>(((LinkedHashMap) cardCache.cards).values());
            cardCache.preferences.saveCards(secret, list);
        }
        return Boolean.TRUE;
    }

    @Override
    public final void handleResult(Object result) {
        callback.onResult((Boolean) result);
    }

    @Override
    public final void handleError(Exception e) {
        BCLog.e(TAG, e.getMessage());
        if(e instanceof BCRestHttpRequestException) {
            // For example, a 404 response calls onError with BCTokenNoCardException, while a 500
            // or any non-HTTP exception goes to notifyError.
            if (((BCRestHttpRequestException) e).getErrorCode() != 404) {
                ErrorCallbacks.notifyError(callback);
            } else {
                callback.onError(new BCTokenNoCardException());
            }
        } else {
            ErrorCallbacks.notifyError(callback);
        }
    }
}
