package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.LinkedHashMap;

import org.json.JSONException;

/**
 * Task that fetches the number of onboarded cards from the payment platform.
 */
public final class FetchOnboardedCardsCountTask extends BCBackgroundTask<Void, Void, Integer> {
    /**
     * Context to work on
     */
    public final BCTokenSdkManager context;

    /**
     * Callback that is called when the task is done
     */
    public final BCTokenManager.BCTokenResultCallback callback;
    /**
     * Value of the X-Sdk-Host header
     */
    public final String sdkHost;

    /**
     * Create a new {@link FetchOnboardedCardsCountTask}.
     *
     * @param context  Context to work on
     * @param sdkHost  Value of the X-Sdk-Host header
     * @param callback Callback called when the task is done
     */
    public FetchOnboardedCardsCountTask(BCTokenSdkManager context, String sdkHost, BCTokenManager.BCTokenResultCallback callback) {
        this.context = context;
        this.sdkHost = sdkHost;
        this.callback = callback;
    }


    /**
     * Task is executed in background.
     *
     * @param voids None.
     * @return the fetched number of onboarded cards
     * @throws BCRestHttpRequestException Thrown in case of issues with server connection
     * @throws BCTokenNotAllowedException SDK allow call flag is currently false thus we cannot authenticate requests
     * @throws JSONException Thrown in case of json mapping errors.
     */
    @Override
    public final Integer handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenNotAllowedException, JSONException {
        TokenHttpsClient client = this.context.restClient;
        String privaTraId = this.context.getPrivaTraID();
        // This request is signed without a JWT, so it does not depend on session credentials.
        boolean headerSignature = true;

        client.setRootUrl(client.getHost(headerSignature));

        LinkedHashMap headers = client.buildHeaders(headerSignature, "", BCRestRequestMethod.GET.name(),
                "public/onboarded_cards_count/" + privaTraId, null);
        // X-Sdk-Host is added after buildHeaders returns, so buildHeaders never sees it.
        headers.put("X-Sdk-Host", this.sdkHost);

        BCRestRequest request = new BCRestRequest(
                "public/onboarded_cards_count/" + privaTraId,
                BCRestRequestMethod.GET,
                headers,
                null,
                client.clientCertificateSpec
        );

        BCRestResponse response = client.restTemplate.requestSecureSync(request);

        TokenHttpsClient.checkResponse(response);

        BCTokenDtoOnboardedCardsCount result = BCTokenDtoOnboardedCardsCount.Companion.fromJson(response.getResponseBody());

        // The count is returned as an Integer. handleResult turns it into a Boolean.
        return result.getCount();
    }


    @Override
    public final void handleError(Exception exception) {
        BCLog.e("BCTokenManager", exception.getMessage());
        // return latest stored value when an error occurs
        boolean hasOnboardedCards = this.context.preferences.storage.getBoolean("KEY_HAS_ONBOARDED_CARDS", false);
        // Every failure is reported through onResult with the last stored flag, or false if none
        // was stored. onError is never called.
        callback.onResult(hasOnboardedCards);
    }

    @Override
    public final void handleResult(Integer result) {
        // store a flag if we have at least one card which could be used
        boolean hasOnboardedCards = result > 0;

        // A failed write is only logged. The caller still gets the fresh flag.
        try {
            this.context.preferences.storage.putBoolean("KEY_HAS_ONBOARDED_CARDS", hasOnboardedCards);
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put HAS_ONBOARDED_CARDS to shared preferences!");
        }

        // The caller receives a Boolean, not the count. For example, a count of 3 gives true and 0
        // gives false.
        callback.onResult(hasOnboardedCards);
    }
}
