/*
 * Loads currency converter data through a bridge object asynchronously and reports the outcome
 * back to this view model. load runs FetchConverterRatesTask as a CompletableFuture on GlobalScope
 * and passes the result to CurrencyListCombiner.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.repositories.MultiFunction;
import at.melnemex.mbanking.repositories.FetchConverterRatesTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CurrencyConverterFavoritesViewModel extends ViewModel implements CurrencyConverterMarker {
    public static final Logger LOG = LoggerFactory.getLogger(CurrencyConverterFavoritesViewModel.class);
    public final SharedPreferencesSettings pushSettings;
    public final at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories webViewBridge;

    /**
     * Untyped LiveData exposed to observers; nothing in this class writes to it.
     */
    public final MutableLiveData result;

    public CurrencyConverterFavoritesViewModel(final SharedPreferencesSettings pushSettings,
                                  final at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories webViewBridge) {
        this.result = new MutableLiveData<>();
        this.pushSettings = pushSettings;
        this.webViewBridge = webViewBridge;
    }

    /**
     * handleAsync receives both the result and any exception, so the next stage completes normally
     * unless CurrencyListCombiner itself throws; only then does MultiFunction kind 1 run.
     */
    public final void load() {
        // runs the bridge call as a future; the handler and the fallback both report back to this view model
        FutureKt.future(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchConverterRatesTask(this.webViewBridge, null))
                .handleAsync(new CurrencyListCombiner(this))
                .exceptionally(new MultiFunction(this, 1));
    }
}
