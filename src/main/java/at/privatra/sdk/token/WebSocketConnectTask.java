/*
 * Opens the token WebSocket for the session on a background thread. It splits the stored JWT into
 * its three parts and decodes the header and payload JSON, copying the payload claims into a map
 * to get the channel topic. It builds the socket URL from the environment endpoint, with staging
 * or domain overrides, and adds the JWT and locale. It then stores a new socket and channel on the
 * shared TokenWebSocketHandler, registers a listener for each server event and requests a join.
 * The result is false only when the payload has no topic; otherwise it is true once the join has
 * been requested.
 */
package at.privatra.sdk.token;

import android.content.Context;
import android.util.Base64;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.token.libraries.org.phoenixframework.channels.Lib__Socket;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebSocketConnectTask extends BCBackgroundTask<Void, Void, Boolean> {

    public final TokenWebSocketHandler session;

    public WebSocketConnectTask(TokenWebSocketHandler session) {
        this.session = session;
    }

    @Override
    public Boolean handleBackground(Void... voids) throws BCTokenSDKLockedException, TokenClientException, IOException, JSONException {
        Map<String, Object> claimsMap;
        byte[] rawData;
        String tokenJsonBase64Encoded = this.session.storage.getJwtToken();
        // The string is split on a literal dot, since the regex is escaped. Java's split drops
        // trailing empty strings, so "a.b." gives two parts and is rejected, just like "a.b".
        String[] tokenParts = tokenJsonBase64Encoded.split("\\.");
        if (tokenParts.length != 3) {
            throw new TokenClientException("Invalid number of token parts.");
        }
        try {
            String token = tokenParts[0];
            // JWT segments use the URL-safe Base64 alphabet, so they are decoded with the URL_SAFE
            // flag.
            rawData = android.util.Base64.decode(token, Base64.URL_SAFE);
            String headerJsonString = new String(rawData, StandardCharsets.UTF_8);
            // Decoded text that does not start with "{" and end with "}" is rejected before JSON
            // parsing, so only an object form is accepted.
            if (!headerJsonString.startsWith("{") || !headerJsonString.endsWith("}")) {
                throw new TokenClientException("The header json string doesn't have a valid JSON format.");
            }

            JSONObject headerJsonObject = new JSONObject(headerJsonString);
            String typ = headerJsonObject.isNull("typ") ? null : headerJsonObject.getString("typ");
            String alg = headerJsonObject.isNull("alg") ? null : headerJsonObject.getString("alg");

            String payloadTokenPart = tokenParts[1];
            rawData = android.util.Base64.decode(payloadTokenPart,  Base64.URL_SAFE);
            String payloadJsonString = new String(rawData, StandardCharsets.UTF_8);
            if (!payloadJsonString.startsWith("{") || !payloadJsonString.endsWith("}")) {
                throw new TokenClientException("The header json string doesn't have a valid JSON format.");
            }

            // Every payload claim is copied with its raw JSON value, which may be a string,
            // number, nested object or JSONObject.NULL.
            claimsMap = new HashMap<>();
            JSONObject payloadJsonObject = new JSONObject(payloadJsonString);
            Iterator<String> keysIterator = payloadJsonObject.keys();
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                Object value = payloadJsonObject.get(key);
                claimsMap.put(key, value);
            }
        } catch (JSONException e) {
            // A JSONException from either parse is replaced by one TokenClientException, and the
            // original message is dropped.
            throw new TokenClientException("Failed to decode JWT header and/or payload.");
        }

        // The signed data and the signature are decoded but not verified here.
        byte[] dataToVerify = (tokenParts[0] + "." + tokenParts[1]).getBytes(StandardCharsets.UTF_8);

        byte[] signature = Base64.decode(tokenParts[2],  Base64.URL_SAFE);

        BCTokenManager.Environment environment = this.session.environment;
        Context context = this.session.context;
        // The endpoint comes from the environment and may be rewritten by the two overrides below.
        String socketEndpoint = environment.getSocketEndpoint(context);

        //- override socket endpoint by token
        if (environment == BCTokenManager.Environment.STAGING && this.session.token != null && this.session.token.length() > 0) {
            socketEndpoint = socketEndpoint
                    .replace(context.getString(R.string.privatra_sdk_token_base_endpoint_staging), this.session.token);

            //- override socket endpoint by domain
        } else if (this.session.domain != null && this.session.domain == BCDomain.BCN) {
            String sdkTokenBaseEndpointTarget = BCDomainKt.getBaseEndpoint(this.session.domain, context, environment);
            socketEndpoint = socketEndpoint.replace(environment.getBaseEndpoint(context), sdkTokenBaseEndpointTarget);
        }

        String ws = socketEndpoint + "/websocket";
        // For an endpoint E the result is E + "/websocket?jwt=" + the full stored JWT + "&locale="
        // + the language enum constant name.
        ws += "?jwt=" + tokenJsonBase64Encoded + "&locale=" + this.session.language.name();

        // org.json's JSONObject.NULL equals null, so both a missing topic and a JSON-null topic
        // return false before any socket is created. A non-string topic would fail the cast below.
        if (claimsMap.get("topic") == null || claimsMap.get("topic").equals(null)) {
            return false;
        }

        String topic = (String) claimsMap.get("topic");
        BCLog.d("BCTokenWebSocketManager", "WebSocket - Topic: " + claimsMap.get("topic"));

        // A new socket replaces whatever the session held, automatic reconnect is turned off, and
        // socket errors are only logged.
        this.session.socket = new Lib__Socket(ws, this.session.certificateSpec);
        this.session.socket.reconectOnFailure(false);
        this.session.socket.onError(throwable -> BCLog.e("BCTokenWebSocketManager", throwable.getMessage()));
        this.session.socket.onOpen(new SocketOpenListener(this));
        this.session.socket.connect();

        JSONObject channelJson = new JSONObject();
        // The stored notification ID is sent as a string in the join payload for the topic
        // channel.
        channelJson.put("last_notification_id", "" + this.session.storage.getNotificationId());
        this.session.channel = this.session.socket.chan(topic, channelJson);

        //- Receive from WebSocket
        this.session.channel.on("ping", new WebSocketMessageListener(this, 5));
        this.session.channel.on("charge", new WebSocketMessageListener(this, 6));
        this.session.channel.on("order", new WebSocketMessageListener(this, 7));
        this.session.channel.on("notification", new WebSocketMessageListener(this, 8));
        this.session.channel.on("message", new WebSocketMessageListener(this, 9));
        //MERCHANT
        this.session.channel.on("token_burned", new WebSocketMessageListener(this, 0));
        this.session.channel.on("merchant_token_update", new WebSocketMessageListener(this, 1));
        this.session.channel.on("merchant_token_confirmation_request", new WebSocketMessageListener(this, 2));

        //- Approved Payment
        this.session.channel.on(BCTokenDMSType.APPROVED.getSerializedName(), new DmsMessageCallback(this, 0));
        //- Declined By User Payment
        this.session.channel.on(BCTokenDMSType.DECLINED_BY_USER.getSerializedName(), new DeclinedByUserCallback());
        //- Declined General Payment
        this.session.channel.on(BCTokenDMSType.DECLINED_GENERAL.getSerializedName(), new DmsMessageCallback(this, 1));
        //- Declined Issuer Not Supported Payment
        this.session.channel.on(BCTokenDMSType.DECLINED_ISSUER_NOT_SUPPORTED.getSerializedName(), new DmsMessageCallback(this, 2));

        this.session.channel.on(BCTokenDMSType.CONFIRMATION_REQUEST.getSerializedName(), new DmsMessageCallback(this, 3));

        this.session.channel.on("signature", new WebSocketMessageListener(this, 3));
        this.session.channel.on("cached_events", new WebSocketMessageListener(this, 4));

        // An "ok" join reply logs through kind 3 (the default "Joined successfully" branch), and
        // an "error" reply logs through kind 2.
        this.session.channel.join()
                .receive("ok", new ChannelReplyLogger(3))
                .receive("error", new ChannelReplyLogger(2));
        // True means the join was requested, not that it succeeded; the outcome shows up only in
        // the reply loggers.
        return true;
    }

    @Override
    public void handleResult(Boolean result) {
        BCLog.d("BCTokenWebSocketManager", "WebSocket - connected: " + result);
    }

    @Override
    public void handleError(Exception e) {
        // Failures, such as a bad token format or a decode error, are only logged here; no caller
        // is notified.
        BCLog.e("BCTokenWebSocketManager", e.getMessage());
    }
}
