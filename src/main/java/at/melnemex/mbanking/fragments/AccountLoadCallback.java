/*
 * Serves as both an RxJava Consumer and an Action for an ElectronicCashSubmitFragment, with the
 * type code given at construction deciding what accept does. Type 0 shows the progress indicator.
 * Any other type treats the value as the account list, stores the account matching the edit's
 * account number and card index, and refreshes the order widget. run hides the progress indicator.
 */
package at.melnemex.mbanking.fragments;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class AccountLoadCallback implements Consumer, Action {
    public final int type;
    public final ElectronicCashSubmitFragment fragment;

    public AccountLoadCallback(ElectronicCashSubmitFragment fragment, int n) {
        this.type = n;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void accept(Object param) {
        ElectronicCashSubmitFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                fragment.setProgressVisible(true);
                return;
            default:
                List accounts = (List) param;
                fragment.electronicCashAccount = fragment.accountService.findElectronicCashAccount(accounts,
                        fragment.eserviceEdit.getAccountNumber(), fragment.eserviceEdit.getCardIndex());
                fragment.orderWidget.setData(fragment.eserviceEdit);
                return;
        }
    }
}
