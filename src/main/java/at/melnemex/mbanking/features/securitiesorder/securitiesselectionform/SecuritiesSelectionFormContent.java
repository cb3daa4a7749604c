/*
 * Builds the securities selection form screen content as a four-argument composable function that
 * takes the activity, the current lifecycle event, the Composer and the changed flags. It collects
 * the view model's ui state flow into Compose state, starts a one-time launched effect, registers
 * listeners on both result recipients, shows an error when the state carries one, and then renders
 * SecuritiesSelectionForm with the state, the navigator and an action callback. Each callback is
 * remembered in its own replace group and rebuilt only when its inputs change, so recompositions
 * hand the same instances to child composables.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount;
import at.melnemex.mbanking.features.accountsettings.ActionTask;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.flow.Flow;

public final class SecuritiesSelectionFormContent implements Function4 {
    /**
     * Both recipients deliver navigation results back to this screen; each gets its own listener,
     * built with kind 0 for the first and 1 for the second.
     */
    public final com.ramcosta.composedestinations.result.ResultRecipient firstResultRecipient;
    public final com.ramcosta.composedestinations.result.ResultRecipient secondResultRecipient;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;
    public final InvestmentPortfolioAccount $portfolioAccount;
    public final SecuritiesSelectionFormViewModel $viewModel;

    public SecuritiesSelectionFormContent(SecuritiesSelectionFormViewModel securitiesSelectionFormViewModel, InvestmentPortfolioAccount investmentPortfolioAccount, com.ramcosta.composedestinations.result.ResultRecipient firstRecipient, com.ramcosta.composedestinations.result.ResultRecipient secondRecipient, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.firstResultRecipient = firstRecipient;
        this.$viewModel = securitiesSelectionFormViewModel;
        this.$portfolioAccount = investmentPortfolioAccount;
        this.secondResultRecipient = secondRecipient;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object activityArg, Object eventArg, Object composerArg, Object changedArg) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) activityArg;
        Lifecycle.Event lifecycleEvent = (Lifecycle.Event) eventArg;
        Composer composer = (Composer) composerArg;
        Composer composer2 = composer;
        // The resulting int is the changed mask used for tracing and, once shifted, for the flags
        // passed to ShowError and SecuritiesSelectionForm.
        int i = androidx.compose.ui.contentcapture.a_2.e((Number) changedArg, activity, "activity", lifecycleEvent, "lifecycleEvent");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1491923447, i, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormScreen.<anonymous> (SecuritiesSelectionFormScreen.kt:58)");
        }
        // String provider state taken from the composition local; it is handed to the launched
        // effect's job and is one of the inputs that forces that job to be rebuilt.
        MutableState mutableState = (MutableState) composer2.consume(ComposeLocals.LocalStringProvider);
        SecuritiesSelectionFormViewModel securitiesSelectionFormViewModel = this.$viewModel;
        // Until the flow emits, the state holds a value built from the portfolio account, and the
        // first frames render that value.
        State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) securitiesSelectionFormViewModel.uiState, new SecuritiesSelectionFormUiState(this.$portfolioAccount, 0, 2046), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer2, 0, 14);
        Unit unit = Unit.INSTANCE;
        composer2.startReplaceGroup(-1356410733);
        // A bitwise or is used instead of a logical one so every changed check runs and updates
        // its slot on each composition.
        boolean changed = composer2.changed(mutableState) | composer2.changedInstance(securitiesSelectionFormViewModel) | composer2.changedInstance(this.$portfolioAccount);
        Object rememberedValue = composer2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changed || rememberedValue == empty) {
            rememberedValue = new AccountSelectionJob(mutableState, securitiesSelectionFormViewModel, this.$portfolioAccount, null);
            composer2.updateRememberedValue(rememberedValue);
        }
        composer2.endReplaceGroup();
        // Because the key is Unit, the effect launches once when this content enters composition;
        // a rebuilt job replaces the remembered value but does not restart the running effect.
        EffectsKt.LaunchedEffect(unit, (Function2) rememberedValue, composer, 6);
        composer2.startReplaceGroup(-1356400296);
        boolean changedInstance = composer2.changedInstance(securitiesSelectionFormViewModel);
        Object rememberedValue2 = composer2.rememberedValue();
        if (changedInstance || rememberedValue2 == empty) {
            rememberedValue2 = new SecuritiesSelectionFormResultListener(securitiesSelectionFormViewModel, 0);
            composer2.updateRememberedValue(rememberedValue2);
        }
        composer2.endReplaceGroup();
        this.firstResultRecipient.onNavResult((Function1) rememberedValue2, composer, 0);
        composer2.startReplaceGroup(-1356386474);
        boolean changedInstance2 = composer2.changedInstance(securitiesSelectionFormViewModel);
        Object rememberedValue3 = composer2.rememberedValue();
        if (changedInstance2 || rememberedValue3 == empty) {
            rememberedValue3 = new SecuritiesSelectionFormResultListener(securitiesSelectionFormViewModel, 1);
            composer2.updateRememberedValue(rememberedValue3);
        }
        composer2.endReplaceGroup();
        this.secondResultRecipient.onNavResult((Function1) rememberedValue3, composer, 0);
        // Reads the error from the latest collected state; when it is null nothing is shown and
        // the surrounding group stays empty.
        Throwable th = ((SecuritiesSelectionFormUiState) collectAsStateWithLifecycle.getValue()).error;
        composer2.startReplaceGroup(-1356373759);
        if (th != null) {
            composer2.startReplaceGroup(-1273754024);
            boolean changedInstance3 = composer2.changedInstance(securitiesSelectionFormViewModel);
            Object rememberedValue4 = composer2.rememberedValue();
            if (changedInstance3 || rememberedValue4 == empty) {
                rememberedValue4 = new ActionTask(securitiesSelectionFormViewModel, 16);
                composer2.updateRememberedValue(rememberedValue4);
            }
            composer2.endReplaceGroup();
            // The flag expression moves the caller's bits into the position of the activity
            // parameter; with i = 6, (6 << 3) & 112 gives 48. The remembered ActionTask is the
            // callback handed to ShowError.
            securitiesSelectionFormViewModel.errorHandler.ShowError(th, activity, null, (Function0) rememberedValue4, composer, (i << 3) & 112);
        }
        composer.endReplaceGroup();
        SecuritiesSelectionFormUiState securitiesSelectionFormUiState = (SecuritiesSelectionFormUiState) collectAsStateWithLifecycle.getValue();
        composer2.startReplaceGroup(-1356363571);
        boolean changedInstance4 = composer2.changedInstance(securitiesSelectionFormViewModel);
        Object rememberedValue5 = composer2.rememberedValue();
        if (changedInstance4 || rememberedValue5 == empty) {
            // Wraps the view model's onAction as a function reference, so actions raised in the
            // form go straight to that method; it is rebuilt only when the view model instance
            // changes.
            rememberedValue5 = new ActionForwarder(1, securitiesSelectionFormViewModel, SecuritiesSelectionFormViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/securitiesorder/securitiesselectionform/SecuritiesSelectionFormActions;)V", 0);
            composer2.updateRememberedValue(rememberedValue5);
        }
        composer.endReplaceGroup();
        // The reference is passed on as a plain Function1, and the flags are the caller's bits
        // shifted by nine and masked with 64512; with i = 6 this gives 3072.
        SecuritiesSelectionFormScreenKt.SecuritiesSelectionForm(securitiesSelectionFormUiState, this.$navigator, (Function1) ((KFunction) rememberedValue5), activity, lifecycleEvent, composer, (i << 9) & 64512);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
