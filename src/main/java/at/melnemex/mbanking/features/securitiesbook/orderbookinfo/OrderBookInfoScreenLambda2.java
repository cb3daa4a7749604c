/*
 * Renders the order book info screen for one activity and lifecycle event. It collects the view
 * model's uiState as Compose state, launches a one-time effect holding the string provider, view
 * model, order state and account, passes the current state and a remembered onAction reference to
 * OrderBookInfoScreenContent, and, when the state carries an error, hands it to the view model's
 * error handler. Remembered objects sit in replace groups so their slot positions stay stable
 * across recompositions.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import at.melnemex.mbanking.business.models.InvestmentOrderState;
import at.melnemex.mbanking.features.accountsettings.ActionTask;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.models.Account;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.Flow;

public final class OrderBookInfoScreenLambda2 implements Function4 {
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;
    public final Account $account;
    public final InvestmentOrderState $orderState;

    public final OrderBookInfoViewModel viewModel;

    public OrderBookInfoScreenLambda2(
            OrderBookInfoViewModel viewModel,
            InvestmentOrderState investmentOrderState,
            Account account,
            com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator
    ) {
        this.viewModel = viewModel;
        this.$orderState = investmentOrderState;
        this.$account = account;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments arrive untyped: activity, lifecycle event, composer and boxed change
        // flags, in that order.
        ComposeScreensContainerActivity composeScreensContainerActivity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event event = (Lifecycle.Event) obj2;
        Composer composer = (Composer) obj3;
        // validates both arguments and reads the changed flags
        int intValue = androidx.compose.ui.contentcapture.a_2.e((Number) obj4, composeScreensContainerActivity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1960592785, intValue, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoScreen.<anonymous> (OrderBookInfoScreen.kt:75)");
        }
        final OrderBookInfoViewModel orderBookInfoViewModel = this.viewModel;
        // The view model's uiState is collected only while the lifecycle allows it, and a fresh
        // OrderBookInfoUiState is shown until the first emission; the null arguments take their
        // library defaults.
        final State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle((Flow) orderBookInfoViewModel.uiState, new OrderBookInfoUiState(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 14);
        // The string provider comes from a composition local, so this content reads that local's
        // current value on each composition.
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        composer.startReplaceGroup(1090889194);
        // A change in any of the string provider, view model, order state or account makes the
        // remembered effect block get rebuilt below; otherwise the earlier instance is reused.
        boolean changedInstance = composer.changed(mutableState) | composer.changedInstance(orderBookInfoViewModel) | composer.changedInstance(this.$orderState) | composer.changedInstance(this.$account);
        final InvestmentOrderState investmentOrderState = this.$orderState;
        final Account account = this.$account;
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new OrderBookInfoScreenEffect(mutableState, this.viewModel, investmentOrderState, account, null);
            composer.updateRememberedValue(rememberedValue);
        }
        Function2 unit = (Function2) rememberedValue;
        composer.endReplaceGroup();
        // Keyed on null, so the effect starts once when this content enters composition and is not
        // restarted when the block above is replaced.
        EffectsKt.LaunchedEffect((Object) null, unit, composer, 6);
        OrderBookInfoUiState value = (OrderBookInfoUiState) collectAsStateWithLifecycle.getValue();
        composer.startReplaceGroup(1090898172);
        OrderBookInfoViewModel invoke2 = this.viewModel;
        boolean changedInstance2 = composer.changedInstance(invoke2);
        rememberedValue = composer.rememberedValue();
        if (changedInstance2 || rememberedValue == Composer.Companion.getEmpty()) {
            final Object obj5 = this.viewModel;
            // Wraps the view model's onAction as a one-argument function, remembered per view
            // model so the content gets the same callback across recompositions.
            rememberedValue = new OrderBookEventFunction(1, obj5, OrderBookInfoViewModel.class, "onAction", "onAction(Lat/melnemex/mbanking/features/securitiesbook/orderbookinfo/OrderBookInfoActions;)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        OrderBookInfoScreenKt.OrderBookInfoScreenContent(value, (Function1) rememberedValue, this.$navigator, composer, 0);
        // The state is read again after the content call; a non-null error switches on the error
        // branch, which adds its own group of remembered slots.
        Throwable error = ((OrderBookInfoUiState) collectAsStateWithLifecycle.getValue()).getError();
        if (error != null) {
            composer.startReplaceGroup(-2005530027);
            invoke2 = orderBookInfoViewModel;
            boolean changed = composer.changedInstance(invoke2);
            rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // An ActionTask on this view model goes to ShowError as its Function0 argument and
                // is kept until the view model instance changes.
                rememberedValue = new ActionTask(invoke2, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // (intValue << 3) & 112 moves the activity's flag bits from bits 1 to 3 into bits 4 to
            // 6, the slot of ShowError's second argument; for example intValue 4 becomes 32.
            invoke2.errorHandler.ShowError(error, composeScreensContainerActivity, null, (Function0) rememberedValue, composer, (intValue << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
