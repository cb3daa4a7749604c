/*
 * Turns a click into an action for the order book info screen: index 0 sends
 * OrderBookInfoNavigateAction and any other index sends OrderBookInfoDismissAction, both through
 * the captured onAction and both only while the UI state is not progressing.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderBookInfoClickLambda implements Function0<Unit> {
    public final int index;
    public final OrderBookInfoUiState $viewModel;
    public final Function1 $onAction;


    /**
     * i picks the branch in invoke; the progressing flag is read from the captured UI state when
     * the click happens, not at construction.
     */
    public OrderBookInfoClickLambda(OrderBookInfoUiState viewModel, Function1 onAction, int i) {
        this.index = i;
        this.$viewModel = viewModel;
        this.$onAction = onAction;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                // clicks are ignored while an action is in progress
                if (!$viewModel.getProgressing()) {
                    OrderBookInfoNavigateAction action = OrderBookInfoNavigateAction.INSTANCE;
                    $onAction.invoke(action);
                }
                return Unit.INSTANCE;
            default:
                if (!$viewModel.getProgressing()) {
                    OrderBookInfoDismissAction action = OrderBookInfoDismissAction.INSTANCE;
                    $onAction.invoke(action);
                }
                return Unit.INSTANCE;
        }
    }
}
