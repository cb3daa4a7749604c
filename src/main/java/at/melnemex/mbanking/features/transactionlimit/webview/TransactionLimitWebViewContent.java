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

/**
 * Web view screen body; holds the view model, the navigator and the url to load.
 */
public final class TransactionLimitWebViewContent implements Function4 {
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
        return invoke((ComposeScreensContainerActivity) obj, (Lifecycle.Event) obj2, (Composer) obj3, ((Number) obj4).intValue());
    }

    public final Unit invoke(final ComposeScreensContainerActivity activity, Lifecycle.Event event, Composer composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-250627702, $changed, -1, "at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewScreen.<anonymous> (TransactionLimitWebViewScreen.kt:30)");
        }
        final TransactionLimitWebViewModel transactionLimitWebViewModel = this.content;
        // Until the view model's flow emits, a fresh default state is used; collection pauses
        // while the lifecycle is below STARTED.
        State stateCollectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) transactionLimitWebViewModel.uiState, (Object) new TransactionLimitWebViewState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);
        final MutableState stringProvider = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Boolean bool = ((TransactionLimitWebViewState) stateCollectAsStateWithLifecycle.getValue()).navigateBack;
        composer.startReplaceGroup(-1666298236);
        com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator = this.navigator;
        // Uses | rather than || so every changed() call runs; each call records its value in the
        // composer, and skipping one would misalign later comparisons.
        boolean changed = composer.changed(stateCollectAsStateWithLifecycle) | composer.changed(navigator);
        Object it = composer.rememberedValue();
        if (changed || it == Composer.Companion.getEmpty()) {
            it = new NavigateBackEffect(navigator, stateCollectAsStateWithLifecycle, null);
            composer.updateRememberedValue(it);
        }
        composer.endReplaceGroup();
        // Restarts whenever the navigate-back flag changes
        EffectsKt.LaunchedEffect(bool, (Function2) it, composer, 0);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(-1666293903);
        // Same non-short-circuit rule: all four inputs are checked so any one changing rebuilds
        // the load block.
        boolean changed2 = composer.changed(stringProvider) | composer.changedInstance(activity) | composer.changedInstance(transactionLimitWebViewModel) | composer.changed(this.url);
        Object it2 = composer.rememberedValue();
        if (changed2 || it2 == Composer.Companion.getEmpty()) {
            LoadTransactionLimitLinkCode loadTransactionLimitLinkCode = new LoadTransactionLimitLinkCode(stringProvider, transactionLimitWebViewModel, this.url, activity, null);
            composer.updateRememberedValue(loadTransactionLimitLinkCode);
            it2 = loadTransactionLimitLinkCode;
        }
        composer.endReplaceGroup();
        // Keyed on Unit: the link-code load starts once per entry into composition, and a later
        // change of url, model or activity does not relaunch it.
        EffectsKt.LaunchedEffect(unit, (Function2) it2, composer, 6);
        TransactionLimitWebViewScreenKt.TransactionLimitWebViewScreenContent((TransactionLimitWebViewState) stateCollectAsStateWithLifecycle.getValue(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
