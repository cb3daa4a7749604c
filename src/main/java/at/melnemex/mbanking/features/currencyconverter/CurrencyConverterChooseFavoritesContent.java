/*
 * Renders the screen for choosing favorite currencies inside a screens-container activity. On each
 * composition it collects the view model's uiState with lifecycle awareness and reads the string
 * provider from the composition local. It remembers a CurrencyConverterStateUpdater built from
 * these, starts it once via LaunchedEffect, and draws a non-scrollable container whose loading
 * flag and content both come from the current uiState.
 */
package at.melnemex.mbanking.features.currencyconverter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.ui.component.containers.ContainersKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

public final class CurrencyConverterChooseFavoritesContent implements Function4 {
    /**
     * Supplies uiState to collect and is passed to both the remembered updater and the content
     * lambda.
     */
    public final CurrencyConverterChooseFavoritesViewModel viewModel;

    public CurrencyConverterChooseFavoritesContent(CurrencyConverterChooseFavoritesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object activityArg, Object eventArg, Object composerArg, Object changedArg) {
        ComposeScreensContainerActivity composeScreensContainerActivity = (ComposeScreensContainerActivity) activityArg;
        Lifecycle.Event event = (Lifecycle.Event) eventArg;
        Composer composer = (Composer) composerArg;
        int changed = androidx.compose.ui.contentcapture.a_2.e((Number) changedArg, composeScreensContainerActivity, "activity", event, "$unused$var$");
        // traceEventStart here is paired with traceEventEnd before returning, and both run only
        // while tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-767708034, changed, -1, "at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesScreen.<anonymous> (CurrencyConverterChooseFavoritesScreen.kt:32)");
        }
        MutableState stringProviderState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        // Collection follows the lifecycle owner's state, and the returned State triggers
        // recomposition when uiState emits.
        State uiState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) this.viewModel.uiState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
        composer.startReplaceGroup(-2100196021);
        // Non-short-circuit OR so that the composer records every input. A change in any of the
        // four inputs rebuilds the updater.
        boolean invalid = composer.changed(stringProviderState) | composer.changed(uiState) | composer.changedInstance(this.viewModel)
                | composer.changedInstance(composeScreensContainerActivity);
        Object remembered = composer.rememberedValue();
        // The Empty sentinel marks the first composition, when nothing has been remembered yet.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            CurrencyConverterStateUpdater stateUpdater = new CurrencyConverterStateUpdater(stringProviderState, this.viewModel, uiState, composeScreensContainerActivity, null);
            composer.updateRememberedValue(stateUpdater);
            remembered = stateUpdater;
        }
        Function2 effect = (Function2) remembered;
        composer.endReplaceGroup();
        // Keyed on Unit, so the effect starts once on entering composition; a rebuilt updater does
        // not restart it.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, effect, composer, 6);
        // Reading uiState.getValue() here ties the loading flag to recomposition whenever the
        // state changes.
        ContainersKt.baseContainerNonScrollable(((CurrencyConverterChooseFavouritesUiState) uiState.getValue()).isLoading, false, null, 0.0f, ComposableLambdaKt.rememberComposableLambda(-683600839, true, new ChooseFavoritesContentLambda(this.viewModel, uiState), composer, 54), composer, 24576, 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
