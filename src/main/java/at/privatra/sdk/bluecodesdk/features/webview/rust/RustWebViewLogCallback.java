package at.privatra.sdk.bluecodesdk.features.webview.rust;

import android.webkit.ValueCallback;

public final class RustWebViewLogCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        // The cast throws ClassCastException if the script result is not a String.
        String it = (String) obj;
        timber.log.c_2 logger = timber.log.e.a;
        logger.b("RustWebView");
        logger.d(it);
    }
}
