/*
 * Supplies the body of the order recipient detail screen as a four-argument composable callback
 * that receives the activity, a lifecycle event, the Composer and change flags. It collects the
 * view model's readOnlyUiState and launches two effects: one resets view state through the string
 * provider from ComposeLocals, and the other works with the result navigator whenever the deleted
 * or saved markers change. The current state and a bound reference to the view model's onAction go
 * to m0.g. When the state holds an error, that error goes to the view model's errorHandler
 * together with a retry action.
 */
package at.melnemex.mbanking.features.orderrecipients.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.features.accountsettings.ActionTask;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.collections.m0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class OrderRecipientDetailEffects implements Function4 {

    public final com.ramcosta.composedestinations.result.ResultBackNavigator resultRecipient;
    public final OrderRecipientDetailViewModel viewModel;

    public OrderRecipientDetailEffects(OrderRecipientDetailViewModel orderRecipientDetailViewModel, com.ramcosta.composedestinations.result.ResultBackNavigator resultRecipient) {
        this.viewModel = orderRecipientDetailViewModel;
        this.resultRecipient = resultRecipient;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object activity, Object it, Object composer, Object i) {
        ComposeScreensContainerActivity activity2 = (ComposeScreensContainerActivity) activity;
        Lifecycle.Event event = (Lifecycle.Event) it;
        Composer composer2 = (Composer) composer;
        // checks both parameters for null and returns the changed flags
        int intValue = androidx.compose.ui.contentcapture.a_2.e((Number) i, activity2, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1189486981, intValue, -1, "at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailScreen.<anonymous> (OrderRecipientDetailScreen.kt:50)");
        }
        MutableState stringProvider = (MutableState) composer2.consume(ComposeLocals.LocalStringProvider);
        OrderRecipientDetailViewModel orderRecipientDetailViewModel = this.viewModel;
        // This body recomposes whenever the flow emits, and each read of collectAsState below
        // takes the latest value.
        State collectAsState = SnapshotStateKt.collectAsState(orderRecipientDetailViewModel.readOnlyUiState, null, composer2, 0, 1);
        Unit unit = Unit.INSTANCE;

        // Each remember block reuses the object stored in its slot unless a key changed or the
        // slot is still empty, so callbacks keep their identity across recompositions.
        composer2.startReplaceGroup(160405872);
        boolean stringProviderChanged = composer2.changed(stringProvider);
        Object resetEffect = composer2.rememberedValue();
        if (stringProviderChanged || resetEffect == Composer.Companion.getEmpty()) {
            resetEffect = new ResetViewStateEffect(stringProvider, null);
            composer2.updateRememberedValue(resetEffect);
        }
        composer2.endReplaceGroup();
        // Because the key is Unit, the effect starts once when this body enters composition, and
        // recomposition does not restart it.
        EffectsKt.LaunchedEffect(unit, (Function2) resetEffect, composer2, 6);
        Boolean recipientDeleted = ((OrderRecipientDetailViewUiState) collectAsState.getValue()).recipientDeleted;
        Boolean recipientSaved = ((OrderRecipientDetailViewUiState) collectAsState.getValue()).recipientSaved;
        composer2.startReplaceGroup(160412865);
        // The non-short-circuit | makes both changed checks run every time, so each one reads its
        // slot even when the first already reports a change.
        boolean backResultChanged = composer2.changed(collectAsState) | composer2.changedInstance(resultRecipient);
        Object backResultEffect = composer2.rememberedValue();
        if (backResultChanged || backResultEffect == Composer.Companion.getEmpty()) {
            backResultEffect = new BackResultEffect(resultRecipient, collectAsState, null);
            composer2.updateRememberedValue(backResultEffect);
        }
        composer2.endReplaceGroup();
        // The effect restarts whenever either Boolean differs from the previous composition, e.g.
        // recipientDeleted going from null to true.
        EffectsKt.LaunchedEffect(recipientDeleted, recipientSaved, (Function2) backResultEffect, composer2, 0);
        OrderRecipientDetailViewUiState orderRecipientDetailViewUiState = (OrderRecipientDetailViewUiState) collectAsState.getValue();
        composer2.startReplaceGroup(160422024);
        boolean viewModelChanged = composer2.changedInstance(orderRecipientDetailViewModel);
        Object onAction = composer2.rememberedValue();
        if (viewModelChanged || onAction == Composer.Companion.getEmpty()) {
            // This reference has arity 1 and is bound to this view model; it is rebuilt only when
            // the view model instance changes.
            onAction = new OnActionReference(1, orderRecipientDetailViewModel, OrderRecipientDetailViewModel.class, "onAction",
                    "onAction(Lat/melnemex/mbanking/features/orderrecipients/detail/OrderRecipientDetailViewUiAction;)V", 0);
            composer2.updateRememberedValue(onAction);
        }
        composer2.endReplaceGroup();
        m0.g(orderRecipientDetailViewUiState, (Function1) (KFunction) onAction, composer2, 0);
        Throwable th = ((OrderRecipientDetailViewUiState) collectAsState.getValue()).error;
        // The group below exists in the slot table only while an error is present.
        if (th != null) {
            composer2.startReplaceGroup(-1176934995);
            boolean retryChanged = composer2.changedInstance(orderRecipientDetailViewModel);
            Object retryAction = composer2.rememberedValue();
            if (retryChanged || retryAction == Composer.Companion.getEmpty()) {
                retryAction = new ActionTask(orderRecipientDetailViewModel, 6);
                composer2.updateRememberedValue(retryAction);
            }
            composer2.endReplaceGroup();
            // Shifting by 3 and masking with 112 moves the activity's flag bits (bits 1–3) into
            // the second parameter's slot (bits 4–6), e.g. flags 6 give 48.
            orderRecipientDetailViewModel.errorHandler.handleError(th, activity2, null, (Function0) retryAction, composer2, (intValue << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }


}
