/*
 * Renders the search toolbar that ScreenLambda places in the app bar. It reads the current query
 * from the state that ScreenLambda collected, then builds two callbacks that are remembered per
 * view model instance and hands both to SearchToolbar. Text changes go through a new
 * RecipientListCallback to onSearchTextChanged. The no-argument callback sends ClearSearch through
 * ActionDispatchLambda with index 1.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import at.melnemex.mbanking.ui.component.ToolbarAppbarKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final OrderRecipientsViewModel viewModel;
    public final State stateHolder;

    public ContentLambda(OrderRecipientsViewModel viewModel, State stateHolder) {
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The body is skipped when the low two bits of the changed flags equal 2 and the composer
        // allows skipping, so an unchanged toolbar is not composed again.
        if ((3 & ((Number) arg1).intValue()) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1939586658, ((Number) arg1).intValue(), -1, "at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListScreen.<anonymous>.<anonymous> (OrderRecipientListScreen.kt:67)");
            }
            String searchQuery = ((OrderRecipientListViewUiState) stateHolder.getValue()).getSearchQuery();
            composer.startReplaceGroup(879762466);
            OrderRecipientsViewModel viewModel = this.viewModel;
            boolean z1 = composer.changedInstance(viewModel);
            Object object1 = composer.rememberedValue();
            // The lambda is rebuilt only when the view model instance changed or nothing has been
            // remembered yet, so SearchToolbar gets the same reference on later passes.
            if (z1 || object1 == Composer.Companion.getEmpty()) {
                object1 = (Function1<Object, Object>) query -> {
                    new RecipientListCallback(viewModel).onSearchTextChanged((String) query);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(object1);
            }
            Function1 tmp3 = (Function1) object1;
            composer.endReplaceGroup();
            composer.startReplaceGroup(879771129);
            boolean z2 = composer.changedInstance(viewModel);
            Object object2 = composer.rememberedValue();
            // Same rule as the first group: the remembered ActionDispatchLambda is kept until the
            // view model instance changes.
            if (z2 || object2 == Composer.Companion.getEmpty()) {
                object2 = new ActionDispatchLambda(viewModel, 1);
                composer.updateRememberedValue(object2);
            }
            Function0 tmp6 = (Function0) object2;
            composer.endReplaceGroup();
            // A changed mask of 0 gives SearchToolbar no hint about its arguments, so it compares
            // them itself.
            ToolbarAppbarKtKt.SearchToolbar(searchQuery, tmp3, tmp6, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
