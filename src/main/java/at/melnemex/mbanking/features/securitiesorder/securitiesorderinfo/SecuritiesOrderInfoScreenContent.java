/*
 * Builds the securities order info screen body as a four-argument function of activity, lifecycle
 * event, Composer and changed flags. It collects the view model's uiStateFlow as lifecycle-aware
 * State starting from a default SecuritiesOrderInfoState, launches an effect with the string
 * provider and that State, renders the sections with a cached reference to the view model's
 * onAction, and registers a navigation result listener. When the current state carries an error,
 * the view model's error handler is composed with a cached dismiss action. Each callback is kept
 * in the Composer's remembered slots and rebuilt only when its inputs change or the slot is still
 * empty.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.flow.Flow;

public final class SecuritiesOrderInfoScreenContent implements Function4 {
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;
    public final SecuritiesOrderInfoViewModel $viewModel;
    /**
     * Delivers results from screens opened from here; its listener is registered on every run of
     * invoke.
     */
    public final com.ramcosta.composedestinations.result.ResultRecipient resultRecipient;

    public SecuritiesOrderInfoScreenContent(SecuritiesOrderInfoViewModel securitiesOrderInfoViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, com.ramcosta.composedestinations.result.ResultRecipient resultRecipient) {
        this.$viewModel = securitiesOrderInfoViewModel;
        this.$navigator = navigator;
        this.resultRecipient = resultRecipient;
    }

    @Override
    public final Object invoke(Object obj, Object obj_2, Object obj_3, Object obj_4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event event = (Lifecycle.Event) obj_2;
        Composer composer = (Composer) obj_3;
        // null-checks the activity and event and returns the changed flags
        int changed = androidx.compose.ui.contentcapture.a_2.e((Number) obj_4, activity, "activity", event, "$unused$var$");
        // Start and end of tracing are both guarded by the same check, so they stay paired for
        // each call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-603656237, changed, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoScreen.<anonymous> (SecuritiesOrderInfoScreen.kt:87)");
        }
        SecuritiesOrderInfoViewModel viewModel = this.$viewModel;
        // The default SecuritiesOrderInfoState is shown until uiStateFlow emits its first value.
        final State state = FlowExtKt.collectAsStateWithLifecycle((Flow) viewModel.uiStateFlow, (Object) new SecuritiesOrderInfoState(false, null, null, null, null, null, null, null, false, false, 0, 16777215), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 48, 14);
        MutableState str = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        // Each startReplaceGroup has a matching endReplaceGroup, keeping the remembered slot in a
        // stable place across recompositions.
        composer.startReplaceGroup(-1320943490);
        boolean invalid = composer.changed(str) | composer.changed(state);
        Object effect = composer.rememberedValue();
        // The effect lambda is rebuilt when the string provider or the State object changes, or on
        // first composition when the slot still holds the empty marker.
        if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = new SecuritiesOrderInfoLambda(str, state, null);
            composer.updateRememberedValue(effect);
        }
        Function2 effectBlock = (Function2) effect;
        composer.endReplaceGroup();
        // Keyed on null, the effect starts once on entering composition and is not restarted when
        // effectBlock is rebuilt later.
        EffectsKt.LaunchedEffect((Object) null, effectBlock, composer, 6);
        // Reading the State here ties this scope to it, so each new emission recomposes the
        // screen.
        SecuritiesOrderInfoState securitiesOrderInfoState = (SecuritiesOrderInfoState) state.getValue();
        composer.startReplaceGroup(-1320920059);
        SecuritiesOrderInfoViewModel securitiesOrderInfoViewModel = this.$viewModel;
        boolean invalid2 = composer.changedInstance(securitiesOrderInfoViewModel);
        Object onActionReference = composer.rememberedValue();
        if (invalid2 || onActionReference == Composer.Companion.getEmpty()) {
            // Cached per view model instance, so the sections receive the same function object
            // across recompositions instead of a new one each time.
            onActionReference = new ViewModelMethodReference(1, securitiesOrderInfoViewModel, SecuritiesOrderInfoViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/securitiesorder/securitiesorderinfo/SecuritiesOrderInfoActions;)V", 0);
            composer.updateRememberedValue(onActionReference);
        }
        KFunction onAction = (KFunction) onActionReference;
        composer.endReplaceGroup();
        SecuritiesOrderInfoSections.securitiesOrderInfoScreenContent(securitiesOrderInfoState, (Function1) onAction, this.$navigator, composer, 0, 0);
        composer.startReplaceGroup(-1320917194);
        boolean invalid3 = composer.changedInstance(viewModel);
        Object resultListener = composer.rememberedValue();
        if (invalid3 || resultListener == Composer.Companion.getEmpty()) {
            // The result listener is built around the view model with id 0 and rebuilt only when
            // the view model instance changes.
            resultListener = new OrderInfoResultHandler(viewModel, 0);
            composer.updateRememberedValue(resultListener);
        }
        Function1 onResult = (Function1) resultListener;
        composer.endReplaceGroup();
        // Being composable, this call must run in the same position in every composition to keep
        // its remembered slots aligned.
        this.resultRecipient.onNavResult(onResult, composer, 0);
        Throwable error = ((SecuritiesOrderInfoState) state.getValue()).error;
        if (error != null) {
            // This group is only opened while an error exists, so the dismiss action is remembered
            // only for that time.
            composer.startReplaceGroup(1093758276);
            boolean invalid4 = composer.changedInstance(viewModel);
            Object dismissAction = composer.rememberedValue();
            if (invalid4 || dismissAction == Composer.Companion.getEmpty()) {
                dismissAction = new ActionTask(viewModel, 14);
                composer.updateRememberedValue(dismissAction);
            }
            Function0 functions = (Function0) dismissAction;
            composer.endReplaceGroup();
            // Shifting left by 3 and masking with 0x70 moves the activity's flag bits 1-3 into
            // bits 4-6, the slot of handleError's second argument, e.g. changed 0x06 gives 0x30.
            viewModel.errorHandler.handleError(error, activity, null, functions, composer, changed << 3 & 0x70);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
