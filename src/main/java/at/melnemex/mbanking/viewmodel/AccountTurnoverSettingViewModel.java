/*
 * Edits an account-turnover push notification that has optional incoming and outgoing limits; it
 * works like the balance editor but defaults to a foreign account. Either createNew or loadSetting
 * fills the setting field, and save and delete both read that field, so one of those two methods
 * must run first. save validates each enabled limit, converts the texts into amounts in the
 * selected account's currency and passes the setting to updateNotificationSetting. delete reports
 * through AccountTurnoverDeleteCallback, which posts the outcome on errorSignal.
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
import at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AccountTurnoverSettingViewModel extends BaseViewModel implements PushTurnoverActions {
    public static final Logger LOG = LoggerFactory.getLogger(AccountTurnoverSettingViewModel.class);

    public AccountTurnoverSettingViewModel(Context context, final AccountServiceMarker account,
                                           SessionEntryPoint session) {
        super(context, account, session);
    }

    /**
     * Limit inputs as typed; save reads each one only when its enabled flag is true.
     */
    public final ObservableField outgoingLimitText = new ObservableField<String>();
    public final ObservableField incomingLimitText = new ObservableField<String>();
    /**
     * Per-limit error state; every save resets it and sets it only for an enabled limit whose text
     * fails to parse.
     */
    public final ObservableField<Boolean> outgoingLimitError = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> incomingLimitError = new ObservableField<Boolean>(false);
    public final ObservableField<String> outgoingLimitErrorMessage = new ObservableField<String>();
    public final ObservableField<String> incomingLimitErrorMessage = new ObservableField<String>();
    /**
     * Visibility uses Android's View constants: 8 (GONE) until loadSetting finds data, then 0
     * (VISIBLE).
     */
    public final ObservableField<Integer> contentVisibility = new ObservableField<Integer>(8);
    public final ObservableField<Integer> outgoingLimitVisibility = new ObservableField<Integer>(8);
    public final ObservableField<Integer> incomingLimitVisibility = new ObservableField<Integer>(8);
    /**
     * Flags start false, so a new setting has no limits until one is switched on; loadSetting
     * switches on each limit it finds stored.
     */
    public final ObservableField<Boolean> outgoingLimitEnabled = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> incomingLimitEnabled = new ObservableField<Boolean>(false);
    /**
     * Setting under edit; createNew or loadSetting replaces it as a whole.
     */
    public AccountTurnoverPushNotificationSetting setting;

    /**
     * Builds an empty turnover setting; unlike the balance editor, it allows a target account and
     * defaults to the first foreign account.
     */
    @Override
    public void createNew() {
        this.isTargetAllowed.set(true);
        this.setting = new AccountTurnoverPushNotificationSetting();
        setting.setNotificationType(PushNotificationSettingType.ACCOUNT_TURNOVER);
        // Handler kind 8 receives the push configuration and kind 9 receives any error; the
        // subscription is kept in disposables so that it is released with the view model.
        final Disposable subscription = ((SessionManager) this.sessionService).getPushNotificationConfiguration().subscribe(new PushAccountsHandler(this, 8), new PushAccountsHandler(this, 9));
        this.disposables.add(subscription);
        // If foreignAccounts is empty, the setting gets no account number.
        if (foreignAccounts.size() > 0) {
            Account sourceAccount = (Account) foreignAccounts.get(0);
            this.setting.setAccountNumber(sourceAccount.getNumber());
            this.selectSourceAccount(setting.getAccountNumber());
        }
        // Posting false marks the new setting as not yet valid.
        this.validationSignal.postValue(false);
    }

    /**
     * Needs a setting from createNew or loadSetting first; AccountTurnoverDeleteCallback kind 0 handles
     * success and kind 1 the error.
     */
    @Override
    public void delete() {
        final var setting = this.setting;
        final var sessionManager = (SessionManager) this.sessionService;
        // The session id is passed as the client id, together with the portal id.
        final var clientId = sessionManager.sessionData.sessionId;
        final var portalId = sessionManager.getPortalId();
        // The request does not run until it is subscribed below.
        final var dele = sessionManager.backendService.deletePushNotificationSetting(clientId, setting, portalId);
        final Disposable subscription = dele.subscribe(new AccountTurnoverDeleteCallback(this, 0),
                new AccountTurnoverDeleteCallback(this, 1));
        this.disposables.add(subscription);
    }

    @Override
    public void save() {
        // an enabled limit needs a parsable amount
        outgoingLimitError.set(false);
        outgoingLimitErrorMessage.set(null);
        // A null from parseAmount marks the limit as missing. For example, an enabled outgoing
        // limit with unparsable text sets the outgoing error, while a disabled incoming limit is
        // skipped.
        BigDecimal outgoingLimit = parseAmount((String) outgoingLimitText.get());
        boolean outgoingLimitValid = true;
        if (outgoingLimitEnabled.get() && outgoingLimit == null) {
            outgoingLimitError.set(true);
            outgoingLimitErrorMessage.set(this.context.getString(R.string.pushnotifications_edit_error_empty_amount));
            outgoingLimitValid = false;
        }

        incomingLimitError.set(false);
        incomingLimitErrorMessage.set(null);
        BigDecimal incomingLimit = parseAmount((String) incomingLimitText.get());
        boolean incomingLimitValid = true;
        if (incomingLimitEnabled.get() && incomingLimit == null) {
            incomingLimitError.set(true);
            incomingLimitErrorMessage.set(this.context.getString(R.string.pushnotifications_edit_error_empty_amount));
            incomingLimitValid = false;
        }

        // Both limits are validated first so that both error messages can appear together; any
        // failure stops the save.
        if (outgoingLimitValid && incomingLimitValid) {
            this.setting.setAccountNumber(this.selectedAccount.getNumber());
            // Each text is parsed again and paired with the currency of the selected account's
            // available balance; a disabled limit is stored as null, which removes it from the
            // setting.
            final Amount incoming = this.incomingLimitEnabled.get() ? new Amount(this.parseAmount((String) this.incomingLimitText.get()), this.selectedAccount.getAmountAvailable().getCurrencyCode()) : null;
            this.setting.setIncomingLimitAmount(incoming);
            final Amount outgoing = this.outgoingLimitEnabled.get() ? new Amount(this.parseAmount((String) this.outgoingLimitText.get()), this.selectedAccount.getAmountAvailable().getCurrencyCode()) : null;
            this.setting.setOutgoingLimitAmount(outgoing);
            updateNotificationSetting(setting);
        }
    }

    /**
     * Adopts a stored setting only when its account exists in allAccounts; an unknown account sets
     * networkSignal to true and changes nothing else.
     */
    @Override
    public void loadSetting(AbstractAccountPushNotificationSetting setting) {
        final Account account = ((AccountService) this.accountService).findAccountByNumber(setting.getAccountNumber(), this.allAccounts);
        if (account == null) {
            this.networkSignal.postValue(Boolean.TRUE);
        } else {
            // The cast throws ClassCastException for any setting that is not a turnover setting.
            this.setting = (AccountTurnoverPushNotificationSetting) setting;
            this.selectSourceAccount(this.setting.getAccountNumber());
            // The amount variable is reused for the outgoing limit below; a null limit leaves its
            // switch off and its row hidden.
            Amount amount = this.setting.getIncomingLimitAmount();
            if (amount != null) {
                Country country = Country.findByCode(this.selectedAccount.getCountry());
                // Hungarian accounts are shown without decimals
                int precision = Country.HU.equals(country) ? 0 : 2;
                // The amount text is reformatted with 0 decimals for a Hungarian account and 2
                // decimals for any other account.
                String amountStr = amount.getAmount().toString();
                incomingLimitText.set(TransferFormHelper.formatAmountPlain(precision, amountStr));
                this.incomingLimitEnabled.set(true);
                this.incomingLimitVisibility.set(0);
            }
            amount = this.setting.getOutgoingLimitAmount();
            if (amount != null) {
                Country country = Country.findByCode(this.selectedAccount.getCountry());
                int precision = Country.HU.equals(country) ? 0 : 2;
                String amountStr = amount.getAmount().toString();
                outgoingLimitText.set(TransferFormHelper.formatAmountPlain(precision, amountStr));
                this.outgoingLimitEnabled.set(true);
                this.outgoingLimitVisibility.set(0);
            }
            // The content becomes visible only after both limits are applied.
            this.contentVisibility.set(0);
            this.selectSourceAccount(this.setting.getAccountNumber());
            // A loaded setting turns isEnabled off and posts true to validationSignal, the reverse
            // of createNew.
            this.isEnabled.set(false);
            this.validationSignal.postValue(true);
        }
    }
}
