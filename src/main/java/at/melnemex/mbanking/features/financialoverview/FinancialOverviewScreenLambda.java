/*
 * Composes the financial overview screen for a given activity and lifecycle event. It collects the
 * view model's state flow into Compose state and launches two effects: one restarts with each
 * observed lifecycle event, and one is launched once per entry into composition. It then passes
 * the current state, a remembered callback bound to the view model's onAction, the decoder, the
 * navigator and the activity to c_2.d. While the state carries an error, the view model's error
 * handler is also composed with a remembered dismiss callback. Each remembered object sits in its
 * own keyed replace group, so slots stay aligned across recompositions.
 */
package at.melnemex.mbanking.features.financialoverview;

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
import at.melnemex.mbanking.ui.utility.RememberLifecycleEventKt;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.flow.Flow;

public final class FinancialOverviewScreenLambda implements Function4 {

    /**
     * Captured view model; it supplies the state flow, decoder and error handler, and it is a key
     * for every remembered callback below.
     */
    public final FinancialOverviewViewModel $viewModel;
    public final DestinationsNavigator $navigator;

    public FinancialOverviewScreenLambda(FinancialOverviewViewModel financialOverviewViewModel, DestinationsNavigator destinationsNavigator) {
        this.$viewModel = financialOverviewViewModel;
        this.$navigator = destinationsNavigator;
    }

    @Override
    public final Object invoke(Object activity, Object event, Object composer, Object intval) {
        ComposeScreensContainerActivity screenActivity = (ComposeScreensContainerActivity) activity;
        Lifecycle.Event lifecycle = (Lifecycle.Event) event;
        Composer composer2 = (Composer) composer;
        int i2 = androidx.compose.ui.contentcapture.a_2.e((Number) intval, screenActivity, "activity", lifecycle, "$unused$var$");
        // Trace calls come in a matched pair, this start and the end just before returning, and
        // both run only while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1658160169,
                    i2,
                    -1,
                    "at.melnemex.mbanking.features.financialoverview.FinancialOverviewScreen.<anonymous> (FinancialOverviewScreen.kt:60)"
            );
        }
        MutableState stringProvider = (MutableState) composer2.consume(ComposeLocals.LocalStringProvider);
        FinancialOverviewViewModel financialOverviewViewModel = this.$viewModel;

        // Until the flow emits, the freshly built FinancialOverviewUiState is the value, so the
        // first frame shows default state; collection follows the lifecycle rather than the whole
        // time in composition.
        State uiState = FlowExtKt.collectAsStateWithLifecycle(
                (Flow) financialOverviewViewModel.stateFlow,
                new FinancialOverviewUiState(),
                (LifecycleOwner) null,
                (Lifecycle.State) null,
                (CoroutineContext) null,
                composer2,
                48,
                0x0E
        );
        Lifecycle.Event lifecycleEvent = RememberLifecycleEventKt.rememberLifecycleEvent(composer2);

        composer2.startReplaceGroup(-901587251);
        // Bitwise OR rather than || makes both changed calls always run, so the composer sees the
        // same checks in the same order on every composition.
        boolean resumeChanged = composer2.changed(lifecycleEvent) | composer2.changedInstance(financialOverviewViewModel);
        Object resumeEffect = composer2.rememberedValue();
        // A new block is built on first composition (the slot is empty) or when the lifecycle
        // event or the view model instance differs; otherwise the stored one is reused.
        if (!resumeChanged && resumeEffect != Composer.Companion.getEmpty()) {
        } else {
            resumeEffect = new FinancialOverviewResumeEffect(lifecycleEvent, financialOverviewViewModel, null);
            composer2.updateRememberedValue(resumeEffect);
        }
        Function2 resumeBlock = (Function2) resumeEffect;
        composer2.endReplaceGroup();

        // Keyed on the lifecycle event, so each new event cancels the running coroutine and starts
        // the block again.
        EffectsKt.LaunchedEffect(lifecycleEvent, resumeBlock, composer2, 0);

        composer2.startReplaceGroup(-901580621);
        boolean stateChanged = composer2.changed(stringProvider) | composer2.changed(uiState);
        DestinationsNavigator destinationsNavigator = this.$navigator;
        boolean updateChanged = stateChanged | composer2.changed(destinationsNavigator);
        Object stateUpdate = composer2.rememberedValue();
        if (!updateChanged && stateUpdate != Composer.Companion.getEmpty()) {
        } else {
            stateUpdate = new FinancialOverviewStateUpdate(stringProvider, destinationsNavigator, uiState, null);
            composer2.updateRememberedValue(stateUpdate);
        }
        Function2 stateUpdateBlock = (Function2) stateUpdate;
        composer2.endReplaceGroup();

        // A null key launches this block once when the screen enters composition; later
        // recompositions leave the running coroutine in place.
        EffectsKt.LaunchedEffect((Object) null, stateUpdateBlock, composer2, 6);

        FinancialOverviewUiState uiStateValue = (FinancialOverviewUiState) uiState.getValue();
        composer2.startReplaceGroup(-901558421);
        boolean viewModelChanged = composer2.changedInstance(financialOverviewViewModel);
        Object onAction = composer2.rememberedValue();
        if (!viewModelChanged && onAction != Composer.Companion.getEmpty()) {
        } else {
            FinancialOverviewEventForwarder reference = new FinancialOverviewEventForwarder(1, financialOverviewViewModel, FinancialOverviewViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/financialoverview/FinancialOverviewActions;)V", 0);
            onAction = reference;
            composer2.updateRememberedValue(reference);
        }
        KFunction onActionFunction = (KFunction) onAction;
        composer2.endReplaceGroup();

        Function1 onActionCallback = (Function1) onActionFunction;

        // Shifting by 12 and masking with 57344 (0xE000) moves bits 1–3 of i2, the activity
        // parameter's flags, to bits 13–15, the slot of the fifth argument, where screenActivity
        // is passed.
        int i3 = i2 << 12;
        com.huawei.secure.android.common.ssl.util.c_2.d(uiStateValue, onActionCallback, financialOverviewViewModel.decoder, destinationsNavigator, screenActivity, composer2, i3 & 57344);

        // The state is read again here instead of reusing uiStateValue; the error UI is composed
        // only while error is non-null.
        Throwable th = ((FinancialOverviewUiState) uiState.getValue()).error;
        if (th != null) {
            composer2.startReplaceGroup(-981730480);
            boolean dismissChanged = composer2.changedInstance(financialOverviewViewModel);
            Object dismissAction = composer2.rememberedValue();
            if (!dismissChanged && dismissAction != Composer.Companion.getEmpty()) {
            } else {
                dismissAction = new ActionTask(financialOverviewViewModel, 4);
                composer2.updateRememberedValue(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            composer2.endReplaceGroup();

            // Same idea as above: i2 << 3 masked with 112 (0x70) moves bits 1–3 to bits 4–6, the
            // slot of showError's second argument, screenActivity.
            int i4 = i2 << 3;
            financialOverviewViewModel.errorHandler.showError(th, screenActivity, null, onDismiss, composer2, i4 & 112);
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
