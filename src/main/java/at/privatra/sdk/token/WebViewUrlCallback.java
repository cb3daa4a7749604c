/*
 * Turns a card-list result into the bottom sheet web view URL. Errors pass straight through to the
 * wrapped callback. On success the card list is ignored and replaced by the URL held in the
 * session data, which is read from storage when not yet cached.
 */
package at.privatra.sdk.token;

import java.util.List;

public final class WebViewUrlCallback implements BCTokenManager.BCTokenResultCallback<List<BCCard>> {
    public final BCTokenSdkManager manager;
    public final BCTokenManager.BCTokenResultCallback callback;

    public WebViewUrlCallback(BCTokenSdkManager manager, BCTokenManager.BCTokenResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(BCTokenException exception) {
        callback.onError(exception);
    }

    @Override
    public void onResult(List<BCCard> result) {
        List barcodes = (List) result;
        TokenSdkManager sessionData = manager.sessionData;
        // lazily load the bottom sheet web view url from the stored preferences
        if (sessionData.bottomSheetWebViewUrl == null) {
            // The value read from storage is cached on the session, so later calls skip storage.
            // If storage holds no value, the field stays null and the next call reads storage
            // again.
            sessionData.bottomSheetWebViewUrl = sessionData.storage.storage.getString(" KEY_BOTTOM_SHEET_WEB_VIEW_URL", null);
        }
        // The caller receives the URL, possibly null, instead of the card list.
        callback.onResult(sessionData.bottomSheetWebViewUrl);
    }
}
