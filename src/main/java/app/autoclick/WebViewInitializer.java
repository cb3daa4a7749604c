/*
 * Wraps the given runnable in a WebViewInitWorker and sets a static shared flag, which already
 * starts true.
 */
package app.autoclick;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WebViewInitializer {
    public final androidx.webkit.internal.WebViewInitWorker worker;
    public static final AtomicBoolean initialized = new AtomicBoolean(true);

    public WebViewInitializer(Runnable runnable) {
        this.worker = new androidx.webkit.internal.WebViewInitWorker(runnable, 5);
        initialized.set(true);
    }
}
