/*
 * Wraps an OrderRecipientsViewModel and a case index into a no-argument callback that sends one
 * singleton action to onAction and returns Unit. ContentLambda builds it with index 1 for the
 * search toolbar, and ScreenLambda builds it with index 0 for the error handler.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Dispatches a fixed view action: 0 = DismissError, 1 = ClearSearch, otherwise ConfirmRecipientAction. */
public final class ActionDispatchLambda implements Function0 {
    public final int index;
    public final OrderRecipientsViewModel viewModel;

    public ActionDispatchLambda(OrderRecipientsViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (index) {
            case 0:
            	DismissError tmp0 = DismissError.INSTANCE;
            	viewModel.onAction(tmp0);
            	return result;
            case 1:
            	ClearSearch tmp1 = ClearSearch.INSTANCE;
            	viewModel.onAction(tmp1);
            	return result;
            // Any index other than 0 or 1, including a negative one, lands here.
            default:
            	ConfirmRecipientAction tmp2 = ConfirmRecipientAction.INSTANCE;
            	viewModel.onAction(tmp2);
            	return result;
        }
    }
}
