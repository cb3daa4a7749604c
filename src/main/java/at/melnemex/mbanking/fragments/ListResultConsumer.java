/*
 * RxJava consumer and LimitOrderWidgetListener for a LimitInfoFragment, where kind chooses how the
 * emitted value is read.
 */
package at.melnemex.mbanking.fragments;

import java.util.List;

import at.melnemex.mbanking.uielements.LimitOrderWidgetListener;
import io.reactivex.functions.Consumer;

public final class ListResultConsumer implements LimitOrderWidgetListener, Consumer {
    public final int kind;
    public final LimitInfoFragment owner;

    public ListResultConsumer(LimitInfoFragment limitInfoFragment, int i) {
        this.kind = i;
        this.owner = limitInfoFragment;
    }

    @Override
    public void accept(Object obj) {
        final LimitInfoFragment limitInfoFragment = this.owner;
        // Kind 1 reads the value as the list of limits. Every other kind casts it to Throwable, so
        // any other value throws ClassCastException.
        switch (kind) {
            default: {
                final Throwable th = (Throwable) obj;
                break;
            }
            case 1: {
                final List limits = (List) obj;
                int flag = LimitInfoFragment.DEFAULT_INDEX;
                // Searches the limits using the edited limit's account number and card index, then
                // shows limitEdit in the authorization view.
                limitInfoFragment.accountService.findElectronicCashAccount(limits, limitInfoFragment.limitEdit.getAccountNumber(), limitInfoFragment.limitEdit.getCardIndex());
                limitInfoFragment.authorizationView.setData(limitInfoFragment.limitEdit);
                break;
            }
        }
    }

}
