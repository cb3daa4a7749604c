/*
 * Renders the order book search screen for a given activity and lifecycle event. It collects the
 * view model's state and passes it to c_2.f along with a remembered onAction reference and the
 * navigator. It starts a one-time effect on the local string provider and registers from-date and
 * to-date result listeners. When the current state holds an error, it shows that error through the
 * view model's error handler with a dismiss action. Each callback is remembered in its own replace
 * group and rebuilt only when its input changes.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch;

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
import kotlin.reflect.KFunction;
import kotlinx.coroutines.flow.Flow;

public final class OrderBookSearchScreenContent implements Function4 {
    public final OrderBookSearchViewModel viewModel;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    /**
     * Source of from-date navigation results, paired with the listener built with index 0;
     * toDateRecipient receives the one built with index 1.
     */
    public final com.ramcosta.composedestinations.result.ResultRecipient fromDateRecipient;
    public final com.ramcosta.composedestinations.result.ResultRecipient toDateRecipient;

    public OrderBookSearchScreenContent(OrderBookSearchViewModel viewModel,
            com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator,
            com.ramcosta.composedestinations.result.ResultRecipient fromDateRecipient,
            com.ramcosta.composedestinations.result.ResultRecipient toDateRecipient) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.fromDateRecipient = fromDateRecipient;
        this.toDateRecipient = toDateRecipient;
    }

    /**
     * Takes the activity, an unused lifecycle event, the Composer and the caller's change flags,
     * and returns Unit.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) o;
        Lifecycle.Event event = (Lifecycle.Event) o1;
        Composer composer = (Composer) o2;
        // The resulting change flags are reused for the trace call and, after shifting, for the
        // error handler call below.
        int dirty = androidx.compose.ui.contentcapture.a_2.e((Number) o3, activity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1043791248, dirty, -1,
                    "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchScreen.<anonymous> (OrderBookSearchScreen.kt:63)");
        }
        OrderBookSearchViewModel viewModel = this.viewModel;
        // The new OrderBookSearchState is shown until the flow first emits. Collection follows
        // the lifecycle, so updates pause while the screen is inactive.
        State state = FlowExtKt.collectAsStateWithLifecycle((Flow) viewModel.state, (Object) new OrderBookSearchState(),
                (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);
        OrderBookSearchState viewState = (OrderBookSearchState) state.getValue();
        composer.startReplaceGroup(1206703312);
        OrderBookSearchViewModel actionTarget = this.viewModel;
        // The onAction reference is rebuilt only when the view model instance changes or nothing
        // has been stored yet, so recompositions reuse the same callback object.
        boolean changedInstance = composer.changedInstance(actionTarget);
        Object rememberedAction = composer.rememberedValue();
        if (changedInstance || rememberedAction == Composer.Companion.getEmpty()) {
            OnActionReference reference = new OnActionReference(1, actionTarget, OrderBookSearchViewModel.class, "onAction",
                    "onAction(Lat/melnemex/mbanking/features/securitiesbook/orderbooksearch/OrderBookSearchActions;)V",
                    0);
            composer.updateRememberedValue(reference);
            rememberedAction = reference;
        }
        KFunction onAction = (KFunction) rememberedAction;
        composer.endReplaceGroup();
        com.huawei.secure.android.common.ssl.util.c_2.f(viewState, (Function1) onAction, navigator, composer, 0);
        // Reads the current LocalStringProvider value; if a different state object arrives, the
        // remembered effect below is created anew.
        MutableState localState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(1206707996);
        boolean changed = composer.changed(localState);
        Object rememberedEffect = composer.rememberedValue();
        if (changed || rememberedEffect == Composer.Companion.getEmpty()) {
            rememberedEffect = new LocalStateEffect(localState, null);
            composer.updateRememberedValue(rememberedEffect);
        }
        Function2 effect = (Function2) rememberedEffect;
        composer.endReplaceGroup();
        // With Unit as the key, the effect starts once when this content enters composition; a
        // newer effect object remembered after localState changes does not restart it.
        EffectsKt.LaunchedEffect(unit, effect, composer, 6);
        composer.startReplaceGroup(1206714086);
        boolean changedInstance1 = composer.changedInstance(viewModel);
        Object rememberedFromListener = composer.rememberedValue();
        if (changedInstance1 || rememberedFromListener == Composer.Companion.getEmpty()) {
            // Index 0 marks this listener for the from date; the otherwise identical listener
            // below uses index 1 and is attached to toDateRecipient.
            rememberedFromListener = new DateResultListener(viewModel, 0);
            composer.updateRememberedValue(rememberedFromListener);
        }
        Function1 fromDateListener = (Function1) rememberedFromListener;
        composer.endReplaceGroup();
        this.fromDateRecipient.onNavResult(fromDateListener, composer, 0);
        composer.startReplaceGroup(1206725931);
        boolean changedInstance2 = composer.changedInstance(viewModel);
        Object rememberedToListener = composer.rememberedValue();
        if (changedInstance2 || rememberedToListener == Composer.Companion.getEmpty()) {
            rememberedToListener = new DateResultListener(viewModel, 1);
            composer.updateRememberedValue(rememberedToListener);
        }
        Function1 toDateListener = (Function1) rememberedToListener;
        composer.endReplaceGroup();
        toDateRecipient.onNavResult(toDateListener, composer, 0);
        Throwable error = ((OrderBookSearchState) state.getValue()).error;
        // With no error, no handler is shown and no dismiss callback is remembered, since this
        // group is entered only while an error is present.
        if (error != null) {
            composer.startReplaceGroup(-356346837);
            boolean changedInstance3 = composer.changedInstance(viewModel);
            Object rememberedDismiss = composer.rememberedValue();
            if (changedInstance3 || rememberedDismiss == Composer.Companion.getEmpty()) {
                rememberedDismiss = new ActionTask(viewModel, 10);
                composer.updateRememberedValue(rememberedDismiss);
            }
            kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) rememberedDismiss;
            composer.endReplaceGroup();
            // The shift moves the activity's change bits (mask 0xE) into the 0x70 slot that show
            // uses for its second argument, the activity; for example, dirty 6 becomes 48.
            viewModel.errorHandler.show(error, activity, null, onDismiss, composer, dirty << 3 & 0x70);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Unit is returned because the content yields no value; the screen is produced through the
        // calls above.
        return unit;
    }
}
