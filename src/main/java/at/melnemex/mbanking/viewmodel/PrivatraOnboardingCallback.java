/*
 * Handles the steps of PrivatraOnboardingViewModel. It keeps loaded onboarding data and picks a
 * default account. It stores a transaction id and reports string results on results and
 * transaction outcomes on events, both as Result2. apply stores the incoming id and returns it
 * unchanged, so it can sit inside a map step.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.PrivatraOnboardingData;
import at.melnemex.mbanking.models.TransactionResult;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Callback for PrivatraOnboardingViewModel; kind picks the branch. Kinds 0, 7 and unlisted kinds
 * count progress up on subscribe; run() counts it down.
 */
public final class PrivatraOnboardingCallback implements Consumer, Function, Action {
    /**
     * Selects one branch in accept and run. apply ignores it.
     */
    public final int kind;
    public final PrivatraOnboardingViewModel owner;

    public PrivatraOnboardingCallback(PrivatraOnboardingViewModel privatraOnboardingViewModel, int kind) {
        this.kind = kind;
        this.owner = privatraOnboardingViewModel;
    }

    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        // Every instance writes transactionId here, whatever its kind.
        this.owner.transactionId = str;
        PrivatraOnboardingViewModel.logger.getClass();
        return str;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.owner.incrementProgress();
                return;
            default:
                Disposable defaultDisposable = (Disposable) obj;
                this.owner.incrementProgress();
                return;
            case 2:
                String str = (String) obj;
                PrivatraOnboardingViewModel privatraOnboardingViewModel = this.owner;
                privatraOnboardingViewModel.getClass();
                PrivatraOnboardingViewModel.logger.getClass();
                // Kind 2 posts the string as success, and kind 3 posts the failure to the same
                // results LiveData.
                privatraOnboardingViewModel.results.postValue(Result2.success(str));
                return;
            case 3:
                Throwable error = (Throwable) obj;
                PrivatraOnboardingViewModel failedViewModel = this.owner;
                failedViewModel.getClass();
                PrivatraOnboardingViewModel.logger.getClass();
                failedViewModel.results.postValue(Result2.failure(error));
                return;
            case 5:
                PrivatraOnboardingData data = (PrivatraOnboardingData) obj;
                PrivatraOnboardingViewModel onboardingViewModel = this.owner;
                // Must be stored first, because the lookup below reads the accounts from the
                // owner's onboardingData field rather than from the local.
                onboardingViewModel.onboardingData = data;
                onboardingViewModel.onboardingResult.postValue(data);
                List accounts = data.getAccounts();
                // An account chosen earlier is kept. Selection and the loadingEvent update happen
                // only while account is null.
                if (onboardingViewModel.account == null) {
                    // Requires accountService to be an AccountService. A null default leaves
                    // account null, so the next delivery tries again.
                    Account defaultAccount = ((AccountService) onboardingViewModel.accountService).getDefaultAccount(accounts);
                    if (defaultAccount != null) {
                        String accountIdentifier = defaultAccount.getAccountIdentifier();
                        List onboardingAccounts = onboardingViewModel.onboardingData.getAccounts();
                        // Looks the default up again by its identifier in the same list. account
                        // becomes whatever findAccountByNumber returns, and that may be null.
                        onboardingViewModel.account = ((AccountService) onboardingViewModel.accountService).findAccountByNumber(accountIdentifier, onboardingAccounts);
                        // Unlike the postValue calls elsewhere, setValue must run on the main
                        // thread.
                        onboardingViewModel.loadingEvent.setValue(onboardingViewModel.account);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                Throwable loadError = (Throwable) obj;
                this.owner.getClass();
                PrivatraOnboardingViewModel.logger.getClass();
                return;
            case 7:
                Disposable subscription = (Disposable) obj;
                this.owner.incrementProgress();
                return;
            case 9:
                Boolean success = (Boolean) obj;
                // The Boolean is ignored; any success posts a new TransactionResult.
                this.owner.events.postValue(Result2.success(new TransactionResult()));
                return;
            case 10:
                Throwable transactionError = (Throwable) obj;
                this.owner.events.postValue(Result2.failure(transactionError));
                return;
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
            case 8:
                this.owner.decrementProgress();
                return;
            default:
                PrivatraOnboardingViewModel viewModel = this.owner;
                viewModel.decrementProgress();
                // Kinds 4 and 8 only lower progress. Every other kind also marks completed, and
                // nothing in this class resets the flag.
                viewModel.completed = true;
                return;
        }
    }
}
