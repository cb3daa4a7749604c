/*
 * Composable body of the transaction-limit web view screen. It collects the view model's UI state
 * as lifecycle-aware Compose state and takes the string provider from a composition local. On each
 * composition it hands the navigator and the state to the navigate-back effect. It passes the
 * provider, view model, url and activity to the link-code loader, then renders the screen from the
 * current state value.
 */
package at.melnemex.mbanking.features.transactionlimit.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.Flow;

public final class TransactionLimitWebViewContent implements Function4 {
    /**
     * This view model supplies the UI state flow and is also handed to the link-code loader.
     */
    public final TransactionLimitWebViewModel content;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final String url;

    public TransactionLimitWebViewContent(TransactionLimitWebViewModel transactionLimitWebViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, String str) {
        this.content = transactionLimitWebViewModel;
        this.navigator = navigator;
        this.url = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Untyped Function4 entry; it casts the arguments and unboxes the change mask before
        // delegating to the typed overload.
        return invoke((ComposeScreensContainerActivity) obj, (Lifecycle.Event) obj2, (Composer) obj3, ((Number) obj4).intValue());
    }

    public final Unit invoke(final ComposeScreensContainerActivity activity, Lifecycle.Event event, Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-250627702, $changed, -1, "at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewScreen.<anonymous> (TransactionLimitWebViewScreen.kt:30)");
        }
        final TransactionLimitWebViewModel transactionLimitWebViewModel = this.content;
        // Collection follows the lifecycle using the library's default owner and minimum active
        // state. Until the flow first emits, the value is a freshly built
        // TransactionLimitWebViewState.
        State stateCollectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) transactionLimitWebViewModel.getUiState(), (Object) new TransactionLimitWebViewState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);
        final MutableState stringProvider = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Boolean bool = ((TransactionLimitWebViewState) stateCollectAsStateWithLifecycle.getValue()).getNavigateBack();
        com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator = this.navigator;
        // Navigates back whenever the navigate-back flag turns true.
        NavigateBackEffectKt.NavigateBackEffect(navigator, stateCollectAsStateWithLifecycle, composer, 0);
        Unit unit = Unit.INSTANCE;
        // Sets up the app bar and loads the link code once per url.
        LoadTransactionLimitLinkCodeKt.LoadTransactionLimitLinkCode(stringProvider, transactionLimitWebViewModel, this.url, activity, composer, 0);
        // The state value is read again here so the content always renders the latest collected
        // state.
        TransactionLimitWebViewScreenKt.TransactionLimitWebViewScreenContent((TransactionLimitWebViewState) stateCollectAsStateWithLifecycle.getValue(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
