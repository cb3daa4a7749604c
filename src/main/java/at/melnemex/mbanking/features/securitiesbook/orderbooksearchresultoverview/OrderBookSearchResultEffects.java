/*
 * Acts as the lifecycle-aware body of the order book search result screen and is called with the
 * activity, a lifecycle event, the composer and change flags. It turns the view model's UI state
 * flow into Compose state and launches a one-time effect built from the string provider taken from
 * the composition locals. It then passes the current state and the navigator to m0.e. Whenever the
 * current state carries an error, it shows the view model's error handler. The view model and the
 * navigator are fixed at construction and shared by every recomposition.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import at.melnemex.mbanking.features.accountsettings.ActionTask;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.collections.m0;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements a four-argument function so it can be passed where a callback taking the activity, a
 * lifecycle event, the composer and flags is expected.
 */
public final class OrderBookSearchResultEffects implements Function4 {
    public final OrderBookSearchResultViewModel viewModel;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;

    public OrderBookSearchResultEffects(OrderBookSearchResultViewModel orderBookSearchResultViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.viewModel = orderBookSearchResultViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) p0;
        Lifecycle.Event event = (Lifecycle.Event) p1;
        Composer composer = (Composer) p2;
        int $changed = androidx.compose.ui.contentcapture.a_2.e((Number) p3, activity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1127959324, $changed, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultOverviewScreen.<anonymous> (OrderBookSearchResultOverviewScreen.kt:53)");
        }
        OrderBookSearchResultViewModel viewModel = this.viewModel;
        // Until the flow emits, state.getValue() returns a freshly built
        // OrderBookSearchResultOverviewState, so the reads below never see null; collection is
        // bound to the lifecycle rather than running unconditionally.
        State state = FlowExtKt.collectAsStateWithLifecycle((Flow) viewModel.uiStateFlow, (Object) new OrderBookSearchResultOverviewState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 48, 14);
        MutableState stringProvider = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        // The replace group keeps the remembered slot below at a stable position in the slot
        // table; startReplaceGroup and endReplaceGroup must stay paired.
        composer.startReplaceGroup(-71615427);
        boolean stringProviderChanged = composer.changed(stringProvider);
        Object updateEffect = composer.rememberedValue();
        // A new suspend lambda is built only on first composition, when the slot is empty, or when
        // the string provider state object changes; otherwise the remembered one is reused.
        if (stringProviderChanged || updateEffect == Composer.Companion.getEmpty()) {
            updateEffect = new UiStateUpdateSuspendLambda(stringProvider, null);
            composer.updateRememberedValue(updateEffect);
        }
        Function2 anon = (Function2) updateEffect;
        composer.endReplaceGroup();
        // With a null key the effect launches once when this body enters composition and is not
        // relaunched on recomposition, even if a new lambda was remembered above.
        EffectsKt.LaunchedEffect((Object) null, anon, composer, 6);
        // Reading state.getValue() here subscribes this body to the state, so each new emission
        // from the flow recomposes and passes the latest state along with the navigator.
        m0.e((OrderBookSearchResultOverviewState) state.getValue(), this.navigator, composer, 0);
        Throwable error = ((OrderBookSearchResultOverviewState) state.getValue()).error;
        // The error branch is composed inside its own replace group only while an error is
        // present, so adding or removing it does not shift slots remembered elsewhere.
        if (error != null) {
            composer.startReplaceGroup(-1105162587);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object dismissAction = composer.rememberedValue();
            // The dismiss callback is recreated only when the view model instance changes, which
            // keeps the same Function0 identity across recompositions so the handler does not
            // receive a changed argument each time.
            if (viewModelChanged || dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = new ActionTask(viewModel, 11);
                composer.updateRememberedValue(dismissAction);
            }
            Function0 anon2 = (Function0) dismissAction;
            composer.endReplaceGroup();
            // Shifting by 3 and masking with 112 moves the activity's change flags from this
            // body's first parameter slot into the second parameter slot of handleError, where
            // activity is passed.
            viewModel.errorHandler.handleError(error, activity, null, anon2, composer, ($changed << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return Unit.INSTANCE;
    }
}
