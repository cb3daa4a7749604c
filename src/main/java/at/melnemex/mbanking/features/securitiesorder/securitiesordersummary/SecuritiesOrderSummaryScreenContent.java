/*
 * Builds the securities order summary screen body as a function of activity, lifecycle event,
 * Composer and changed flags. It collects the view model's state flow into Compose State starting
 * from a default SecuritiesOrderSummaryState, and launches an effect that receives the string
 * provider, that State and the activity. It then passes the current state, a cached onAction
 * reference, the navigator and the activity to c_2.h. When the state holds an error, the view
 * model's error handler is composed with a cached dismiss action.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary;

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

public final class SecuritiesOrderSummaryScreenContent implements Function4 {
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;
    public final SecuritiesOrderSummaryViewModel $viewModel;

    public SecuritiesOrderSummaryScreenContent(SecuritiesOrderSummaryViewModel securitiesOrderSummaryViewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.$viewModel = securitiesOrderSummaryViewModel;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj_2, Object obj_3, Object obj_4) {
        final ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event event = (Lifecycle.Event) obj_2;
        Composer composer = (Composer) obj_3;
        // null-checks the activity and event and returns the changed flags
        int changed = androidx.compose.ui.contentcapture.a_2.e((Number) obj_4, activity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-537629937, changed, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryScreen.<anonymous> (SecuritiesOrderSummaryScreen.kt:69)");
        }
        SecuritiesOrderSummaryViewModel viewModel = this.$viewModel;
        // The default SecuritiesOrderSummaryState is shown until the view model's flow emits its
        // first value.
        final State state = FlowExtKt.collectAsStateWithLifecycle((Flow) viewModel.state, (Object) new SecuritiesOrderSummaryState(0, 1048575), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 48, 14);
        MutableState str = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        composer.startReplaceGroup(-579574018);
        // The activity is also a key here, so a new activity instance rebuilds the effect lambda,
        // as does a new string provider or State object.
        boolean invalid = composer.changed(str) | composer.changed(state) | composer.changedInstance(activity);
        Object effect = composer.rememberedValue();
        if (invalid || effect == Composer.Companion.getEmpty()) {
            effect = new SummaryStateInitializer(str, state, activity, null);
            composer.updateRememberedValue(effect);
        }
        Function2 effectBlock = (Function2) effect;
        composer.endReplaceGroup();
        // Keyed on null, the effect starts once on entering composition; a rebuilt effectBlock
        // does not restart it.
        EffectsKt.LaunchedEffect((Object) null, effectBlock, composer, 6);
        // Reading the State here makes this scope recompose on each new emission.
        SecuritiesOrderSummaryState summaryState = (SecuritiesOrderSummaryState) state.getValue();
        composer.startReplaceGroup(-579528539);
        SecuritiesOrderSummaryViewModel securitiesOrderSummaryViewModel = this.$viewModel;
        boolean invalid2 = composer.changedInstance(securitiesOrderSummaryViewModel);
        Object onActionReference = composer.rememberedValue();
        // The onAction reference is cached per view model instance, so the same function object is
        // passed on each recomposition.
        if (invalid2 || onActionReference == Composer.Companion.getEmpty()) {
            onActionReference = new SummaryEventReference(1, securitiesOrderSummaryViewModel, SecuritiesOrderSummaryViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/securitiesorder/securitiesordersummary/SecuritiesOrderSummaryActions;)V", 0);
            composer.updateRememberedValue(onActionReference);
        }
        KFunction onAction = (KFunction) onActionReference;
        composer.endReplaceGroup();
        // Shifting left by 9 and masking with 0x1c00 moves the activity's flag bits 1-3 into bits
        // 10-12, the slot of the fourth argument, e.g. changed 0x02 becomes 0x400.
        com.huawei.secure.android.common.ssl.util.c_2.h(summaryState, (Function1) onAction, this.$navigator, activity, composer, changed << 9 & 0x1c00);
        Throwable error = ((SecuritiesOrderSummaryState) state.getValue()).error;
        if (error != null) {
            // This group is opened only while an error exists, so the dismiss action is remembered
            // only for that time.
            composer.startReplaceGroup(36903367);
            boolean invalid3 = composer.changedInstance(viewModel);
            Object dismissAction = composer.rememberedValue();
            if (invalid3 || dismissAction == Composer.Companion.getEmpty()) {
                // Rebuilt only when the view model instance changes; it holds the view model with
                // id 15.
                dismissAction = new ActionTask(viewModel, 15);
                composer.updateRememberedValue(dismissAction);
            }
            Function0 functions = (Function0) dismissAction;
            composer.endReplaceGroup();
            // Shifting left by 3 and masking with 0x70 places the activity's flags in the slot of
            // handleError's second argument, e.g. 0x06 becomes 0x30.
            viewModel.errorHandler.handleError(error, activity, null, functions, composer, changed << 3 & 0x70);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
