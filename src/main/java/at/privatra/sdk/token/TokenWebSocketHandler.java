/*
 * Handles messages arriving on a Phoenix-channel websocket and sends replies on it. Most static
 * handle methods follow one pattern: read meta.id, record it with setNotificationId, parse the
 * type-specific fields, pass a message to the optional payment callback (usually only for a
 * non-negative id), then push "ack_notifications" for that id. A missing meta does nothing, and a
 * caught parse failure is logged and skips the acknowledgement. handleSignatureRequest instead
 * signs a semicolon-joined transaction string with an Android Keystore RSA key and answers on
 * "signed_tx". The socket and channel fields are shared by all of these. Every push silently does
 * nothing while channel is null, and disconnectSocket clears both fields before optionally
 * starting WebSocketConnectTask.
 */
package at.privatra.sdk.token;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCRestRequestCertificateSpec;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Channel;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Socket;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Signature;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal class to handle incoming notifications delivered via websocket.
 *
 */
public final class TokenWebSocketHandler implements TokenMarker {

    private static final String TAG = "BCTokenWebSocketManager";

    /**
     * Session store that records each notification id and holds the registered names checked by
     * signature requests. handleLoyaltyNotification also writes through its preferences.
     */
    public final TokenSdkManager storage;
    public final BCTokenManager.Environment environment;
    public final String token;

    @Nullable
    public final BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback paymentCallback;
    /**
     * Both fields stay null until set elsewhere and are reset to null by disconnectSocket. The
     * push methods check channel each time, so messages sent while it is null are dropped without
     * error.
     */
    public Lib__Socket socket;
    public Lib__Channel channel;

    @NonNull
    public final Context context;
    @Nullable
    public final BCDomain domain;

    public BCLanguage language = BCLanguage.DE;
    /**
     * Supplies the key alias used by signWithPrivateKey. If it is still null when a signature
     * request arrives, the resulting exception is wrapped as a signing failure and no reply is
     * sent.
     */
    public BCRestRequestCertificateSpec certificateSpec;

    public static int retryCount;

    /**
     * @param storage A reference to the SDK storage
     */
    public TokenWebSocketHandler(@NonNull Context context, @NonNull BCTokenManager.Environment environment, @NonNull String token, @Nullable BCDomain domain, @NonNull TokenSdkManager storage, @Nullable BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback paymentCallback) {
        this.context = context;
        this.environment = environment;
        this.token = token;
        this.domain = domain;
        this.storage = storage;
        this.paymentCallback = paymentCallback;
    }

    public final void acknowledgeNotifications(long notificationId) throws IOException, JSONException {
        // The id is wrapped in a one-element array, so the pushed payload is
        // {"notification_ids":[id]}; for example, id 42 gives [42].
        long[] array = new long[1];
        array[0] = notificationId;
        JSONArray entries = new JSONArray(array);
        JSONObject ackObj = new JSONObject();
        ackObj.put("notification_ids", entries);
        Lib__Channel channel = this.channel;
        if (channel != null) {
            channel.push("ack_notifications", ackObj);
        }
    }

    public final void sendTransactionNotFound(long timestamp, String bcTxId) throws IOException, JSONException {
        JSONObject obj = new JSONObject();
        // Replies on the same "signed_tx" event as a successful signature and is told apart by
        // result "error" and code "not_found". The timestamp is the one taken when the request was
        // handled.
        obj.put("bc_tx_id", bcTxId);
        obj.put("code", "not_found");
        obj.put("result", "error");
        obj.put("timestamp", timestamp);

        Lib__Channel channel = this.channel;
        if (channel != null) {
            channel.push("signed_tx", obj);
        }
    }

    public final void sendSignedTransaction(String transactionId, String signature, long timestamp) throws IOException, JSONException {
        JSONObject obj = new JSONObject();
        obj.put("bc_tx_id", transactionId);
        obj.put("signature", signature);
        // Result "ok" plus the Base64 signature marks the success reply; the timestamp is in
        // milliseconds, as taken by handleSignatureRequest.
        obj.put("result", "ok");
        obj.put("timestamp", timestamp);
        Lib__Channel channel = this.channel;
        if (channel != null) {
            channel.push("signed_tx", obj);
        }
    }

    public final void disconnect(final boolean doReconnect) {
        Lib__Socket socket = this.socket;
        // Only a connected socket is left. When it is not connected, nothing happens, including no
        // reconnect, whatever doReconnect says. The leave runs on the shared thread pool, and
        // ChannelLeaveTask receives doReconnect.
        if (socket != null && socket.isConnected()) {
            BCLog.d(TAG, "WebSocket - try to disconnect.");
            new ChannelLeaveTask(this, doReconnect).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
        }
    }

    public static void disconnectSocket(TokenWebSocketHandler handler, final boolean doReconnect) {
        try {
            // The channel is cleared first, so push calls find it null as soon as teardown starts.
            handler.channel = null;
            Lib__Socket socket = handler.socket;
            if (socket != null) {
                socket.removeAllChannels();
                handler.socket.disconnect();
            }
            // Reached only if removeAllChannels and disconnect did not throw; on an IOException
            // the old socket stays in the field.
            handler.socket = null;
            BCLog.d(TAG, "WebSocket - disconnected.");
        } catch (IOException e) {
            BCLog.e(TAG, e.getMessage());
        }

        if (doReconnect) {
            Lib__Socket socket = handler.socket;
            // After a clean teardown the socket is null, so a reconnect is always started. After a
            // failed one, it reconnects only if the old socket reports not connected.
            if (socket == null || !socket.isConnected()) {
                new WebSocketConnectTask(handler).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
            }
        }
    }

    public static void handleDmsNotification(TokenWebSocketHandler handler, @NonNull BCTokenDMSType type, @NonNull JSONObject payload) {
        try {
            // meta is part of every notification
            if (!payload.isNull("meta")) {
                JSONObject notificationMeta = payload.getJSONObject("meta");
                // getLong throws JSONException when the id is missing, which skips both the
                // callback and the acknowledgement.
                long id = notificationMeta.getLong("id");

                BCLog.d(TAG, "WebSocket - notification id: " + id);
                // The id is recorded before the remaining fields are parsed, so it is stored even
                // if a later field fails.
                handler.storage.setNotificationId(id);
                BCTokenDMSEvent merchantConfig = BCTokenDMSEvent.Companion.fromJson(type, payload);
                // fromJson may return null. In that case, or for a negative id, the callback is
                // skipped but the id is still acknowledged.
                if (merchantConfig != null && id >= 0) {
                    // notify payment callback
                    BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback paymentCallback = handler.paymentCallback;
                    if (paymentCallback != null) {
                        paymentCallback.onDMSAuthorization(merchantConfig);
                    }
                }

                handler.acknowledgeNotifications(id);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e(TAG, "WebSocket - Failed to handle merchant token message");
        }
    }

    public static void handleApproveNotification(TokenWebSocketHandler handler, @NonNull JSONObject payload) {
        try {
            // meta is part of every notification
            if (!payload.isNull("meta")) {
                JSONObject notificationMeta = payload.getJSONObject("meta");
                long id = notificationMeta.getLong("id");

                BCLog.d(TAG, "WebSocket - notification id: " + id);
                handler.storage.setNotificationId(id);
                boolean acceptTips = payload.optBoolean("accept_tips", false);
                // These getters throw JSONException on a missing field, which aborts the handler
                // before the callback and the acknowledgement.
                int amount = payload.getInt("amount");
                String currency = payload.getString("currency");
                String currencySymbol = payload.getString("currency_symbol");
                String merchantName = payload.getString("merchant_name");
                String orderId = payload.getString("order_id");
                String code = payload.getString("code");
                String cardId = payload.getString("card_id");
                // Defaults to the name of UNKNOWN when the field is absent.
                String transactionType = payload.optString("transaction_type", BCTransactionType.UNKNOWN.name());
                int[] tipHints = null;

                // tip_hints is optional: absent or JSON null leaves tipHints null. Otherwise every
                // element is read with getInt; for example, [100, 200] gives an array of length 2.
                if (!payload.isNull("tip_hints")) {
                    JSONArray tipHintsArray = payload.getJSONArray("tip_hints");
                    if (tipHintsArray != null) {
                        tipHints = new int[tipHintsArray.length()];
                        for (int i=0; i < tipHintsArray.length(); i++) {
                            tipHints[i] = tipHintsArray.getInt(i);
                        }
                    }
                }


                // The callback needs a non-empty code, a non-negative id and a callback; otherwise
                // only the acknowledgement is sent.
                if (!TextUtils.isEmpty(code) && id >= 0 && handler.paymentCallback != null) {
                    // notify payment callback

                    BCTransactionType bcTransactionType = BCTransactionType.UNKNOWN;
                    try {
                        // Matching is case-insensitive through toUpperCase. A value with no enum
                        // constant throws IllegalArgumentException, which is swallowed here so the
                        // type stays UNKNOWN; the outer catch does not list that exception, so
                        // without this the handler would not finish.
                        bcTransactionType = BCTransactionType.valueOf(transactionType.toUpperCase());
                    } catch (IllegalArgumentException ignore) {
                    }

                    PaymentRequestData merchantConfig =
                            new PaymentRequestData(code, amount, currency, currencySymbol, merchantName, acceptTips, tipHints);

                    handler.paymentCallback.onRequestPaymentConfirmation(cardId, id, merchantConfig, bcTransactionType);
                }

                handler.acknowledgeNotifications(id);
            }
        } catch (BCTokenException | JSONException | IOException e) {
            BCLog.e(TAG, "WebSocket - Failed to handle approve");
        }
    }

    public static void handleMerchantTokenRequest(TokenWebSocketHandler handler, @NonNull JSONObject payload) {
        try {
            // meta is part of every notification
            if (!payload.isNull("meta")) {
                JSONObject notificationMeta = payload.getJSONObject("meta");
                long id = notificationMeta.getLong("id");

                BCLog.d(TAG, "WebSocket - notification id: " + id);
                handler.storage.setNotificationId(id);
                String cardId = payload.getString("card_id");
                String headerMessage = payload.getString("header_message");
                String merchantName = payload.getString("merchant_name");
                String currencyCode = payload.getString("currency_code");
                String currencySymbol = payload.getString("currency_symbol");
                int amount = payload.getInt("trx_amount");
                // merchant_token fills the code slot of PaymentRequestData, with tips off and no
                // tip hints.
                String barcode = payload.getString("merchant_token");

                if (!TextUtils.isEmpty(barcode) && id >= 0) {
                    // notify payment callback
                    BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback paymentCallback = handler.paymentCallback;
                    if (paymentCallback != null) {
                        paymentCallback.onRequestMerchantTokenConfirmation(cardId, id, headerMessage, new PaymentRequestData(barcode, amount, currencyCode, currencySymbol, merchantName, false, null));
                    }
                }

                handler.acknowledgeNotifications(id);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e(TAG, "WebSocket - Failed to handle merchant token message");
        }
    }

    public static void handleMerchantTokenUpdate(TokenWebSocketHandler handler, @NonNull JSONObject payload) {
        try {
            // meta is part of every notification
            if (!payload.isNull("meta")) {
                JSONObject notificationMeta = payload.getJSONObject("meta");
                long id = notificationMeta.getLong("id");

                BCLog.d(TAG, "WebSocket - notification id: " + id);
                handler.storage.setNotificationId(id);
                String cardId = payload.getString("card_id");
                String headerMessage = payload.getString("header_message");
                String footerMessage = payload.getString("footer_message");
                String state = payload.getString("state");

                if (id >= 0) {
                    // notify payment callback
                    BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback paymentCallback = handler.paymentCallback;
                    if (paymentCallback != null) {
                        // The state is upper-cased before valueOf, and the lookup runs only when a
                        // callback is set. An unknown state throws IllegalArgumentException, which
                        // is caught below, so neither the callback nor the acknowledgement
                        // happens.
                        BCMerchantTokenState bcState = BCMerchantTokenState.valueOf(state.toUpperCase());
                        paymentCallback.onMerchantTokenUpdate(new BCMerchantTokenMessage(id, cardId, headerMessage, footerMessage, bcState));
                    }
                }

                handler.acknowledgeNotifications(id);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e(TAG, "WebSocket - Failed to handle merchant token message");
        }
    }

    public static void handleTokenBurned(TokenWebSocketHandler handler, @NonNull JSONObject payload) {
        try {
            // meta is part of every notification
            if (!payload.isNull("meta")) {
                JSONObject notificationMeta = payload.getJSONObject("meta");
                long id = notificationMeta.getLong("id");

                BCLog.d(TAG, "WebSocket - notification id: " + id);
                handler.storage.setNotificationId(id);
                String token = payload.getString("token");
                // "final" defaults to true when absent.
                boolean isFinal = payload.optBoolean("final", true);

                if (id >= 0) {
                    // notify token burnt callback
                    BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback paymentCallback = handler.paymentCallback;
                    if (paymentCallback != null) {
                        paymentCallback.onTokenBurned(token, isFinal);
                    }
                }

                handler.acknowledgeNotifications(id);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e(TAG, "WebSocket - Failed to handle token burned message");
        }
    }

    public static void handleChargeNotification(TokenWebSocketHandler handler, @NonNull JSONObject payload) {
        try {
            // meta is part of every notification
            if (!payload.isNull("meta")) {
                JSONObject notificationMeta = payload.getJSONObject("meta");
                long id = notificationMeta.getLong("id");

                BCLog.d(TAG, "WebSocket - notification id: " + id);
                handler.storage.setNotificationId(id);
                String status = payload.getString("status");
                int amount = payload.getInt("amount");
                String currency = payload.getString("currency");
                String currencySymbol = payload.getString("currency_symbol");
                String merchantName = payload.getString("merchant_name");
                String cardId = payload.getString("card_id");

                if (status != null) {
                    // notify payment callback
                    BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback paymentCallback = handler.paymentCallback;
                    if (paymentCallback != null) {
                        // Only the exact strings "success" and "failure" reach a callback; any
                        // other status is acknowledged with no callback. Unlike most handlers,
                        // this one does not check the id for being non-negative.
                        if (status.compareTo("success") == 0) {
                            paymentCallback.onPaymentDidSucceed(cardId, amount, currency, currencySymbol, merchantName);
                        } else if (status.compareTo("failure") == 0) {
                            paymentCallback.onPaymentDidFail(cardId, amount, currency, currencySymbol, merchantName);
                        }
                    }
                }

                handler.acknowledgeNotifications(id);
            }
        } catch (BCTokenException | JSONException | IOException e) {
            BCLog.e(TAG, "WebSocket - Failed to handle charge");
        }
    }

    public static void handleSignatureRequest(TokenWebSocketHandler handler, @NonNull JSONObject payload) {
        TokenSdkManager storage = handler.storage;

        try {
            // This handler is keyed by bc_tx_id rather than meta and sends no acknowledgement; its
            // only reply is the "signed_tx" push.
            if (!payload.isNull("bc_tx_id")) {
                String bcTxId = payload.getString("bc_tx_id");
                long bcTxTime = payload.getLong("bc_tx_time");
                String merchantName = payload.getString("merchant_name");
                int totalAmount = payload.getInt("total_amount");
                String currencyCode = payload.getString("currency");
                String currencySymbol = payload.getString("currency_symbol");
                String barcode = payload.getString("barcode");
                String tokenGID = payload.getString("token_gid");

                // Taken once, so the same timestamp is sent in either reply.
                long timestamp = System.currentTimeMillis();

                // A barcode is signed only if it is registered, and it is removed before signing,
                // so a repeated request for the same barcode gets not_found.
                if (storage.hasRegisteredName(barcode)) {
                    storage.removeRegisteredName(barcode);

                    // Fields are joined with ";" in this fixed order. For example, id abc, time
                    // 42, merchant Shop, amount 1250, EUR and € give "abc;42;Shop;1250;EUR;€".
                    // Changing the order or the separator changes the signed bytes.
                    String messageToSign = bcTxId
                            + ";" + bcTxTime
                            + ";" + merchantName
                            + ";" + totalAmount
                            + ";" + currencyCode
                            + ";" + currencySymbol;

                    byte[] bytesToSign = messageToSign.getBytes(StandardCharsets.UTF_8);
                    // If signing throws, the exception is caught below and nothing is sent, even
                    // though the barcode was already removed.
                    byte[] signature = handler.signWithPrivateKey(bytesToSign);
                    String signatureBase64 = Base64.encodeToString(signature, Base64.NO_WRAP);

                    handler.sendSignedTransaction(bcTxId, signatureBase64, timestamp);
                } else {
                    handler.sendTransactionNotFound(timestamp, bcTxId);
                }
            }
        } catch (JSONException | IOException | BCTokenMessageException e) {
            BCLog.e(TAG, "WebSocket - Failed to handle signature", e);
        }
    }

    public static void handleLoyaltyNotification(TokenWebSocketHandler handler, @NonNull JSONObject payload) {
        TokenSdkManager storage = handler.storage;

        try {
            // meta is part of every notification
            if (!payload.isNull("meta")) {
                JSONObject notificationMeta = payload.getJSONObject("meta");
                long id = notificationMeta.getLong("id");

                BCLog.d(TAG, "WebSocket - notification id: " + id);
                storage.setNotificationId(id);

                // "fetched" is set to 0 on the stored copy. The whole payload replaces any earlier
                // value under LOYALTY_NOTIFICATION, so only the latest notification is kept.
                payload.put("fetched", 0);
                TokenPreferences preferences = storage.storage;
                try {
                    // A failed write is only logged, and the callback and acknowledgement still
                    // follow. This handler does not check the sign of the id.
                    preferences.storage.putString("LOYALTY_NOTIFICATION", payload.toString());
                } catch (TokenSdkException e) {
                    BCLog.e("BCTokenSharedPreferencesManager", "Failed to put loyalty notification to shared preferences!");
                }
                if (handler.paymentCallback != null) {
                    handler.paymentCallback.onReceiveLoyaltyNotification();
                }

                handler.acknowledgeNotifications(id);
            }
        } catch (BCTokenException | JSONException | IOException e) {
            BCLog.e(TAG, "WebSocket - Could not add key to notification", e);
        }
    }

    public static void handleNotification(TokenWebSocketHandler handler, @NonNull JSONObject payload) {
        try {
            // meta is part of every notification
            if (!payload.isNull("meta")) {
                JSONObject notificationMeta = payload.getJSONObject("meta");
                long id = notificationMeta.getLong("id");

                BCLog.d(TAG, "WebSocket - notification id: " + id);
                handler.storage.setNotificationId(id);
                String title = payload.getString("title");
                String body = payload.getString("body");
                String cardId = payload.getString("card_id");
                String typeStr = payload.getString("type");
                // An unknown type throws IllegalArgumentException, which is caught below and skips
                // both the callback and the acknowledgement.
                BCNotificationType type = BCNotificationType.valueOf(typeStr.toUpperCase());
                String callbackPath = payload.getString("callback_path");

                if (type != null && id >= 0) {
                    // notify payment callback
                    BCTokenWebSocketManager.BCTokenWebSocketPaymentCallback paymentCallback = handler.paymentCallback;
                    if (paymentCallback != null) {
                        NotificationMessage message = new NotificationMessage(title, body, type, callbackPath);
                        paymentCallback.onReceiveNotification(cardId, id, message);
                    }
                }

                handler.acknowledgeNotifications(id);
            }
        } catch (BCTokenException | JSONException | IOException | IllegalArgumentException e) {
            BCLog.e(TAG, "WebSocket - Failed to handle charge");
        }
    }

    public final byte[] signWithPrivateKey(byte[] bytesToSign) throws BCTokenMessageException {
        try {
            // load(null) initialises the Android Keystore. The entry is then looked up by the
            // alias from certificateSpec with no protection parameter.
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            KeyStore.Entry entry = ks.getEntry(certificateSpec.getClientCertificatePrivateKeyAlias(), null);

            // This exception is thrown inside the try, so it is caught below and rewrapped, like
            // any other failure, as the generic signing error.
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                throw new BCTokenMessageException("Token SDK: Not an instance of a PrivateKeyEntry.");
            }

            // SHA256withRSA hashes the bytes itself, so callers pass the raw message bytes.
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(((KeyStore.PrivateKeyEntry) entry).getPrivateKey());
            s.update(bytesToSign);
            return s.sign();
        } catch (Exception e) {
            throw new BCTokenMessageException("Token SDK: Failed to sign data with private key.", e);
        }
    }
}
