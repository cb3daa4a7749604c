/*
 * Opens a barcode session for one card. It gathers the card's cached offline barcodes and used
 * tokens, posts them with a salt digest to the sessions route, and turns the reply into a
 * BCBarcode. After the request, the card cache is written back twice, first to clear used tokens
 * and then to store the portal URL; each time the full card list is saved with the cache secret. A
 * new JWT in the reply gates the token, offline barcode, portal URL and web socket updates;
 * without one the task returns null. On failure, the current barcode is recorded as used and some
 * server error messages are mapped to specific exceptions.
 */
package at.privatra.sdk.token;

import android.util.Base64;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestHttpRequestException;
import at.privatra.sdk.network.BCRestRequest;
import at.privatra.sdk.network.BCRestRequestMethod;
import at.privatra.sdk.network.BCRestResponse;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateSessionTask extends BCBackgroundTask<Void, Void, BCBarcode> {

    public final BCTokenSdkManager manager;
    public final String cardId;
    public final String currentBarcode;
    public final BCTokenManager.BCTokenResultCallback callback;

    public CreateSessionTask(BCTokenSdkManager manager, String cardId, String currentBarcode, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.cardId = cardId;
        this.currentBarcode = currentBarcode;
        this.callback = callback;
    }

    @Override
    public BCBarcode handleBackground(Void... voids) throws BCRestHttpRequestException, BCTokenSDKLockedException, TokenCauseException, NoSuchAlgorithmException, JSONException {

        // The card's offline barcodes are joined into one comma-separated string: for example,
        // barcodes A, B and C give "A,B,C". A card that is missing from the cache or has no
        // barcode list gives an empty string.
        StringBuilder storedBarcodes = new StringBuilder();
        final CardCache cardCache = manager.sessionData.sessionState;
        // checkAccess runs before ensureLoaded and before the cards map is read; every later cache
        // read in this task repeats the same pair.
        cardCache.checkAccess();
        cardCache.ensureLoaded();
        LinkedHashMap<String, BCTokenDtoCardResponse> barcodesCache = cardCache.cards;
        List<BCTokenDtoBarcodeResponse> barcodes = barcodesCache.containsKey(cardId) ? barcodesCache.get(cardId).getOfflineBarcodes() : null;
        if (barcodes != null) {
            // The first flag puts a comma before every barcode except the first, so the string has
            // no leading or trailing comma.
            boolean first = true;
            for (BCTokenDtoBarcodeResponse barcode : barcodes) {
                if (!first) {
                    storedBarcodes.append(",");
                } else {
                    first = false;
                }
                storedBarcodes.append(barcode.getBarcode());
            }
        }

        final CardCache cardCache2 = manager.sessionData.sessionState;
        cardCache2.checkAccess();
        cardCache2.ensureLoaded();
        LinkedHashMap<String, BCTokenDtoCardResponse> cache = cardCache2.cards;
        LinkedList<BCTokenDtoUsedToken> usedTokens = cache.containsKey(cardId) ? cache.get(cardId).getUsedTokens() : null;
        // A missing card or a null list becomes an empty list, so used_tokens is always sent as a
        // list and never as null.
        if (usedTokens == null) {
            usedTokens = new LinkedList<>();
        }

        TokenHttpsClient restClient = manager.restClient;
        String jwtToken = manager.sessionData.getJwtToken();
        // The salt digest is sent in the secret field, Base64-encoded without line breaks.
        byte[] secret = manager.sessionData.computeSaltDigest();
        // The request carries the card id looked up from the cache for the local cardId, not the
        // local id itself.
        String serverCardId = manager.sessionData.sessionState.getCardId(cardId);
        boolean signingEnabled = restClient.isHeaderSignatureEnabled();
        restClient.setRootUrl(restClient.getHost(signingEnabled));
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        body.put("secret", Base64.encodeToString(secret, Base64.NO_WRAP));
        body.put("card_id", serverCardId);
        // With no current barcode, the literal "new" is sent; this same null case later takes the
        // barcode from the reply's current.barcode field.
        body.put("current", currentBarcode == null ? "new" : currentBarcode);
        body.put("stored_barcodes", storedBarcodes.toString());
        body.put("used_tokens", usedTokens);
        BCRestRequestMethod method = BCRestRequestMethod.POST;
        BCRestRequest request = new BCRestRequest("sessions", method, restClient.buildHeaders(signingEnabled, jwtToken, method.name(), "sessions", body), body, restClient.clientCertificateSpec);
        BCRestResponse response = restClient.restTemplate.requestSecureSync(request);
        // Nothing below runs unless the request and checkResponse return normally, so cached used
        // tokens are cleared only after an accepted response.
        TokenHttpsClient.checkResponse(response);

        // the new auth token comes from the X-JWT header, otherwise from the body
        List<String> jwtHeader = response.getResponseHeaderEntry("X-JWT");
        String newAuthToken;
        if (jwtHeader != null) {
            // Only the first X-JWT header value is used; the body's jwt field is consulted only
            // when that header is absent.
            newAuthToken = jwtHeader.get(0);
        } else if (response.getResponseBody() != null) {
            JSONObject json = new JSONObject(response.getResponseBody());
            // An explicit JSON null for jwt counts as no token.
            newAuthToken = !json.isNull("jwt") ? json.getString("jwt") : null;
        } else {
            newAuthToken = null;
        }

        BCBarcode barcode = null;
        String webViewUrl = null;
        // These defaults stand when the body or a field is missing: no offline list, zero unread
        // messages, and a null short code, barcode and portal URL.
        int unreadMessages = 0;
        LinkedList<BCTokenDtoBarcodeResponse> offline = null;
        String shortCode = null;
        String newBarcode = null;

        if (response.getResponseBody() != null) {
            JSONObject json = new JSONObject(response.getResponseBody());
            if (!json.isNull("offline")) {
                // The offline array is serialised back to a string and parsed into barcode DTOs by
                // the JSON helper.
                offline = BCTokenJsonExtensionsKt.fromJsonArray(json.getJSONArray("offline").toString(), BCTokenDtoBarcodeResponse.class);
            }
            if (!json.isNull("unread_messages")) {
                unreadMessages = json.getInt("unread_messages");
            }
            if (!json.isNull("current")) {
                JSONObject current = json.getJSONObject("current");
                if (!current.isNull("shortcode")) {
                    shortCode = current.getString("shortcode");
                }
                if (!current.isNull("barcode")) {
                    newBarcode = current.getString("barcode");
                }
            }
            if (!json.isNull("webview_url")) {
                webViewUrl = json.getString("webview_url");
            }
        }

        final CardCache cardCache3 = manager.sessionData.sessionState;
        cardCache3.checkAccess();
        cardCache3.ensureLoaded();
        LinkedHashMap<String, BCTokenDtoCardResponse> cache3 = cardCache3.cards;
        if (cache3.containsKey(cardId)) {
            BCTokenDtoCardResponse cardResponse = cache3.get(cardId);
            // Used tokens are cleared whenever the server accepted the request, even if no new JWT
            // arrives. The whole card list, not just this card, is saved with the cache secret.
            cardResponse.setUsedTokens(new LinkedList<BCTokenDtoUsedToken>());
            byte[] key = cardCache3.secret;
            LinkedList<BCTokenDtoCardResponse> cards = new LinkedList<>(cache3.values());
            cardCache3.preferences.saveCards(key, cards);
            BCLog.d("BCTokenCardManager", "Cleared used tokens for " + cardId + " in shared preferences");
        }

        // All the later updates depend on a new JWT. Without one the method returns null, and
        // handleResult then passes null to the callback.
        if (newAuthToken != null) {
            manager.sessionData.setJwtToken(newAuthToken);
            // setOfflineBarcodes is called even when offline is still null because the reply had
            // no offline field.
            manager.sessionData.sessionState.setOfflineBarcodes(cardId, offline);

            // store portal url together with card
            final CardCache cardCacheTmp = manager.sessionData.sessionState;
            cardCacheTmp.checkAccess();
            cardCacheTmp.ensureLoaded();
            LinkedHashMap<String, BCTokenDtoCardResponse> cacheTmp = cardCacheTmp.cards;
            if (cacheTmp.containsKey(cardId)) {
                BCTokenDtoCardResponse cardResponse = cacheTmp.get(cardId);
                // The portal URL is set even when the reply had none, so it may be set to null.
                cardResponse.setPortalUrl(webViewUrl);
                byte[] key = cardCacheTmp.secret;
                LinkedList<BCTokenDtoCardResponse> cards = new LinkedList<>(cacheTmp.values());
                cardCacheTmp.preferences.saveCards(key, cards);
                BCLog.d("BCTokenCardManager", "Stored portalUrl for " + cardId + " in shared preferences " + webViewUrl);
            }

            String lastShortCode = null;
            // An empty short code is treated like a missing one and stays null in the barcode.
            if (shortCode != null && shortCode.length() > 0) {
                lastShortCode = shortCode;
            }

            // The web socket restart comes after setJwtToken, so anything it reads from the
            // session sees the new token.
            BCTokenSdkManager.restartWebSocket(manager);

            // For a new session, the barcode is the one the server returned, and it is appended to
            // registeredNames, which is created on first use. Otherwise the caller's current
            // barcode is kept, with the short code, URL and unread count refreshed.
            if (currentBarcode == null) {
                //this is the new barcode
                TokenSdkManager sessionData = manager.sessionData;
                if (sessionData.registeredNames == null) {
                    sessionData.registeredNames = new ArrayList<>();
                }
                sessionData.registeredNames.add(newBarcode);
                barcode = new BCBarcode(newBarcode, lastShortCode, webViewUrl, unreadMessages);
            } else {
                barcode = new BCBarcode(currentBarcode, lastShortCode, webViewUrl, unreadMessages);
            }
        }

        return barcode;
    }

    @Override
    public void handleError(Exception e) {
        BCLog.e("BCTokenManager", e.getMessage());
        // A null message is logged a second time at the wtf level so it stands out.
        if (e.getMessage() == null) {
            BCLog.wtf("BCTokenManager", "EMPTY ERROR");
        }
        // Recording the used token has its own try block, so a cache failure here is only logged
        // and the callback below is still notified.
        try {
            //Add barcode to used tokens because it was used online
            if (currentBarcode != null) {
                final CardCache cardCache = manager.sessionData.sessionState;
                // The token is stamped with the current time; nothing is recorded for a
                // new-session request, where currentBarcode is null.
                cardCache.addUsedToken(cardId, new BCTokenDtoUsedToken(currentBarcode, Calendar.getInstance().getTime()));
            }

        } catch (BCTokenException tokenException) {
            BCLog.e("BCTokenManager", tokenException.getMessage());
        }
        if (e instanceof BCRestHttpRequestException) {
            String message = e.getMessage();
            // A null message is switched on as an empty string, because a switch on a null String
            // throws NullPointerException; it then falls to the default case.
            switch (message == null ? "" : message) {
                case "card_deleted":
                case "invalid_card_id":
                    callback.onError(new BCTokenNoCardException());
                    break;
                case "invalid_contract_state":
                    callback.onError(new BCTokenCardInvalidStateException());
                    break;
                default:
                    ErrorCallbacks.notifyError(callback);
                    break;
            }
        } else {
            // Non-HTTP failures, such as JSON or digest errors, always take the generic error
            // path.
            ErrorCallbacks.notifyError(callback);
        }
    }

    @Override
    public void handleResult(BCBarcode barcode) {
        callback.onResult(barcode);
    }
}
