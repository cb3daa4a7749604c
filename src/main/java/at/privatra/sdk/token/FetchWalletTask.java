/*
 * Fetches the wallet with a GET on "wallet", reads the cards and display settings from the JSON
 * body, stores each setting and copies it into the session data, then merges the cards into the
 * card cache and saves them. handleBackground does all network, parsing and storage work and hands
 * the merged card list to handleResult, which passes it to the callback; handleError only logs and
 * reports a generic error. The session's unlock type is read to build the request and is reset
 * only after a successful fetch. The onboarded-cards flag written here uses the same key that
 * FetchOnboardedCardsCountTask reads back on error.
 */
package at.privatra.sdk.token;

import android.text.TextUtils;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that fetches the wallet from the payment platform.
 */
public final class FetchWalletTask extends BCBackgroundTask<Void, Void, List<? extends BCCard>> {
    /** Context to work on */
    public final BCTokenSdkManager context;

    /** Callback that is called when the task is done */
    public final BCTokenManager.BCTokenResultCallback callback;

    /**
     * Create a new {@link FetchWalletTask}. The task will use the parameters given in the constructor to fetch the wallet from the server.
     * @param context Context to work on
     * @param callback Callback called when the task is done
     */
    public FetchWalletTask(BCTokenSdkManager context, BCTokenManager.BCTokenResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Task is executed in background.
     * @param voids None.
     * @throws BCRestHttpRequestException Thrown in case of issues with server connection
     * @throws BCTokenSDKLockedException SDK is locked, we cannot authenticate requests
     * @throws TokenCauseException Thrown when the stored cards cannot be accessed
     * @throws JSONException Thrown in case of json mapping errors.
     */
    @Override
    public final List<? extends BCCard> handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, TokenCauseException, JSONException {
        TokenHttpsClient client = this.context.restClient;
        // Reading the JWT first makes a locked SDK fail with BCTokenSDKLockedException before any
        // request is built or sent.
        String jwtToken = this.context.sessionData.getJwtToken();
        // The unlock type read here is reset to BCUnlockTypeUnknown in handleResult, so a later
        // fetch sends whatever that type yields unless the session sets a new one.
        BCUnlockType unlockType = this.context.sessionData.unlockType;
        boolean headerSignature = client.isHeaderSignatureEnabled();

        String urlAppendix = "wallet";
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // A null unlock type and an empty name both leave params empty, so no pin_entry_mode is
        // sent; a name "X" gives params {pin_entry_mode=X}.
        String unlockTypeName = unlockType == null ? null : unlockType.getUnlockTypeName();
        if(!TextUtils.isEmpty(unlockTypeName)) {
            params.put("pin_entry_mode", unlockTypeName);
        }
        // The headers are built over the path plus the query string from buildQuery, while the
        // same params map is passed to the request, so both must be derived from the same map.
        BCRestRequest request = new BCRestRequest(
                urlAppendix,
                BCRestRequestMethod.GET,
                client.buildHeaders(headerSignature, jwtToken, BCRestRequestMethod.GET.name(), urlAppendix + TokenHttpsClient.buildQuery(params), null),
                params,
                client.clientCertificateSpec
        );

        // The client is shared through the context, so the root URL is set again right before the
        // synchronous request rather than relying on an earlier task.
        client.setRootUrl(client.getHost(headerSignature));
        BCRestResponse response = client.restTemplate.requestSecureSync(request);

        // A failing status throws here, before any parsing, and the exception reaches handleError
        // instead of touching stored state.
        TokenHttpsClient.checkResponse(response);

        // The jwt can come in the header, if not, it comes in the body:
        List<String> jwtList = response.getResponseHeaderEntry("X-JWT");
        if(jwtList != null) {
            String jwt = jwtList.get(0);
        } else if(response.getResponseBody() != null) {
            JSONObject jsonObject = new JSONObject(response.getResponseBody());
            if(!jsonObject.isNull("jwt")) {
                String jwt = jsonObject.getString("jwt");
            }
        }

        // These defaults are what gets stored when the body is null: no cards, null URLs, false
        // flags and no UI config.
        Collection<? extends BCTokenDtoCardResponse> tokenDtoCards = new LinkedList<BCTokenDtoCardResponse>();
        String newCardUrl = null;
        String newWebViewUrl = null;
        String portalUrl = null;
        boolean showDefaultCard = false;
        BCUiSdkConfig uiConfig = null;
        boolean resp_show_card_settings = false;
        boolean enableExtendedCustomText = false;

        if(response.getResponseBody() != null) {
            JSONObject jsonObject = new JSONObject(response.getResponseBody());

            if(!jsonObject.isNull("cards")) {
                // The array is serialized back to a string because fromJsonArray takes JSON text.
                JSONArray cardsJson = jsonObject.getJSONArray("cards");
                tokenDtoCards = BCTokenJsonExtensionsKt.fromJsonArray(cardsJson.toString(), BCTokenDtoCardResponse.class);
            }

            if(!jsonObject.isNull("new_card_url")) {
                newCardUrl = jsonObject.getString("new_card_url");
            }

            if(!jsonObject.isNull("webview_url")) {
                portalUrl = jsonObject.getString("webview_url");
            }

            if(!jsonObject.isNull("new_webview_url")) {
                newWebViewUrl = jsonObject.getString("new_webview_url");
            }

            // A missing key in a present body gives true, while a null body keeps the false
            // default from above.
            showDefaultCard = jsonObject.optBoolean("show_default_card", true);

            resp_show_card_settings = jsonObject.optBoolean("show_card_settings_icon", true);

            if(!jsonObject.isNull("ui_sdk_config")){
                String uiSdkConfig = jsonObject.getString("ui_sdk_config");
                uiConfig = BCUiSdkConfig.Companion.fromJson(uiSdkConfig);
            }

            enableExtendedCustomText = jsonObject.optBoolean("enable_extended_custom_text_provider", false);
        }

        // Each write has its own try block, so a storage failure is logged and the matching
        // session field below is still updated; a null URL is written as well.
        try {
            this.context.sessionData.storage.storage.putString(" KEY_PORTAL_URL", portalUrl);
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put PORTAL URL to shared preferences!");
        }
        this.context.sessionData.portalUrl = portalUrl;

        try {
            this.context.sessionData.storage.storage.putString(" KEY_NEW_CARD_URL", newCardUrl);
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put NEW CARD URL to shared preferences!");
        }
        this.context.sessionData.newCardUrl = newCardUrl;

        try {
            this.context.sessionData.storage.storage.putString(" KEY_BOTTOM_SHEET_WEB_VIEW_URL", newWebViewUrl);
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put BOTTOM SHEET WEB VIEW URL to shared preferences!");
        }
        this.context.sessionData.bottomSheetWebViewUrl = newWebViewUrl;

        // merge the received cards into the stored ones, deleted cards are dropped
        CardCache cardStore = this.context.sessionData.sessionState;
        cardStore.checkAccess();
        cardStore.ensureLoaded();
        // A fresh map replaces the cache instead of editing it, so any stored card missing from
        // the response or marked DELETED drops out, and insertion follows the response order.
        LinkedHashMap mergedCards = new LinkedHashMap<>();
        for(BCTokenDtoCardResponse cardResponse : tokenDtoCards) {
            // valueOf throws IllegalArgumentException for a state string with no matching
            // BCCardState constant.
            if(BCCardState.valueOf(cardResponse.getState()) != BCCardState.DELETED) {
                if(((LinkedHashMap) cardStore.cards).containsKey(cardResponse.getReference())) {
                    BCTokenDtoCardResponse storedCard = (BCTokenDtoCardResponse) ((LinkedHashMap) cardStore.cards)
                            .get(cardResponse.getReference());
                    // The stored object is updated in place and reused, so code holding that card
                    // object sees the new data.
                    storedCard.update(cardResponse);
                    mergedCards.put(storedCard.getReference(), storedCard);
                    continue;
                }
                mergedCards.put(cardResponse.getReference(), cardResponse);
            }
        }
        // The cache is replaced before saving, so the saved list and the in-memory cards hold the
        // same entries in the same order.
        cardStore.cards = mergedCards;
        byte[] key = cardStore.secret;
        LinkedList cardList = new LinkedList<>(mergedCards.values());
        cardStore.preferences.saveCards(key, cardList);

        this.context.sessionData.isShowDefaultCard = showDefaultCard;
        try {
            this.context.sessionData.storage.storage.putBoolean(" KEY_SHOW_DEFAULT_CARD", showDefaultCard);
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put SHOW DEFAULT CARD to shared preferences!");
        }

        try {
            this.context.sessionData.storage.storage.putBoolean(" KEY_SHOW_CARD_SETTINGS", resp_show_card_settings);
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put SHOW CARD SETTINGS to shared preferences!");
        }
        this.context.sessionData.isShowCardSettings = resp_show_card_settings;

        try {
            this.context.sessionData.storage.storage.putBoolean("ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER", enableExtendedCustomText);
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager",
                    "Failed to put ENABLE EXTENDED CUSTOM TEXT PROVIDER to shared preferences!");
        }

        try {
            this.context.sessionData.storage.storage.putString(" KEY_UI_SDK_CONFIG", uiConfig == null ? null : uiConfig.toJson());
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put UI SDK CONFIG to shared preferences!");
        }
        this.context.sessionData.uiSdkConfig = uiConfig;

        // The result is read back from the cache so it reflects the merged cards rather than the
        // raw response.
        List<BCCard> cards = this.context.sessionData.sessionState.getCards();

        // store a flag if we have at least one active, preview or suspended card
        boolean hasOnboardedCards = false;
        // The loop stops at the first ACTIVE, PREVIEW or SUSPENDED card; a wallet holding only
        // cards in other states, or none at all, stores false.
        for(BCCard card : cards) {
            if(card.getState() == BCCardState.ACTIVE
                    || card.getState() == BCCardState.PREVIEW
                    || card.getState() == BCCardState.SUSPENDED) {
                hasOnboardedCards = true;
                break;
            }
        }
        try {
            this.context.preferences.storage.putBoolean("KEY_HAS_ONBOARDED_CARDS", hasOnboardedCards);
        } catch(TokenSdkException exception) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put HAS_ONBOARDED_CARDS to shared preferences!");
        }

        return cards;
    }

    @Override
    public final void handleError(Exception exception) {
        BCLog.e("BCTokenManager", exception.getMessage());
        // The specific exception is only logged; the callback receives whatever generic error
        // ErrorCallbacks produces.
        ErrorCallbacks.notifyError(callback);
    }

    @Override
    public final void handleResult(List<? extends BCCard> result) {
        // Only a successful fetch clears the unlock type; after an error it stays as it was for
        // the next attempt.
        this.context.sessionData.unlockType = BCUnlockType.BCUnlockTypeUnknown;
        callback.onResult(result);
    }
}
