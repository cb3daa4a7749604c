/*
 * Composes the order-recipient list screen for an activity. It collects the view model's state and
 * publishes a new AppBarState into the MutableState read from ComposeLocals.LocalStringProvider.
 * It then registers a navigation-result listener, renders OrderRecipientListScreenContent, and
 * shows any error in the state through the view model's error handler. Every callback it hands out
 * is remembered and rebuilt only when the view model instance changes. ContentLambda receives the
 * same collected state, so the toolbar and the list read the same source.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.ui.states.AppBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class ScreenLambda implements Function4 {

    public final OrderRecipientsViewModel viewModel;
    public final com.ramcosta.composedestinations.result.ResultRecipient resultNavigator;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator;

    public ScreenLambda(OrderRecipientsViewModel viewModel, com.ramcosta.composedestinations.result.ResultRecipient resultNavigator, com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator) {
        this.viewModel = viewModel;
        this.resultNavigator = resultNavigator;
        this.destinationsNavigator = destinationsNavigator;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) arg0;
        // The event is used only in the non-null check below.
        Lifecycle.Event event = (Lifecycle.Event) arg1;
        Composer composer = (Composer) arg2;
        // Checks the non-null parameters and yields the changed flags.
        int changed = androidx.compose.ui.contentcapture.a_2.e((Number) arg3, activity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-60186532, changed, -1, "at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListScreen.<anonymous> (OrderRecipientListScreen.kt:54)");
        }
        // The composition local holds a MutableState, and the write below replaces the whole app
        // bar setup on each pass through this body.
        MutableState appBarState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        OrderRecipientsViewModel viewModel = this.viewModel;
        // Each later call to state.getValue() reads the state's current value at that point.
        State state = SnapshotStateKt.collectAsState(viewModel.getState(), null, composer, 0, 1);
        boolean isSearchActive = ((OrderRecipientListViewUiState) state.getValue()).isSearchActive();
        // The app bar gets TitleLambda for its title and the current search flag. It also gets
        // ContentLambda as a remembered composable lambda under 1939586658, the same key
        // ContentLambda traces with. The actions come from orderRecipientListAppBarActions.
        appBarState.setValue(new AppBarState(TitleLambda.INSTANCE, false, isSearchActive, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1939586658, true, new ContentLambda(viewModel, state), composer, 54), false, (Function4) OrderRecipientListAppBarContentKt.orderRecipientListAppBarActions(viewModel), false, null, false));
        composer.startReplaceGroup(-1403787786);
        boolean z3 = composer.changedInstance(viewModel);
        Object object = composer.rememberedValue();
        // The listener is rebuilt only when the view model instance changed or nothing has been
        // remembered yet.
        if (z3 || object == Composer.Companion.getEmpty()) {
            object = (Function1<Object, Object>) result -> {
                // Each result creates a new RecipientListCallback and forwards the NavResult to
                // its onResult.
                new RecipientListCallback(viewModel).onResult((com.ramcosta.composedestinations.result.NavResult) result);
                return kotlin.Unit.INSTANCE;
            };
            composer.updateRememberedValue(object);
        }
        Function1 tmp9 = (Function1) object;
        composer.endReplaceGroup();
        // onNavResult runs on every pass, and the remembered listener keeps the reference it
        // receives stable.
        resultNavigator.onNavResult(tmp9, composer, 0);
        OrderRecipientListViewUiState value = (OrderRecipientListViewUiState) state.getValue();
        composer.startReplaceGroup(-1403771128);
        OrderRecipientsViewModel actionViewModel = this.viewModel;
        boolean z = composer.changedInstance(actionViewModel);
        Object object2 = composer.rememberedValue();
        if (z || object2 == Composer.Companion.getEmpty()) {
            // Any action is cast to OrderRecipientListViewUiAction and passed straight to
            // onAction; any other object fails the cast with ClassCastException.
            Function1<Object, Object> reference = action -> {
                actionViewModel.onAction((OrderRecipientListViewUiAction) action);
                return kotlin.Unit.INSTANCE;
            };
            composer.updateRememberedValue(reference);
            object2 = reference;
        }
        Function1 viewModel2 = (Function1) object2;
        composer.endReplaceGroup();
        // Unlike the previews, this call passes the real destinationsNavigator and a changed mask
        // of 0.
        com.google.mlkit.vision.common.internal.CommonUtilsKt.OrderRecipientListScreenContent(value, viewModel2, destinationsNavigator, composer, 0);
        Throwable error = ((OrderRecipientListViewUiState) state.getValue()).getError();
        // The error group is composed only while the state holds an error, and a later state
        // without one drops it from the composition.
        if (error != null) {
            composer.startReplaceGroup(879798315);
            boolean z2 = composer.changedInstance(viewModel);
            Object object3 = composer.rememberedValue();
            if (z2 || object3 == Composer.Companion.getEmpty()) {
                // Index 0 makes the dismiss callback send DismissError.
                object3 = new ActionDispatchLambda(viewModel, 0);
                composer.updateRememberedValue(object3);
            }
            Function0 tmp23 = (Function0) object3;
            composer.endReplaceGroup();
            // The shift moves the changed bits of activity, the first parameter here, into the
            // slot of the second parameter, where activity is passed. For example, a changed value
            // of 6 becomes 48, which the 112 mask keeps.
            viewModel.getErrorHandler().ErrorHandlerDisplay(error, activity, null, tmp23, composer, (changed << 3) & 112);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
