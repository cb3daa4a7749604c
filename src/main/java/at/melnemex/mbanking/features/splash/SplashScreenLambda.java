/*
 * Splash screen body, called with the host activity, the lifecycle event, the composer and change
 * flags. It collects the view model's flow as state and launches two coroutines: a lifecycle
 * coroutine that restarts whenever the event changes, and an init coroutine that runs once. It
 * then hands a listener built from the activity and the state to the result recipient, and renders
 * SplashScreenContent with the current state and a forwarder to onAction. Each callback sits in a
 * remember slot and is rebuilt only when its inputs change.
 */
package at.melnemex.mbanking.features.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.activities.MultiCaseLambda;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class SplashScreenLambda implements Function4 {
    public final SplashViewModel viewModel;
    public final com.ramcosta.composedestinations.result.ResultRecipient resultNavigator;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;

    public SplashScreenLambda(SplashViewModel splashViewModel, com.ramcosta.composedestinations.result.ResultRecipient resultRecipient, com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator) {
        this.viewModel = splashViewModel;
        this.resultNavigator = resultRecipient;
        this.navigator = destinationsNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event lifecycleEvent = (Lifecycle.Event) obj2;
        Composer composer = (Composer) obj3;
        int changedFlags = androidx.compose.ui.contentcapture.a_2.e((Number) obj4, activity, "activity", lifecycleEvent, "lifecycleEvent");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-356042329, changedFlags, -1, "at.melnemex.mbanking.features.splash.SplashScreen.<anonymous> (SplashScreen.kt:97)");
        }
        MutableState stringProvider = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        SplashViewModel currentViewModel = this.viewModel;
        // Each emission of stateFlow recomposes this body with the new SplashScreenUiState.
        State collectAsState = SnapshotStateKt.collectAsState(currentViewModel.stateFlow, null, composer, 0, 1);
        // Replace groups must open and close in this fixed order on every run, since
        // rememberedValue reads slots by position; reordering one would hand a block another
        // block's cached object.
        composer.startReplaceGroup(-166546466);
        // The lifecycle event counts as changed either when the caller flagged it or when it differs from the remembered one
        boolean eventChanged = ((changedFlags & 0x70) ^ 0x30) > 32 && composer.changed(lifecycleEvent) || (changedFlags & 0x30) == 32;
        boolean changed = composer.changed(stringProvider) | eventChanged | composer.changedInstance(currentViewModel)
                | composer.changed(collectAsState) | composer.changedInstance(activity);
        Object rememberedValue = composer.rememberedValue();
        // Empty marks a slot that was never written, so the coroutine is also built on first
        // composition.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            SplashLifecycleCoroutine lifecycleCoroutine = new SplashLifecycleCoroutine(lifecycleEvent, stringProvider, this.viewModel, activity, collectAsState, null);
            composer.updateRememberedValue(lifecycleCoroutine);
            rememberedValue = lifecycleCoroutine;
        }
        Function2 lifecycleEffect = (Function2) rememberedValue;
        composer.endReplaceGroup();
        // Keyed on lifecycleEvent, the effect is cancelled and relaunched each time the event
        // changes; a rebuilt block for an unchanged key is not picked up. The shift hands
        // lifecycleEvent's change bits to the effect's key slot.
        EffectsKt.LaunchedEffect(lifecycleEvent, lifecycleEffect, composer, (changedFlags >> 3) & 0xe);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(-166506187);
        boolean viewModelChanged = composer.changedInstance(currentViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (viewModelChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new SplashInitCoroutine(currentViewModel, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function2 initEffect = (Function2) rememberedValue2;
        composer.endReplaceGroup();
        // Unit never changes, so SplashInitCoroutine starts once when this body enters
        // composition.
        EffectsKt.LaunchedEffect(unit, initEffect, composer, 6);
        composer.startReplaceGroup(-166502008);
        boolean resultListenerChanged = composer.changedInstance(activity) | composer.changed(collectAsState);
        Object rememberedValue3 = composer.rememberedValue();
        if (resultListenerChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
            // Rebuilt when the activity or the state object changes, so the listener never
            // captures a stale activity.
            rememberedValue3 = new MultiCaseLambda(8, activity, collectAsState);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 resultListener = (Function1) rememberedValue3;
        composer.endReplaceGroup();
        this.resultNavigator.a(resultListener, composer, 0);
        SplashScreenUiState splashScreenUiState = (SplashScreenUiState) collectAsState.getValue();
        composer.startReplaceGroup(-166466173);
        SplashViewModel actionViewModel = this.viewModel;
        boolean actionViewModelChanged = composer.changedInstance(actionViewModel);
        Object rememberedValue4 = composer.rememberedValue();
        if (actionViewModelChanged || rememberedValue4 == Composer.Companion.getEmpty()) {
            // Bound reference to SplashViewModel.onAction, cached per view model so
            // SplashScreenContent receives the same function instance across recompositions.
            rememberedValue4 = new SplashActionForwarder(1, actionViewModel, SplashViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/splash/SplashScreenUiAction;)V", 0);
            composer.updateRememberedValue(rememberedValue4);
        }
        KFunction onActionFunction = (KFunction) rememberedValue4;
        composer.endReplaceGroup();
        // Shifting by 9 moves the activity's change bits from this lambda's first parameter slot
        // to the fourth, where SplashScreenContent takes the activity; the mask clears every other
        // bit.
        SplashScreenKt.SplashScreenContent(splashScreenUiState, this.navigator, (Function1) onActionFunction, activity, composer, (changedFlags << 9) & 0x1c00);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }

}
