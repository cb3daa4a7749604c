/*
 * Renders the security order screen's body for the hosting activity. It collects the view model's
 * state flow with lifecycle awareness, relaunches a title update effect when the title changes,
 * and draws the form with a remembered callback bound to the view model's onAction. Each of two
 * navigation result recipients gets a remembered NavResultHandler, told apart by 0 and 1. A
 * non-null error in the state goes to the view model's error handler along with an ActionTask.
 * Each remembered object is rebuilt only when the inputs it captures change, keeping its identity
 * stable across recompositions.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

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
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;

public final class SecurityOrderScreenContent implements Function4 {

    /**
     * Captured when the content is built; invoke reads the view model and the navigation objects
     * on every composition.
     */
    public final SecurityOrderViewModel viewModel;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final com.ramcosta.composedestinations.result.ResultRecipient resultRecipient;
    public final com.ramcosta.composedestinations.result.ResultRecipient secondResultRecipient;

    public SecurityOrderScreenContent(SecurityOrderViewModel viewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, com.ramcosta.composedestinations.result.ResultRecipient resultRecipient, com.ramcosta.composedestinations.result.ResultRecipient secondResultRecipient) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.resultRecipient = resultRecipient;
        this.secondResultRecipient = secondResultRecipient;
    }

    @Override
    public final Object invoke(Object activityArg, Object eventArg, Object composerArg, Object changedArg) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) (activityArg);
        // Caller's change flags; only the bits for the activity argument are shifted into the
        // calls below.
        int $dirty = ((Number) (changedArg)).intValue();
        Composer composer = (Composer) (composerArg);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1679111453, $dirty, -1, "at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderScreen.<anonymous> (SecurityOrderScreen.kt:89)");
        }

        // Current string provider from the composition local; a new one invalidates the remembered
        // state updater.
        MutableState stringProvider = (MutableState) (composer.consume(ComposeLocals.LocalStringProvider));

        SecurityOrderViewModel viewModel = this.viewModel;
        Flow securityOrderStateFlow = (Flow) (viewModel.readOnlyState);
        // Used as the value of the collected state until the flow emits its first state.
        SecurityOrderState initialState = new SecurityOrderState(0, 8191);
        // The trailing 14 is a default mask selecting library defaults for the three null
        // arguments: lifecycle owner, minimum active state and coroutine context.
        State<SecurityOrderState> securityOrderState = FlowExtKt.collectAsStateWithLifecycle(securityOrderStateFlow, (Object) initialState, (LifecycleOwner) (null), (Lifecycle.State) (null), (CoroutineContext) (null), composer, 48, 14);

        String title = securityOrderState.getValue().title;
        // Remember group: the updater is rebuilt when the string provider or state object changes,
        // otherwise the stored one is reused.
        composer.startReplaceGroup(-2145890672);
        boolean titleStateChanged = composer.changed(stringProvider);
        boolean updaterInvalid = titleStateChanged | composer.changed(securityOrderState);
        Object uiStateUpdater = composer.rememberedValue();

        // getEmpty marks a slot not yet filled, which is the case on first composition.
        if (updaterInvalid || uiStateUpdater == Composer.Companion.getEmpty()) {
            uiStateUpdater = new UiStateUpdater(stringProvider, securityOrderState, null);
            composer.updateRememberedValue(uiStateUpdater);
        }

        Function2 updateBlock = (Function2) (uiStateUpdater);
        composer.endReplaceGroup();

        // Keyed on title and updater: a new title or a rebuilt updater cancels the running effect
        // and starts it again.
        EffectsKt.LaunchedEffect(title, updateBlock, composer, 0);

        SecurityOrderState securityOrderUIState = (SecurityOrderState) securityOrderState.getValue();
        composer.startReplaceGroup(-2145885467);

        SecurityOrderViewModel amsvm = this.viewModel;

        boolean viewModelChanged = composer.changedInstance(amsvm);
        Object onActionReference = composer.rememberedValue();

        if (viewModelChanged || onActionReference == Composer.Companion.getEmpty()) {
            // Bound reference to onAction with one parameter; remembered so the content sees the
            // same callback while the view model instance stays the same.
            ViewModelEventReference viewModelEventReference = new ViewModelEventReference(1, amsvm, SecurityOrderViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/securitiesorder/securityorder/SecurityOrderActions;)V", 0);
            composer.updateRememberedValue(viewModelEventReference);
            onActionReference = viewModelEventReference;
        }
        Function1<SecurityOrderActions, Unit> onAction = (Function1<SecurityOrderActions, Unit>) (onActionReference);

        composer.endReplaceGroup();

        // Shifting by 9 and masking with 7168 moves the activity bits into the fourth argument's
        // slot; for example flags 6 give 3072.
        SecurityOrderScreenKt.securityOrderScreenContent(securityOrderUIState, (Function1) (onAction), this.navigator, activity, composer, ($dirty << 9) & 7168);

        composer.startReplaceGroup(-2145880151);

        // Rebuilt when either captured input changes, since the handler holds both the view model
        // and the state.
        boolean $changed = composer.changed((securityOrderState)) | composer.changedInstance(amsvm);
        Object rememberedResultHandler = composer.rememberedValue();

        if ($changed || rememberedResultHandler == Composer.Companion.getEmpty()) {
            // The final 0 selects the first recipient's handler variant; the second recipient's
            // handler uses 1.
            rememberedResultHandler = new NavResultHandler(amsvm, securityOrderState, 0);
            composer.updateRememberedValue(rememberedResultHandler);
        }
        Function1 resultEventHandler = (Function1) (rememberedResultHandler);

        composer.endReplaceGroup();

        // Registers the handler with the first recipient during composition; the second recipient
        // follows the same pattern.
        this.resultRecipient.onNavResult(resultEventHandler, composer, 0);

        composer.startReplaceGroup(-2145860738);

        boolean secondHandlerChanged = composer.changed((securityOrderState)) | composer.changedInstance(amsvm);
        Object rememberedSecondResultHandler = composer.rememberedValue();
        if (secondHandlerChanged || rememberedSecondResultHandler == Composer.Companion.getEmpty()) {
            rememberedSecondResultHandler = new NavResultHandler(amsvm, securityOrderState, 1);
            composer.updateRememberedValue(rememberedSecondResultHandler);
        }
        Function1 resultEventHandler2 = (Function1) (rememberedSecondResultHandler);
        composer.endReplaceGroup();
        this.secondResultRecipient.onNavResult(resultEventHandler2, composer, 0);

        // Read from the latest state; while it is null no error group is entered, so the
        // ActionTask slot exists only while an error is present.
        Throwable throwable = securityOrderState.getValue().error;
        if (throwable != null) {
            composer.startReplaceGroup(-581027298);

            boolean changedInstance = composer.changedInstance(amsvm);

            Object rememberedValue = composer.rememberedValue();

            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {

                // Created only when the view model instance changes; handed to the error handler
                // as its Function0 callback.
                ActionTask actionTask = new ActionTask(amsvm, 17);
                composer.updateRememberedValue(actionTask);
                rememberedValue = actionTask;

            }
            kotlin.jvm.functions.Function0 onError = (kotlin.jvm.functions.Function0) (rememberedValue);
            composer.endReplaceGroup();

            // Shifting by 3 and masking with 112 moves the activity bits into the second
            // argument's slot; flags 6 give 48.
            amsvm.errorHandler.handleError(throwable, activity, null, onError, composer, ($dirty << 3) & 112);

        }

        // Closes the trace section opened at the start of invoke.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
