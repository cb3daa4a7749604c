/*
 * Acts as the lifecycle-aware body of the investor profile screen and is called with the activity,
 * a lifecycle event, the composer and change flags. On each composition it registers a remembered
 * ActionDispatchFunction bound to the view model as the navigation result listener and collects
 * the view model's UI state as Compose state. It then launches a one-time effect that runs
 * SetLoadingStateEffect with the string provider. Next it passes the state, an action callback
 * bound to the view model, the navigator and the activity to the screen content. When the current
 * state holds an error, it shows the view model's error handler with a remembered dismiss
 * callback.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import at.melnemex.mbanking.activities.ActionDispatchFunction;
import at.melnemex.mbanking.features.accountsettings.ActionTask;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;

public final class InvestorProfileContent implements Function4 {
    public final com.ramcosta.composedestinations.result.ResultRecipient resultHandler;
    public final InvestorProfileViewModel viewModel;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;

    public InvestorProfileContent(com.ramcosta.composedestinations.result.ResultRecipient resultHandler, InvestorProfileViewModel investorProfileViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.resultHandler = resultHandler;
        this.viewModel = investorProfileViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) p0;
        Lifecycle.Event event = (Lifecycle.Event) p1;
        Composer composer = (Composer) p2;
        int $changed = androidx.compose.ui.contentcapture.a_2.e((Number) p3, activity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-706970119, $changed, -1, "at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileScreen.<anonymous> (InvestorProfileScreen.kt:60)");
        }
        MutableState stringProvider = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);

        composer.startReplaceGroup(1933435720);
        InvestorProfileViewModel viewModel = this.viewModel;
        boolean viewModelChanged = composer.changedInstance(viewModel);
        Object resultListener = composer.rememberedValue();
        // The listener is rebuilt only on first composition or when the view model instance
        // changes, so onNavResult receives a stable function across recompositions.
        if (viewModelChanged || resultListener == Composer.Companion.getEmpty()) {
            resultListener = new ActionDispatchFunction(viewModel, 7);
            composer.updateRememberedValue(resultListener);
        }
        Function1 composable = (Function1) resultListener;
        composer.endReplaceGroup();
        // The result recipient receives the listener on every composition, so results returned
        // from a destination opened from this screen are delivered to it.
        this.resultHandler.onNavResult(composable, composer, 0);
        // Until the flow emits, a default InvestorProfileState is used, so getValue and getError
        // below never read from null.
        State state = FlowExtKt.collectAsStateWithLifecycle((Flow) viewModel.getUiStateFlow(), (Object) new InvestorProfileState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(1933446879);
        boolean stringProviderChanged = composer.changed(stringProvider);
        Object loadingEffect = composer.rememberedValue();
        if (stringProviderChanged || loadingEffect == Composer.Companion.getEmpty()) {
            // The effect body runs SetLoadingStateEffect synchronously inside the launched
            // coroutine and never suspends; the lambda is rebuilt only when the string provider
            // state object changes.
            loadingEffect = (Function2<Object, Object, Object>) (scope, cont) -> {
                new SetLoadingStateEffect(stringProvider).invoke();
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(loadingEffect);
        }
        Function2 anon2 = (Function2) loadingEffect;
        composer.endReplaceGroup();
        // Keyed on Unit, which never changes, the effect starts once when this body enters
        // composition and is not relaunched if a rebuilt lambda is remembered later.
        EffectsKt.LaunchedEffect(unit, anon2, composer, 6);
        InvestorProfileState investorProfileState = (InvestorProfileState) state.getValue();
        composer.startReplaceGroup(1933454283);
        boolean viewModelChanged1 = composer.changedInstance(viewModel);
        Object onAction = composer.rememberedValue();
        // Remembering the InvestorProfileActionReference keeps the action callback's identity
        // stable, so the screen content does not see a changed argument on every recomposition.
        if (viewModelChanged1 || onAction == Composer.Companion.getEmpty()) {
            onAction = new InvestorProfileActionReference(viewModel);
            composer.updateRememberedValue(onAction);
        }
        composer.endReplaceGroup();
        // Shifting by 9 and masking with 7168 moves the activity's change flags from this body's
        // first parameter slot into the fourth slot, which matches activity's position in this
        // call.
        _COROUTINE.AppUtils.INSTANCE.InvestorProfileScreenContent(investorProfileState, (Function1) onAction, this.navigator, activity, composer, ($changed << 9) & 7168);
        Throwable error = ((InvestorProfileState) state.getValue()).getError();
        // The error branch lives in its own replace group, so its remembered dismiss callback
        // occupies slots only while an error is present.
        if (error != null) {
            composer.startReplaceGroup(-640818170);
            boolean viewModelChanged2 = composer.changedInstance(viewModel);
            Object dismissAction = composer.rememberedValue();
            if (viewModelChanged2 || dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = new ActionTask(viewModel, 12);
                composer.updateRememberedValue(dismissAction);
            }
            Function0 anon3 = (Function0) dismissAction;
            composer.endReplaceGroup();
            // Activity is the second argument here, so its flags are shifted by 3 and masked with
            // 112 to land in the second parameter slot.
            viewModel.getErrorHandler().ErrorHandlerDisplay(error, activity, null, anon3, composer, ($changed << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        return unit;
    }
}
