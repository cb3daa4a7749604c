/*
 * Acts as the RxJava callbacks for loading accounts and push-notification settings, with each
 * instance choosing its behaviour by mode and writing into the shared BaseViewModel. Mode 6 stores
 * the loaded account list in allAccounts, and mode 8 later reads that list to sort push-capable
 * accounts into domesticAccounts and foreignAccounts. The other modes set the progress field, post
 * the loading state, or raise networkSignal on empty or failed results.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.MutableLiveData;

import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.PushNotificationAccount;
import at.melnemex.mbanking.models.PushNotificationConfiguration;
import at.melnemex.mbanking.models.PushNotificationSettingType;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PushAccountsHandler implements Consumer, Action {
    public final int mode;
    public final BaseViewModel viewModel;

    public PushAccountsHandler(BaseViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override public final void accept(Object t) {
        switch (mode) {
            case 0:
                // subscription started
                viewModel.progressVisibility.set(0);
                return;
            case 2:
                // the setting was saved, forget the one being edited
                ((SessionManager) viewModel.sessionService).sessionData.pushNotificationSettings = null;
                viewModel.loadingSignal.postValue(Boolean.TRUE);
                return;
            case 3:
                viewModel.loadingSignal.postValue(Boolean.FALSE);
                return;
            case 4:
                viewModel.progressVisibility.set(0);
                return;
            case 6: {
                // A null or empty list counts as no accounts and raises networkSignal instead of
                // posting a result.
                List list = (List) t;
                viewModel.logger.debug("onGetAccountsSucceeded");
                if (list != null && list.size() > 0) {
                    // Two separate copies go into allAccounts and the posted result, so changing
                    // one list leaves the other alone.
                    viewModel.allAccounts = new ArrayList<>(list);
                    viewModel.accountsLive.postValue(Result2.success(new ArrayList<>(list)));
                } else {
                    viewModel.networkSignal.postValue(Boolean.TRUE);
                }
                return;
            }
            case 7: {
                Throwable e = (Throwable) t;
                viewModel.logger.error("onGetAccountsFailed, failed because of {}", e);
                viewModel.accountsLive.postValue(Result2.failure(e));
                return;
            }
            case 8: {
                PushNotificationConfiguration configuration = (PushNotificationConfiguration) t;
                // Appends to the existing domestic and foreign lists without clearing them, and
                // searches allAccounts, so the list an earlier mode 6 stored decides which numbers
                // resolve to accounts.
                Iterator<PushNotificationAccount> iterator = configuration.getPushNotificationAccounts().iterator();
                ArrayList turnoverAccounts = viewModel.foreignAccounts;
                ArrayList balanceAccounts = viewModel.domesticAccounts;
                while (iterator.hasNext()) {
                    PushNotificationAccount account = iterator.next();
                    // An account listing both the balance and the turnover code is looked up twice
                    // and lands in both lists; a null lookup result adds nothing.
                    for (String type : account.getSupportedPushNotificationTypes()) {
                        AccountService accountService = (AccountService) viewModel.accountService;
                        if (type.equals(PushNotificationSettingType.ACCOUNT_BALANCE.getCode())) {
                            Account found = accountService.findAccountByNumber(account.getNumber(), viewModel.allAccounts);
                            if (found != null) {
                                balanceAccounts.add(found);
                            }
                        }
                        if (type.equals(PushNotificationSettingType.ACCOUNT_TURNOVER.getCode())) {
                            Account found = accountService.findAccountByNumber(account.getNumber(), viewModel.allAccounts);
                            if (found != null) {
                                turnoverAccounts.add(found);
                            }
                        }
                    }
                }
                MutableLiveData noPushAccounts = viewModel.networkSignal;
                // If the target is allowed, signal when no turnover account was found; otherwise,
                // if the source is allowed, signal when no balance account was found. E.g. with
                // the target allowed, one turnover account and no balance account, nothing is
                // posted.
                if (Boolean.TRUE.equals(viewModel.isTargetAllowed.get())) {
                    if (turnoverAccounts.isEmpty()) {
                        noPushAccounts.postValue(Boolean.TRUE);
                    }
                } else if (Boolean.TRUE.equals(viewModel.isSourceAllowed.get()) && balanceAccounts.isEmpty()) {
                    noPushAccounts.postValue(Boolean.TRUE);
                }
                return;
            }
            // Any mode not listed treats the value as a Throwable, logs it and raises
            // networkSignal.
            default: {
                Throwable e = (Throwable) t;
                viewModel.logger.error("filterPushAccounts, failed because of {}", e);
                viewModel.networkSignal.postValue(Boolean.TRUE);
                return;
            }
        }
    }

    /**
     * Every mode sets progressVisibility to 8, the value that consumer modes 0 and 4 replace with
     * 0.
     */
    @Override public final void run() {
        switch (mode) {
            case 1:
                viewModel.progressVisibility.set(8);
                return;
            default:
                viewModel.progressVisibility.set(8);
                return;
        }
    }
}
