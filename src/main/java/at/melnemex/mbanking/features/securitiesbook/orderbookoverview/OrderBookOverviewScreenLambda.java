/*
 * Renders the order book overview screen for one activity. It collects the view model's uiState,
 * launches a one-time effect with the string provider, passes the state, navigator, a remembered
 * onAction reference, title and activity to OrderBookOverviewScreenContent, and sends any error in
 * the state to the view model's error handler. The lifecycle event is accepted but never read.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview;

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
import kotlinx.coroutines.flow.Flow;

public final class OrderBookOverviewScreenLambda implements Function4 {
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;
    public final String $title;

    public final OrderBookOverviewViewModel viewModel;


    public OrderBookOverviewScreenLambda(OrderBookOverviewViewModel viewModel, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, String str) {
        this.viewModel = viewModel;
        this.$navigator = navigator;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) object;
        Lifecycle.Event event = (Lifecycle.Event) object2;
        Composer composer = (Composer) object3;
        // validates both arguments and reads the changed flags
        int i = androidx.compose.ui.contentcapture.a_2.e((Number) object4, activity, "activity", event, "$unused$var$");
        // Delegates to the typed overload below, which does all the work.
        return invoke(activity, event, composer, i);
    }

    public final Object invoke(ComposeScreensContainerActivity activity, Lifecycle.Event unused$var$, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2135071999, i, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewScreen.<anonymous> (OrderBookOverviewScreen.kt:74)");
        }
        // Until the flow emits, a new OrderBookOverviewState(false, 63) is shown; collection runs
        // only while the lifecycle permits, with library defaults for owner, minimum state and
        // context.
        final State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) this.viewModel.uiState, new OrderBookOverviewState(false, 63), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 48, 14);
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        composer.startReplaceGroup(514688773);
        // Only the string provider is a key here, so the effect block is rebuilt only when that
        // local changes.
        boolean changed = composer.changed(mutableState);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new OrderBookOverviewScreenEffect(mutableState, null);
            composer.updateRememberedValue(rememberedValue);
        }
        Function2 unit = (Function2) rememberedValue;
        composer.endReplaceGroup();
        // The null key starts the effect once on entering composition; a rebuilt block does not
        // restart it.
        EffectsKt.LaunchedEffect((Object) null, unit, composer, 6);
        OrderBookOverviewState value = (OrderBookOverviewState) collectAsStateWithLifecycle.getValue();
        composer.startReplaceGroup(514697426);
        final OrderBookOverviewViewModel orderBookOverviewViewModel2 = this.viewModel;
        boolean changedInstance = composer.changedInstance(orderBookOverviewViewModel2);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Remembered per view model instance, giving the content a stable onAction callback
            // across recompositions.
            rememberedValue2 = new ActionHandlerReference(1, orderBookOverviewViewModel2, OrderBookOverviewViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/securitiesbook/orderbookoverview/OrderBookOverviewActions;)V", 0);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function1 function1 = (Function1) rememberedValue2;
        composer.endReplaceGroup();
        // 57344 & (i << 12) moves the activity's flag bits from bits 1 to 3 into bits 13 to 15,
        // the slot of the fifth argument; for example i 4 becomes 16384.
        OrderBookOverviewScreens.OrderBookOverviewScreenContent(value, this.$navigator, function1, this.$title, activity, composer, 57344 & (i << 12));
        // Read after the content call, so the current error decides whether the error branch and
        // its remembered slot exist in this composition.
        Throwable error = ((OrderBookOverviewState) collectAsStateWithLifecycle.getValue()).error;
        if (error != null) {
            composer.startReplaceGroup(193501647);
            boolean changed2 = composer.changedInstance(this.viewModel);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                // An ActionTask on this view model is kept until the view model instance changes
                // and goes to ShowError as its Function0.
                rememberedValue3 = new ActionTask(this.viewModel, 9);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            // (i << 3) & 112 moves the same activity bits into ShowError's second slot, as the
            // activity is its second argument.
            this.viewModel.errorHandler.ShowError(error, activity, null, (Function0) rememberedValue3, composer, (i << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
