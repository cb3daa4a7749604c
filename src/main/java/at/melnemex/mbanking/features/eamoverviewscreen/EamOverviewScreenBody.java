/*
 * Renders the EAM overview for an activity. It collects the view model's uiState as
 * lifecycle-aware state and launches a one-time effect built from the string provider. It passes
 * any error in that state to the view model's error handler, with a retry that sends
 * RefreshAction. It then draws the content and the delete dialog from the latest state. The retry
 * callback, the onAction reference and the dialog all share the view model. Each callback is
 * remembered in its own replace group and rebuilt only when its input changes.
 */
package at.melnemex.mbanking.features.eamoverviewscreen;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.StateFlow;

/** Body of the EAM overview screen: collects the UI state, shows errors and the content. */
public final class EamOverviewScreenBody implements Function4 {
    /**
     * Only forwarded to EamScreenContent; this body makes no navigation call itself.
     */
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    /**
     * Source of uiState and errorHandler, and target of every action this body sends.
     */
    public final EamOverviewViewModel viewModel;

    public EamOverviewScreenBody(EamOverviewViewModel eamOverviewViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.viewModel = eamOverviewViewModel;
        this.navigator = navigator;
    }

    /**
     * The activity goes to the error handler, and the lifecycle event is never read. The flags int
     * i comes from a_2.e applied to the fourth argument and feeds tracing and the error handler's
     * flags.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScreensContainerActivity composeScreensContainerActivity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event event = (Lifecycle.Event) obj2;
        Composer composer = (Composer) obj3;
        int i = androidx.compose.ui.contentcapture.a_2.e((Number) obj4, composeScreensContainerActivity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(829430821, i, -1, "at.melnemex.mbanking.features.eamoverviewscreen.EAMOverviewScreen.<anonymous> (EAMOverviewScreen.kt:65)");
        }
        EamOverviewViewModel eamOverviewViewModel = this.viewModel;
        // The null arguments plus the trailing 7 leave the owner, the minimum lifecycle state and
        // the context at their defaults.
        State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((StateFlow) eamOverviewViewModel.uiState, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
        MutableState stringProvider = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(521178524);
        boolean changed = composer.changed(stringProvider);
        Object loadingEffect = composer.rememberedValue();
        // The effect block is rebuilt only when the string provider state changes, or when the
        // slot is still empty on first composition.
        if (changed || loadingEffect == Composer.Companion.getEmpty()) {
            loadingEffect = new ShowLoadingEffect(stringProvider, null);
            composer.updateRememberedValue(loadingEffect);
        }
        Function2 loadingBlock = (Function2) loadingEffect;
        composer.endReplaceGroup();
        // Keyed on Unit, the effect starts once when this body enters composition; a rebuilt block
        // does not restart it.
        EffectsKt.LaunchedEffect(unit, loadingBlock, composer, 6);
        Throwable th = ((EamUiState) collectAsStateWithLifecycle.getValue()).error;
        // The outer group opens whether or not there is an error, so both outcomes keep the same
        // group structure.
        composer.startReplaceGroup(521185610);
        if (th != null) {
            composer.startReplaceGroup(817301917);
            boolean changedInstance = composer.changedInstance(eamOverviewViewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // retrying after an error reloads the overview
                rememberedValue = new EamOverviewActionLambda(eamOverviewViewModel, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onRetry = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // (i << 3) & 112 moves the incoming flags into bits 4 to 6; for example, i = 6 gives
            // 48.
            eamOverviewViewModel.errorHandler.HandleError(th, composeScreensContainerActivity, null, onRetry, composer, (i << 3) & 112);
        }
        composer.endReplaceGroup();
        EamUiState eamUiState = (EamUiState) collectAsStateWithLifecycle.getValue();
        composer.startReplaceGroup(521192295);
        // Keyed by view model identity, so the same onAction reference is reused across
        // recompositions until the instance changes.
        boolean changedInstance2 = composer.changedInstance(this.viewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new ActionReference(1, this.viewModel, EamOverviewViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/eamoverviewscreen/EAMOverviewAction;)V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        KFunction onActionReference = (KFunction) rememberedValue2;
        composer.endReplaceGroup();
        EamOverviewScreenKt.EamScreenContent(eamUiState, (Function1) onActionReference, this.navigator, composer, 0);
        // The dialog is composed after the content and reads the state value again at that point.
        EamOverviewScreenKt.ShouldShowDeleteDialog((EamUiState) collectAsStateWithLifecycle.getValue(), eamOverviewViewModel, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
