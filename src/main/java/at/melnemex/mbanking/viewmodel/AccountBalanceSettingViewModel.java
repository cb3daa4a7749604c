/*
 * Edits an account-balance push notification that has an optional upper limit and an optional
 * lower limit, and binds it to the screen through observable fields. Either createNew or
 * loadSetting must run first, because save and delete both use the setting field that those
 * methods fill. createNew starts a blank setting on the first domestic account, and loadSetting
 * adopts an existing setting and fills the limit inputs. save checks each enabled limit, copies
 * the amounts into the setting and passes it to updateNotificationSetting; delete sends the
 * setting to the backend and reports the outcome through PushSettingCallback.
 */
package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.helpers.TransferFormHelper;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.PushNotificationSettingType;
import at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AccountBalanceSettingViewModel extends BaseViewModel implements ResultConsumer {
    public static final Logger LOG = LoggerFactory.getLogger(AccountBalanceSettingViewModel.class);

    public AccountBalanceSettingViewModel(Context context, final AccountServiceMarker account,
                                          SessionEntryPoint session) {
        super(context, account, session);
    }

    /**
     * Raw limit text: save reads it through parseAmount, and loadSetting writes the stored limit
     * into it, formatted for the account's country.
     */
    public final ObservableField upperLimitText = new ObservableField<String>();
    public final ObservableField lowerLimitText = new ObservableField<String>();
    /**
     * Every save clears these error flags and messages, then sets them again only for an enabled
     * limit whose text does not parse.
     */
    public final ObservableField<Boolean> lowerLimitError = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> upperLimitError = new ObservableField<Boolean>(false);
    public final ObservableField<String> upperLimitErrorMessage = new ObservableField<String>();
    public final ObservableField<String> lowerLimitErrorMessage = new ObservableField<String>();
    /**
     * Visibility uses Android's View constants: 8 (GONE) until loadSetting adopts a setting, then
     * 0 (VISIBLE); each limit row shows only when that limit is stored.
     */
    public final ObservableField<Integer> contentVisibility = new ObservableField<Integer>(8);
    public final ObservableField<Integer> upperLimitVisibility = new ObservableField<Integer>(8);
    public final ObservableField<Integer> lowerLimitVisibility = new ObservableField<Integer>(8);
    /**
     * A disabled limit is saved as null, so its text is ignored even when it holds a valid number.
     */
    public final ObservableField<Boolean> upperLimitEnabled = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> lowerLimitEnabled = new ObservableField<Boolean>(false);
    /**
     * Setting under edit; createNew or loadSetting replaces it, and save writes the account and
     * both limits into it before sending it.
     */
    public AccountBalancePushNotificationSetting setting;

    /**
     * Starts a fresh balance setting whose default source account is the first entry of
     * domesticAccounts.
     */
    @Override
    public void createNew() {
        this.isSourceAllowed.set(true);
        this.setting = new AccountBalancePushNotificationSetting();
        // The first handler receives the push configuration and the second receives any error; the
        // subscription is kept in disposables so that it is released with the view model.
        final Disposable subscription = ((SessionManager) this.sessionService).getPushNotificationConfiguration().subscribe(new PushAccountsHandler(this,
                8), new PushAccountsHandler(this, 9));
        this.disposables.add(subscription);
        this.setting.setNotificationType(PushNotificationSettingType.ACCOUNT_BALANCE);
        // If domesticAccounts is empty, the setting gets no account number and no source account
        // is selected here.
        if (domesticAccounts.size() > 0) {
            Account sourceAccount = (Account) domesticAccounts.get(0);
            this.setting.setAccountNumber(sourceAccount.getNumber());
            this.selectSourceAccount(setting.getAccountNumber());
        }
        // A new setting is reported as not yet valid, whereas loadSetting posts true.
        this.validationSignal.postValue(false);
    }

    /**
     * The first PushSettingCallback (kind 0) handles a successful delete and the second (kind 1)
     * handles the error.
     */
    @Override
    public void delete() {
        final AccountBalancePushNotificationSetting setting = this.setting;
        final SessionManager sessionManager = (SessionManager) this.sessionService;
        final String clientId = sessionManager.sessionData.sessionId;
        final String portalId = sessionManager.getPortalId();
        final Disposable subscription = sessionManager.backendService.deletePushNotificationSetting(clientId, setting, portalId).subscribe(new PushSettingCallback(this, 0),
                new PushSettingCallback(this, 1));
        this.disposables.add(subscription);
    }

    @Override
    public void save() {
        // an enabled limit needs a parsable amount
        this.upperLimitError.set(false);
        this.upperLimitErrorMessage.set(null);
        // parseAmount returning null counts as a missing amount. For example, an enabled upper
        // limit with unparsable text sets its error, while the same text with the limit disabled
        // passes.
        BigDecimal upperLimit = this.parseAmount((String) upperLimitText.get());
        boolean upperLimitValid = true;
        if (this.upperLimitEnabled.get() && upperLimit == null) {
            this.upperLimitError.set(true);
            this.upperLimitErrorMessage.set(this.context.getString(R.string.pushnotifications_edit_error_empty_amount));
            upperLimitValid = false;
        }

        this.lowerLimitError.set(false);
        this.lowerLimitErrorMessage.set(null);
        BigDecimal lowerLimit = this.parseAmount((String) this.lowerLimitText.get());
        boolean lowerLimitValid = true;
        if (this.lowerLimitEnabled.get() && lowerLimit == null) {
            this.lowerLimitError.set(true);
            this.lowerLimitErrorMessage.set(this.context.getString(R.string.pushnotifications_edit_error_empty_amount));
            lowerLimitValid = false;
        }

        // Both limits are validated before this test, so two bad limits show both messages at
        // once; any failure means nothing is saved.
        if (upperLimitValid && lowerLimitValid) {
            this.setting.setAccountNumber(this.selectedAccount.getNumber());
            // The text is parsed again rather than reusing upperLimit, and the amount takes the
            // currency code of the selected account's available balance. A disabled limit becomes
            // null, which removes any stored limit.
            final Amount upper = this.upperLimitEnabled.get() ? new Amount(this.parseAmount((String) this.upperLimitText.get()), this.selectedAccount.getAmountAvailable().getCurrencyCode()) : null;
            this.setting.setUpperLimitAmount(upper);
            final Amount lower = this.lowerLimitEnabled.get() ? new Amount(this.parseAmount((String) this.lowerLimitText.get()), this.selectedAccount.getAmountAvailable().getCurrencyCode()) : null;
            this.setting.setLowerLimitAmount(lower);
            this.updateNotificationSetting(setting);
        }
    }

    /**
     * Adopts a setting only if its account is found in allAccounts; otherwise networkSignal
     * receives true and the editor state stays unchanged.
     */
    @Override
    public void loadSetting(AbstractAccountPushNotificationSetting notificationSetting) {
        final Account account = ((AccountService) this.accountService).findAccountByNumber(notificationSetting.getAccountNumber(), this.allAccounts);
        if (account == null) {
            this.networkSignal.postValue(true);
        } else {
            // The cast throws ClassCastException if a setting of another subtype is passed in.
            this.setting = (AccountBalancePushNotificationSetting) notificationSetting;
            this.selectSourceAccount(setting.getAccountNumber());
            // Hungarian accounts are shown without decimals
            if (this.setting.getUpperLimitAmount() != null) {
                // The stored BigDecimal is converted to text and reformatted with 0 or 2 decimals;
                // a stored limit also turns on its switch and shows its row.
                upperLimitText.set(TransferFormHelper.formatAmountPlain(Country.HU.equals(Country.findByCode(this.selectedAccount.getCountry())) ? 0 : 2, this.setting.getUpperLimitAmount().getAmount().toString()));
                this.upperLimitEnabled.set(true);
                this.upperLimitVisibility.set(0);
            }
            if (this.setting.getLowerLimitAmount() != null) {
                lowerLimitText.set(TransferFormHelper.formatAmountPlain(Country.HU.equals(Country.findByCode(this.selectedAccount.getCountry())) ? 0 : 2, this.setting.getLowerLimitAmount().getAmount().toString()));
                this.lowerLimitEnabled.set(true);
                this.lowerLimitVisibility.set(0);
            }
            this.contentVisibility.set(0);
            this.selectSourceAccount(setting.getAccountNumber());
            // A loaded setting turns isEnabled off and is posted as valid, the reverse of
            // createNew.
            this.isEnabled.set(false);
            this.validationSignal.postValue(true);
        }
    }
}
