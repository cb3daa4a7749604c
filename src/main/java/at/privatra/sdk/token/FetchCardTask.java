package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * Task that fetches single card from the payment platform.
 */
public final class FetchCardTask extends BCBackgroundTask<Void, Void, BCCard> {
    /** Context to work on */
    public final BCTokenSdkManager context;

    /** Reference of the card */
    public final String cardReference;

    /** Callback that is called when the task is done */
    public final BCTokenManager.BCTokenResultCallback callback;

    /**
     * Create a new {@link FetchCardTask}. The task will use the parameters given in the constructor to fetch the card from the server.
     * @param context Context to work on
     * @param cardReference Reference of the card
     * @param callback Callback called when the task is done
     */
    public FetchCardTask(BCTokenSdkManager context, String cardReference, BCTokenManager.BCTokenResultCallback callback) {
        this.context = context;
        this.cardReference = cardReference;
        this.callback = callback;
    }

    /**
     * Task is executed in background.
     * @param voids None.
     * @return BCCard the card we retrieved from the server.
     * @throws BCRestHttpRequestException Thrown in case of issues with server connection
     * @throws BCTokenSDKLockedException SDK is locked, we cannot authenticate requests
     * @throws TokenCauseException Thrown when the stored cards cannot be accessed
     */
    @Override
    public final BCCard handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, TokenCauseException {
        TokenHttpsClient client = this.context.restClient;
        String jwtToken = this.context.sessionData.getJwtToken();
        // The path uses the card id looked up in the store for this reference, not the reference
        // itself.
        String cardId = this.context.sessionData.sessionState.getCardId(cardReference);
        boolean headerSignature = client.isHeaderSignatureEnabled();

        client.setRootUrl(client.getHost(headerSignature));

        // The path is built twice with the same call. Both must stay equal so the headers match
        // the requested path.
        BCRestRequest request = new BCRestRequest(
                "cards/" + cardId,
                BCRestRequestMethod.GET,
                client.buildHeaders(headerSignature, jwtToken, BCRestRequestMethod.GET.name(), "cards/" + cardId, null),
                null,
                client.clientCertificateSpec
        );

        BCRestResponse response = client.restTemplate.requestSecureSync(request);

        TokenHttpsClient.checkResponse(response);

        BCTokenDtoCardResponse tokenDtoCardResponse = BCTokenJsonExtensionsKt.fromJson(response.getResponseBody(), BCTokenDtoCardResponse.class);

        // update or add the card in the stored cards and persist them
        CardCache cardStore = this.context.sessionData.sessionState;
        cardStore.checkAccess();
        cardStore.ensureLoaded();
        // A stored card is updated in place, and a new one is appended at the end of the insertion
        // order. Other stored cards are kept, unlike FetchWalletTask, which replaces the map.
        if(((LinkedHashMap) cardStore.cards).containsKey(tokenDtoCardResponse.getReference())) {
            ((BCTokenDtoCardResponse) ((LinkedHashMap) cardStore.cards).get(tokenDtoCardResponse.getReference())).update(tokenDtoCardResponse);
        } else {
            ((LinkedHashMap) cardStore.cards).put(tokenDtoCardResponse.getReference(), tokenDtoCardResponse);
        }
        // All stored cards are saved again, not only the changed one.
        byte[] key = cardStore.secret;
        LinkedList cardList = new LinkedList<>(((LinkedHashMap) cardStore.cards).values());
        cardStore.preferences.saveCards(key, cardList);

        // The result is read back from the store by the caller's reference, not taken from the raw
        // response.
        return this.context.sessionData.sessionState.getCard(cardReference);
    }

    @Override
    public final void handleError(Exception exception) {
        BCLog.e("BCTokenManager", exception.getMessage());

        if(exception instanceof BCRestHttpRequestException) {
            BCRestHttpRequestException httpException = (BCRestHttpRequestException) exception;

            // A 404 becomes BCTokenNoCardException, so callers can tell an unknown card apart.
            // Every other failure becomes the generic error.
            if(httpException.getErrorCode() == 404) {
                callback.onError(new BCTokenNoCardException());
            } else {
                ErrorCallbacks.notifyError(callback);
            }
        } else {
            ErrorCallbacks.notifyError(callback);
        }

    }

    @Override
    public final void handleResult(BCCard result) {
        callback.onResult(result);
    }
}
