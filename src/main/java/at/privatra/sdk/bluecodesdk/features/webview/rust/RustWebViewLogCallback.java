/*
 * Logs each value it receives, cast to a String, at debug level under the RustWebView tag.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust;

import android.webkit.ValueCallback;
import timber.log.Timber;

public final class RustWebViewLogCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String it = (String) obj;
        Timber.Forest logger = Timber.Forest;
        logger.tag("RustWebView");
        logger.d(it);
    }
}
