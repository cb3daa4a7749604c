package at.melnemex.mbanking.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds the summary screen's next button and state handling to TransactionActions.
 */
public interface TransferDetailContract extends TransactionActions {
    void setNextButtonEnabled(boolean enabled);

    void handleStateUpdate(Object state, Function1<? super String, Unit> onError);
}
