/*
 * Exposes one shared OkHttpClient, built by the factory only on the first getClient call.
 */
package app.autoclick;

import kotlin.Lazy;
import liveview.ClientFactory;
import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public static final HttpClientHolder instance = new HttpClientHolder();
    public static final Lazy client = kotlin.LazyKt.lazy(ClientFactory.httpClientFactory);

    public static OkHttpClient getClient() {
        // The cast is needed because the Lazy field is declared raw.
        return (OkHttpClient) client.getValue();
    }
}
