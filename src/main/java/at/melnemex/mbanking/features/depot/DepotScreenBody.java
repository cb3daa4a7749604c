/*
 * Composes the depot screen body from a view model. It collects the view model's UI state, starts
 * a one-off effect tied to a shared string-provider state, and passes the state plus a stable
 * onAction callback to m0.c. When the collected state carries an error, it also shows that error
 * through the view model's error handler, with a remembered retry task. Each remembered object is
 * rebuilt only when its inputs change, so children get stable references across recompositions.
 */
package at.melnemex.mbanking.features.depot;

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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.flow.Flow;

public final class DepotScreenBody implements Function4 {
    public final DepotViewModel state;
    public final boolean enabled;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final String title;

    public DepotScreenBody(DepotViewModel depotViewModel, boolean z, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, String str) {
        this.state = depotViewModel;
        this.enabled = z;
        this.navigator = navigator;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        DepotViewModel depotViewModel;
        State stateCollectAsStateWithLifecycle;
        int composerFlags;
        // Apart from the helper call below, the lifecycle event argument is never used.
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event event = (Lifecycle.Event) obj2;
        Composer composer = (Composer) obj3;
        // Yields the int changed flags from the fourth argument; the helper also receives the
        // activity and the event together with their names.
        composerFlags = androidx.compose.ui.contentcapture.a_2.e((Number) obj4, activity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2035518412, composerFlags, -1, "at.melnemex.mbanking.features.depot.DepotScreen.<anonymous> (DepotScreen.kt:84)");
        }
        depotViewModel = this.state;
        // A fresh DepotState is shown until the flow first emits. Mask 14 tells the call to use
        // defaults for the three null arguments.
        stateCollectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) this.state.uiStateFlow, (Object) new DepotState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);

        MutableState localState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        composer.startReplaceGroup(-168673771);
        boolean stateChanged = composer.changed(localState);
        boolean isEnabled = this.enabled;
        boolean shouldUpdate = stateChanged | composer.changed(isEnabled);
        Object rememberedEffect = composer.rememberedValue();
        // The effect is rebuilt when the provider state or enabled changes, or on first
        // composition when the slot is empty.
        if (shouldUpdate || rememberedEffect == Composer.Companion.getEmpty()) {
            rememberedEffect = new ShowStateEffect(localState, isEnabled, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        composer.endReplaceGroup();
        // With a null key, the coroutine starts once when this enters composition; a rebuilt
        // effect object does not restart it.
        EffectsKt.LaunchedEffect((Object) null, (Function2) rememberedEffect, composer, 6);
        DepotState uiState = (DepotState) stateCollectAsStateWithLifecycle.getValue();
        composer.startReplaceGroup(-168667249);
        // Only a different view model instance invalidates the cached reference, which keeps the
        // callback identity stable so m0.c can skip.
        boolean invalid = composer.changedInstance(depotViewModel) | false;
        Object rememberedAction = composer.rememberedValue();
        if (invalid || rememberedAction == Composer.Companion.getEmpty()) {
            rememberedAction = new DepotOnActionReference(1, depotViewModel, DepotViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/depot/DepotActions;)V", 0);
            composer.updateRememberedValue(rememberedAction);
        }
        composer.endReplaceGroup();
        // Shifting left by 12 and masking with 57344 moves the activity's change bits from this
        // lambda's first slot (bits 1-3) to the fifth slot (bits 13-15), where m0.c takes the
        // activity.
        m0.c(uiState, (Function1) ((KFunction) rememberedAction), this.navigator, this.title, activity, composer, (57344 & (composerFlags << 12)));
        // Reading the State again returns its current value.
        Throwable th = ((DepotState) stateCollectAsStateWithLifecycle.getValue()).error;
        if (th != null) {
            // This replace group exists only while an error is present, which keeps the slot table
            // consistent between compositions with and without an error.
            composer.startReplaceGroup(674133600);
            boolean invalid2 = composer.changedInstance(depotViewModel);
            Object rememberedRetry = composer.rememberedValue();
            if (invalid2 || rememberedRetry == Composer.Companion.getEmpty()) {
                rememberedRetry = new ActionTask(depotViewModel, 2);
                composer.updateRememberedValue(rememberedRetry);
            }
            composer.endReplaceGroup();
            // Shifting by 3 and masking with 112 moves the activity's change bits into the second
            // slot, matching the activity's position in showError.
            depotViewModel.errorHandler.showError(th, activity, null, (Function0) rememberedRetry, composer, (composerFlags << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
