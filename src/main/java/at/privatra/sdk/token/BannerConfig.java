/*
 * Builds a banner's expiry settings from a JSON object. Both expiry fields fall back to 0 when
 * they are absent or not numeric, but a missing or non-numeric "fetched" value makes construction
 * fail with JSONException.
 */
package at.privatra.sdk.token;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerConfig {
    public final long expiresOn;
    public final int expiresAfter;
    public int fetchedAt;

    public BannerConfig(JSONObject object) throws JSONException {
        object.optString("url");
        object.optString("target");
        object.optString("message");
        object.optString("bg_color");
        object.optString("color");
        object.optString("icon_url").equalsIgnoreCase("null");
        object.optString("icon_data").equalsIgnoreCase("null");

        // getLong throws JSONException both for a missing key and for a value it cannot convert,
        // so the catch turns either case into 0.
        long expiresOn;
        try {
            expiresOn = object.getLong("expires_on");
        } catch (JSONException e) {
            expiresOn = 0;
        }
        this.expiresOn = expiresOn;

        int expiresAfter;
        try {
            expiresAfter = object.getInt("expires_after");
        } catch (JSONException e) {
            expiresAfter = 0;
        }
        this.expiresAfter = expiresAfter;

        this.fetchedAt = object.getInt("fetched");
    }
}
