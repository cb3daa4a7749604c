/*
 * Composes the investment portfolio detail screen for an activity. It collects the view model's UI
 * state in a lifecycle-aware way and starts a one-time effect built from a composition-local
 * MutableState. It then draws the content from the latest state and, when that state carries an
 * error, passes the error to the view model's error handler with a remembered callback. Remembered
 * objects are rebuilt only when their keys change, so recompositions reuse them.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail;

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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;

/**
 * Takes four arguments: the activity, a lifecycle event, the composer and the change flags.
 */
public final class PortfolioDetailEffectLambda implements Function4 {
    public final InvestmentPortfolioDetailViewModel viewModel;

    public PortfolioDetailEffectLambda(InvestmentPortfolioDetailViewModel investmentPortfolioDetailViewModel) {
        this.viewModel = investmentPortfolioDetailViewModel;
    }

    @Override
    public final Object invoke(Object activityObject, Object eventObject, Object composerObject, Object changedObject) {
        ComposeScreensContainerActivity composeScreensContainerActivity = (ComposeScreensContainerActivity) activityObject;
        Lifecycle.Event event = (Lifecycle.Event) eventObject;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1782953975, intValue, -1, "at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailScreen.<anonymous> (InvestmentPortfolioDetailScreen.kt:65)");
        }
        InvestmentPortfolioDetailViewModel investmentPortfolioDetailViewModel = this.viewModel;
        // The screen shows a fresh InvestmentPortfolioDetailState until uiState emits; the mask 14
        // leaves the three null arguments (owner, minimum state, context) at their defaults.
        State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) investmentPortfolioDetailViewModel.uiState, (Object) new InvestmentPortfolioDetailState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        // The effect block is created on first composition and again only when the MutableState
        // instance read from the composition local changes.
        composer.startReplaceGroup(753229327);
        boolean changed = composer.changed(mutableState);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new InvestmentPortfolioDetailStateInit(mutableState, null);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // Because the key is the constant null, the effect starts once when this group enters
        // composition and is not restarted when a new block is remembered later.
        EffectsKt.LaunchedEffect((Object) null, (Function2) rememberedValue, composer, 6);
        // Moves the three flag bits of this function's first argument, the activity, into the slot
        // of the callee's second argument; for example, flags 6 give (6 << 3) & 112 = 48.
        int changedFlags = (intValue << 3) & 112;
        InvestmentPortfolioDetailScreenKt.InvestmentPortfolioDetailScreenContent((InvestmentPortfolioDetailState) collectAsStateWithLifecycle.getValue(), composeScreensContainerActivity, composer, changedFlags);
        // The error check runs after the content is drawn, so the error display is composed after
        // the screen content in the same pass.
        Throwable error = ((InvestmentPortfolioDetailState) collectAsStateWithLifecycle.getValue()).error;
        if (error != null) {
            composer.startReplaceGroup(-1898848928);
            // The callback is rebuilt only when the view model instance changes, so the error
            // handler keeps the same callback object across recompositions.
            boolean changedInstance = composer.changedInstance(investmentPortfolioDetailViewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ActionTask(investmentPortfolioDetailViewModel, 5);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            investmentPortfolioDetailViewModel.getErrorHandler().ErrorHandlerDisplay(error, composeScreensContainerActivity, null, (kotlin.jvm.functions.Function0) rememberedValue2, composer, changedFlags);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
