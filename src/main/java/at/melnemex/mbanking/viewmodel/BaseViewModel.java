/*
 * Serves as the base for form screens that pick an account and enter an amount, built on the
 * Android ViewModel. It keeps the account lists, the selected account and observable display
 * fields, and signals results to the view through one-shot SingleLiveEvents. The subscriptions
 * from loadAccounts and updateNotificationSetting go into one CompositeDisposable that onCleared
 * clears. Hungarian accounts use whole amounts: both formatting and parsing switch to zero
 * fraction digits when the selected account's country is HU.
 */
package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.helpers.TransferFormHelper;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseViewModel extends ViewModel implements PushSettingsActions {
    public final Context context;
    public final SingleLiveEvent loadingSignal = new SingleLiveEvent();
    public final SingleLiveEvent errorSignal = new SingleLiveEvent();
    public final SingleLiveEvent successSignal = new SingleLiveEvent();
    public final SingleLiveEvent accountSignal = new SingleLiveEvent();
    public final SingleLiveEvent networkSignal = new SingleLiveEvent();
    public final AccountServiceMarker accountService;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The full account list, which selectSourceAccount searches when neither the source nor the
     * target restriction applies. It is the only list field that can be reassigned.
     */
    public ArrayList allAccounts;
    /**
     * When true, selectSourceAccount searches domesticAccounts. This flag is checked before
     * isTargetAllowed, which switches the search to foreignAccounts.
     */
    public final ObservableField isSourceAllowed = new ObservableField(Boolean.FALSE);
    public final ObservableField isTargetAllowed = new ObservableField(Boolean.FALSE);
    public final ObservableField isEnabled = new ObservableField(Boolean.TRUE);
    public Account selectedAccount = null;
    public final SessionEntryPoint sessionService;
    public final SingleLiveEvent validationSignal = new SingleLiveEvent();
    public final ObservableField formattedBalance = new ObservableField();
    public final ObservableField formattedAmount = new ObservableField();
    // View.GONE until a request runs.
    public final ObservableField progressVisibility = new ObservableField(8);
    public final MutableLiveData accountsLive = new MutableLiveData();
    public final Logger logger = LoggerFactory.getLogger(BaseViewModel.class);
    public final ArrayList domesticAccounts = new ArrayList();
    public final ArrayList foreignAccounts = new ArrayList();

    public BaseViewModel(Context context, AccountServiceMarker accountItemSlot, SessionEntryPoint sessionEntryPoint) {
        this.allAccounts = new ArrayList();
        new AtomicInteger(0);
        this.accountService = accountItemSlot;
        this.sessionService = sessionEntryPoint;
        this.context = context;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        // Clearing disposes every pending subscription, so no callback reaches this view model
        // after it is cleared.
        this.disposables.clear();
    }

    public final String formatForCountry(String str, boolean z) {
        Account account = this.selectedAccount;
        // Example: a HU account gives the helper 0 decimals, while any other account, or no
        // selected account, gives it 2.
        return TransferFormHelper.formatAmountWithGrouping(account != null && Country.HU.equals(Country.findByCode(account.getCountry())) ? 0 : 2, str, z);
    }

    public final BigDecimal parseAmount(String str) {
        Logger logger2 = this.logger;
        try {
            // Parses in the device's default locale, so the grouping and decimal separators follow
            // the user's settings. The selected account must be set: a null account throws inside
            // the try and yields null, like any other parse failure.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
            decimalFormat.setParseBigDecimal(true);
            if (Country.HU.equals(Country.findByCode(this.selectedAccount.getCountry()))) {
                decimalFormat.setMaximumFractionDigits(0);
                decimalFormat.setMinimumFractionDigits(0);
            } else {
                decimalFormat.setMaximumFractionDigits(2);
                decimalFormat.setMinimumFractionDigits(2);
            }
            DecimalFormatSymbols instance = DecimalFormatSymbols.getInstance(Locale.getDefault());
            instance.setDecimalSeparator(instance.getDecimalSeparator());
            logger2.debug("getAmountToValidate, validating {} with separator {}", str, Character.valueOf(instance.getDecimalSeparator()));
            decimalFormat.setDecimalFormatSymbols(instance);
            // setParseBigDecimal makes parse return a BigDecimal, which keeps the exact decimal
            // value. Text that does not start with a number throws ParseException, and the method
            // then returns null.
            return (BigDecimal) decimalFormat.parse(str);
        } catch (Exception e) {
            logger2.error("getAmountToValidate, validation of {} failed because of {}", str, e);
            return null;
        }
    }

    public final void loadAccounts() {
        this.logger.debug("loadAccounts, loading accounts");
        AccountService accountService = (AccountService) this.accountService;
        // The handler kinds play fixed roles: 4 is the subscribe hook, 5 the after-terminate
        // action, 6 success and 7 error. updateNotificationSetting uses kinds 0 to 3 in the same
        // order.
        Disposable subscribe = accountService.observeState().doOnSubscribe(new PushAccountsHandler(this, 4)).doAfterTerminate(new PushAccountsHandler(this, 5)).subscribe(new PushAccountsHandler(this, 6), new PushAccountsHandler(this, 7));
        this.disposables.add(subscribe);
    }

    public final void updateNotificationSetting(AbstractPushNotificationSetting abstractPushNotificationSetting) {
        Disposable subscribe = ((SessionManager) this.sessionService).updatePushNotificationSetting(abstractPushNotificationSetting).doOnSubscribe(new PushAccountsHandler(this, 0)).doAfterTerminate(new PushAccountsHandler(this, 1)).subscribe(new PushAccountsHandler(this, 2), new PushAccountsHandler(this, 3));
        this.disposables.add(subscribe);
    }

    public final void selectSourceAccount(String str) {
        this.logger.debug("setSelectedSourceAccount, selecting new source account {}", str);
        Account account = null;
        // The restriction flags are checked in order, so a view with both flags set searches only
        // the domestic list.
        if (Boolean.TRUE.equals(this.isSourceAllowed.get())) {
            AccountService accountService = (AccountService) this.accountService;
            account = accountService.findAccountByNumber(str, this.domesticAccounts);
        } else if (Boolean.TRUE.equals(this.isTargetAllowed.get())) {
            AccountService accountService2 = (AccountService) this.accountService;
            account = accountService2.findAccountByNumber(str, this.foreignAccounts);
        } else {
            AccountService accountService3 = (AccountService) this.accountService;
            account = accountService3.findAccountByNumber(str, this.allAccounts);
        }
        this.selectedAccount = account;
        // formattedBalance receives the currency symbol of the account's country and is left
        // unchanged when no account matches.
        if (account != null) {
            this.formattedBalance.set(TransferFormHelper.getCurrencySymbol(Country.findByCode(account.getCountry())));
        }
        // The signal fires even with null, so the view learns that the number matched no account.
        this.accountSignal.setValue(account);
    }
}
