package at.melnemex.mbanking.activities.transfer;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.business.repositories.eam.EamRepository;
import at.melnemex.mbanking.helpers.ErrorUtils;
import at.melnemex.mbanking.helpers.TransferFormHelper;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.ExecutionType;
import at.melnemex.mbanking.models.Form;
import at.melnemex.mbanking.models.KycStateData;
import at.melnemex.mbanking.models.KycStateType;
import at.melnemex.mbanking.models.OrderRecipient;
import at.melnemex.mbanking.models.SecondaryIdType;
import at.melnemex.mbanking.models.Signable;
import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.models.StandingOrderDayOfMonth;
import at.melnemex.mbanking.models.StandingOrderInterval;
import at.melnemex.mbanking.models.StandingOrderMonth;
import at.melnemex.mbanking.models.StandingOrderRemainingCreditType;
import at.melnemex.mbanking.models.StandingOrderWeekDay;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.models.VopResult;
import at.melnemex.mbanking.models.pfm.PfmCategory;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.account.AccountService;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Triple;
import kotlin.reflect.MiscUtilsKt;

import org.apache.commons.lang3.StringUtils;

/**
 * State of the transfer and standing-order form: two-way bound fields, the selected accounts and
 * the one-shot events that TransferNewFragment observes (each event's payload is the one its
 * TransferObserver branch expects).
 */
public class TransferViewModel extends ViewModel implements TransferNotifier {

	public final Context context;
	public final SessionEntryPoint sessionService;
	public final AccountServiceMarker accountService;
	public final SevenZip.Compression.LZMA.b_2 compressor;
	public final EamRepository eamRepository;
	public final CompositeDisposable disposables = new CompositeDisposable();

	// 1 = SELF, 2 = SEPA, 3 = other
	public int transferType;
	public KycStateData user;
	public KycStateType kycStateType;
	public KycStateData kycStateData = new KycStateData();
	public ArrayList<Account> accounts = new ArrayList<>();
	public Account selectedAccount;
	public Account recipientAccount;
	public Account preselectedAccount;
	public StandingOrder standingOrder;
	public PfmCategory pfmCategory;
	public boolean ibanMode = true;
	public VopResult vopResult;
	public SecondaryIdType secondaryIdType;
	public StandingOrderInterval interval;
	public StandingOrderWeekDay weekDay;
	public StandingOrderDayOfMonth dayOfMonth;
	public StandingOrderRemainingCreditType remainingCredit = StandingOrderRemainingCreditType.AMOUNT;
	public String constantSymbol;
	/** The payment request (EAM) that the form pays, which the bank then knows as paid. */
	public String eamCreditorTransactionId;
	/** The payment request's currency, which its fixed amount keeps whichever account pays it. */
	public String eamCurrency;
	public final ArrayList<StandingOrderMonth> months = new ArrayList<>();
	public final HashMap<Country, String> countryDefaults = new HashMap<>();
	public final Date startDate = new Date();
	public Date lastExecutionDate = new Date();
	public final Date bookingDate = new Date();

	public final ObservableBoolean loading = new ObservableBoolean(false);
	/** Whether the amount and the reference may be changed: a payment request (EAM) may fix them. */
	public final ObservableBoolean amountEditable = new ObservableBoolean(true);
	public final ObservableBoolean referenceEditable = new ObservableBoolean(true);
	public final ObservableInt secondaryIdFlag = new ObservableInt(0);
	public final ObservableInt executionsField = new ObservableInt(android.view.View.VISIBLE);
	public final ObservableInt lastExecutionVisibility = new ObservableInt(android.view.View.GONE);
	public final ObservableField<Country> country = new ObservableField<>();
	public final ObservableField<String> accountIdentifier = new ObservableField<>();
	public final ObservableField<String> accountPrefix = new ObservableField<>();
	public final ObservableField<String> bankCode = new ObservableField<>();
	public final ObservableField<Boolean> bankCodeFlag = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<String> amount = new ObservableField<>();
	public final ObservableField<Boolean> amountError = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<String> amountErrorText = new ObservableField<>();
	public final ObservableField<Boolean> ibanError = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<String> ibanErrorText = new ObservableField<>();
	public final ObservableField<Boolean> bicError = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<String> bicErrorText = new ObservableField<>();
	public final ObservableField<String> referenceError = new ObservableField<>();
	public final ObservableField<Boolean> referenceErrorFlag = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<String> secondaryIdError = new ObservableField<>();
	public final ObservableField<Boolean> secondaryIdErrorFlag = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<String> secondaryIdValue = new ObservableField<>();
	public final ObservableField<String> recipientName = new ObservableField<>();
	public final ObservableField<String> recipientShortName = new ObservableField<>();
	public final ObservableField<String> recipientNameHint = new ObservableField<>();
	public final ObservableField<String> paymentReference = new ObservableField<>();
	public final ObservableField<String> variableSymbol = new ObservableField<>();
	public final ObservableField<String> specificSymbol = new ObservableField<>();
	public final ObservableField<String> constantSymbolText = new ObservableField<>();
	public final ObservableField<Boolean> ultimo = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<Boolean> saveRecipient = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<Boolean> instantPayment = new ObservableField<>(Boolean.FALSE);
	public final ObservableField<String> executionsText = new ObservableField<>();
	public final ObservableField<String> executionDateText = new ObservableField<>();
	public final ObservableField<String> executionTime = new ObservableField<>();
	public final ObservableField<String> dayOfMonthLabel = new ObservableField<>();
	/** The chosen interval and amount type, which their buttons show (null: none chosen). */
	public final ObservableField<StandingOrderInterval> intervalChoice = new ObservableField<>();
	public final ObservableField<StandingOrderRemainingCreditType> remainingCreditChoice = new ObservableField<>(StandingOrderRemainingCreditType.AMOUNT);
	/** The chosen secondary ID type and category, which their buttons show (null: none chosen). */
	public final ObservableField<SecondaryIdType> secondaryIdTypeChoice = new ObservableField<>();
	public final ObservableField<PfmCategory> categoryChoice = new ObservableField<>();
	public final ObservableField<String> feeOption = new ObservableField<>();
	public final ObservableField<String> priorityOption = new ObservableField<>();
	public final ObservableField<String> purposeOption = new ObservableField<>();

	public final MutableLiveData<Object> confirmEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> backEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> submitEvent = new MutableLiveData<>();
	public final MutableLiveData<Form> reloadEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> sendEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> saveEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> loadingEvent = new MutableLiveData<>();
	public final MutableLiveData<Signable> accountReloadEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> accountEvent = new MutableLiveData<>();
	public final MutableLiveData<Boolean> errorDialogEvent = new MutableLiveData<>();
	public final MutableLiveData<String> infoMessageEvent = new MutableLiveData<>();
	public final MutableLiveData<TransferOption> failureEvent = new MutableLiveData<>();
	public final MutableLiveData<Boolean> ibanModeLive = new MutableLiveData<>();
	public final MutableLiveData<Object> pendingChangeEvent = new MutableLiveData<>();
	public final MutableLiveData<String> finishEvent = new MutableLiveData<>();
	public final MutableLiveData<Account> accountSelectedEvent = new MutableLiveData<>();
	public final MutableLiveData<Account> accountChangedEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> warningEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> messageEvent = new MutableLiveData<>();
	public final MutableLiveData<SecondaryIdTypeHolder> errorEvent = new MutableLiveData<>();
	public final MutableLiveData<StandingOrderRemainingCreditTypeHolder> pendingEvent = new MutableLiveData<>();
	public final MutableLiveData<StandingOrderIntervalHolder> successEvent = new MutableLiveData<>();
	public final MutableLiveData<StandingOrderWeekDayHolder> exitEvent = new MutableLiveData<>();
	public final MutableLiveData<StandingOrderMonthHolder> openEvent = new MutableLiveData<>();
	public final MutableLiveData<StandingOrderDayOfMonthHolder> pfmEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> openTransferEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> closeEvent = new MutableLiveData<>();
	public final MutableLiveData<Object> resetEvent = new MutableLiveData<>();

	public TransferViewModel(Context context, SessionEntryPoint sessionService, AccountServiceMarker accountService,
		SevenZip.Compression.LZMA.b_2 compressor, EamRepository eamRepository) {
		this.context = context;
		this.sessionService = sessionService;
		this.accountService = accountService;
		this.compressor = compressor;
		this.eamRepository = eamRepository;
	}

	/** Callback 4: a loaded transfer fills the form. */
	public static void onTransferDataLoaded(TransferViewModel viewModel, TransferData data) {
		viewModel.loading.set(false);
		viewModel.loadTransfer(data);
	}

	/** Callback 5: a failed request ends loading and shows its message. */
	public static void onError(TransferViewModel viewModel, Throwable error) {
		viewModel.loading.set(false);
		viewModel.failureEvent.postValue(new TransferOption(ErrorUtils.getErrorMessage(viewModel.context, error), false));
	}

	@Override
	protected void onCleared() {
		disposables.clear();
		super.onCleared();
	}

	public Country getSelectedCountry() {
		return selectedAccount == null ? null : Country.findByCode(selectedAccount.getCountry());
	}

	public boolean isMultipleAccounts() {
		return accounts.size() > 1;
	}

	public String defaultForCountry(Country country, HashMap<Country, String> defaults) {
		return defaults.get(country);
	}

	/** Picks the preselected account when the list holds it, else the first account. */
	public void selectAccount(Account preselected, List<Account> list) {
		Account account = preselected;
		if (account == null || !list.contains(account)) {
			account = list.isEmpty() ? null : list.get(0);
		}
		if (account != null) {
			setSelectedAccount(account);
		}
		ibanModeLive.postValue(ibanMode);
		// the form applies its prefill (transfer data, standing order) once the accounts are known
		loadingEvent.postValue(Boolean.TRUE);
	}

	void setSelectedAccount(Account account) {
		selectedAccount = account;
		country.set(getSelectedCountry());
		accountSelectedEvent.setValue(account);
	}

	public void loadAccount(String accountNumberDisplay) {
		Account account = ((AccountService) accountService).findAccountByNumber(accountNumberDisplay, accounts);
		if (account != null) {
			setSelectedAccount(account);
		}
	}

	/** Loads the self-transfer target account. */
	public void loadAccountByNumber(String accountNumberDisplay) {
		Account account = ((AccountService) accountService).findAccountByNumber(accountNumberDisplay, accounts);
		if (account != null) {
			recipientAccount = account;
			accountChangedEvent.setValue(account);
		}
	}

	/** The recipient is entered as an IBAN. */
	public void setInstantModeOn() {
		setIbanMode(true);
	}

	/** The recipient is entered as an account number. */
	public void reloadAccount() {
		setIbanMode(false);
	}

	private void setIbanMode(boolean ibanMode) {
		this.ibanMode = ibanMode;
		bankCodeFlag.set(!ibanMode);
		ibanModeLive.postValue(ibanMode);
	}

	/** The IBAN field got or lost the focus (or was filled from a template or scan): on leaving it the IBAN is checked. */
	public void onIbanToggle(boolean focused) {
		String identifier = accountIdentifier.get();
		boolean invalid = !focused && ibanMode && identifier != null && !identifier.trim().isEmpty()
			&& !MiscUtilsKt.isValidIban(identifier.replaceAll("\\s", ""));
		ibanError.set(invalid);
		ibanErrorText.set(invalid ? context.getString(R.string.sepa_error_invalid_iban) : null);
	}

	public void onInstantToggled(boolean instant) {
		instantPayment.set(instant);
	}

	public void setConstantSymbol(String constantSymbol) {
		this.constantSymbol = constantSymbol;
		constantSymbolText.set(constantSymbol);
	}

	public void setPfmCategory(PfmCategory category) {
		pfmCategory = category;
		categoryChoice.set(category);
	}

	public void setRecipient(OrderRecipient recipient) {
		setIbanMode(recipient.getRecipientIBAN() != null); // else saved with account number and bank code
		recipientName.set(recipient.getRecipientAddress());
		accountIdentifier.set(recipient.getRecipientIBAN() != null ? recipient.getRecipientIBAN() : recipient.getRecipientAccountNumber());
		accountPrefix.set(recipient.getRecipientAccountPrefix());
		bankCode.set(recipient.getRecipientBankCodeNumber());
	}

	public void onRecipientSelected(OrderRecipient recipient) {
		setRecipient(recipient);
	}

	/** A payment reference is only hinted when no reason of payment is given. */
	public void updateReasonHint() {
		referenceError.set(null);
		referenceErrorFlag.set(Boolean.FALSE);
	}

	public void onSecondaryIdTypeSelected(String code) {
		onSecondaryIdTypeSelected(SecondaryIdType.Companion.getByCode(code));
	}

	public void onSecondaryIdTypeSelected(SecondaryIdType type) {
		secondaryIdType = type;
		secondaryIdTypeChoice.set(type);
		secondaryIdErrorFlag.set(Boolean.FALSE);
		secondaryIdError.set(null);
	}

	public void onIntervalSelected(StandingOrderInterval interval) {
		this.interval = interval;
		intervalChoice.set(interval);
	}

	public void setWeekDay(StandingOrderWeekDay weekDay) {
		this.weekDay = weekDay;
	}

	public void onMonthsSelected(ArrayList<StandingOrderMonth> selected) {
		if (selected != months) {
			months.clear();
			months.addAll(selected);
		}
	}

	public void onDayOfMonthSelected(StandingOrderDayOfMonth day) {
		dayOfMonth = day;
		if (day != null) {
			dayOfMonthLabel.set(day.getCode());
		}
	}

	public void setRemainingCredit(StandingOrderRemainingCreditType remainingCredit) {
		this.remainingCredit = remainingCredit;
		remainingCreditChoice.set(remainingCredit);
	}

	public void resetStandingOrder() {
		interval = null;
		weekDay = null;
		dayOfMonth = null;
		remainingCredit = StandingOrderRemainingCreditType.AMOUNT;
		intervalChoice.set(null);
		remainingCreditChoice.set(remainingCredit);
		months.clear();
		executionsText.set(null);
		dayOfMonthLabel.set(null);
		ultimo.set(Boolean.FALSE);
	}

	/** Clears the input; with keepAccounts false the recipient account goes too. */
	public void resetForm(boolean keepAccounts) {
		recipientName.set(null);
		accountIdentifier.set(null);
		accountPrefix.set(null);
		bankCode.set(null);
		amount.set(null);
		paymentReference.set(null);
		variableSymbol.set(null);
		specificSymbol.set(null);
		secondaryIdValue.set(null);
		setConstantSymbol(null);
		instantPayment.set(Boolean.FALSE);
		if (!keepAccounts) {
			recipientAccount = null;
		}
	}

	public void loadTransfer(TransferData data) {
		if (data.getSettlementAccount() != null) {
			loadAccount(data.getSettlementAccount());
		}
		recipientName.set(data.getRecipient());
		accountIdentifier.set(data.getAccountIdentifier());
		accountPrefix.set(data.getAccountIdentifierPrefix());
		bankCode.set(data.getBankIdentifier());
		if (data.getAmount() != null && data.getAmount().getAmount() != null) {
			amount.set(TransferFormHelper.formatAmountPlain(Country.HU == getSelectedCountry() ? 0 : 2, data.getAmount().getAmount().toString()));
		}
		variableSymbol.set(data.getVariableSymbol());
		specificSymbol.set(data.getSpecificSymbol());
		setConstantSymbol(data.getConstantSymbol());
		paymentReference.set(data.getPaymentReference() != null ? data.getPaymentReference() : data.getReasonOfPayment());
		secondaryIdValue.set(data.getSecondaryId());
		eamCreditorTransactionId = data.getEamCreditorTransactionId();
		eamCurrency = eamCreditorTransactionId != null && data.getAmount() != null ? data.getAmount().getCurrencyCode() : null;
		amountEditable.set(data.isAmountEditable());
		referenceEditable.set(data.isReasonOfPaymentEditable());
		instantPayment.set(ExecutionType.INSTANT.getCode().equals(data.getExecutionType()));
		if (data.getAccountIdentifier() != null) {
			setIbanMode(MiscUtilsKt.isValidIban(data.getAccountIdentifier().replaceAll("\\s", "")));
		}
	}

	/** The amount as the field shows it (TransferFormHelper: the locale's separators). */
	public BigDecimal parseAmount(String text) {
		DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
		format.setParseBigDecimal(true);
		try {
			return (BigDecimal) format.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	public void validateAmount(String text) {
		BigDecimal value = text == null ? null : parseAmount(text);
		if (value == null || value.signum() <= 0) {
			amountError.set(Boolean.TRUE);
			amountErrorText.set(context.getString(R.string.sepa_error_empty_amount));
		}
	}

	/** An amount that can't be read turns instant payment off. */
	public void updateInstantFlag(BigDecimal value, Country country) {
		if (value == null) {
			instantPayment.set(Boolean.FALSE);
		}
	}

	/** With an IBAN the bank code (BIC) is not entered. */
	public void updateBic(Country country, String text, boolean ibanMode) {
		bankCodeFlag.set(!ibanMode);
	}

	public void validateBankCode(Country country, String code, boolean ibanMode) {
		boolean invalid = !ibanMode && (code == null || code.trim().isEmpty());
		bicError.set(invalid);
		bicErrorText.set(invalid ? context.getString(R.string.alert_generic_unknown_error) : null);
	}

	/** The booking date of a one-off transfer. */
	public void onExecutionDateSet(int year, int monthOfYear, int dayOfMonth) {
		bookingDate.setTime(dateOf(year, monthOfYear, dayOfMonth).getTime());
		executionDateText.set(new SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(bookingDate));
	}

	public void onLastExecutionDateSet(int year, int monthOfYear, int dayOfMonth) {
		lastExecutionDate.setTime(dateOf(year, monthOfYear, dayOfMonth).getTime());
		recipientNameHint.set(new SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(lastExecutionDate));
	}

	/** The first execution of a standing order. */
	public void onTransferDateSet(int year, int monthOfYear, int dayOfMonth) {
		startDate.setTime(dateOf(year, monthOfYear, dayOfMonth).getTime());
		executionDateText.set(new SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(startDate));
	}

	private static Date dateOf(int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, monthOfYear, dayOfMonth);
		return calendar.getTime();
	}

	/** The picker starts at the chosen date (else the next booking date) and spans one year from then. */
	public Triple<Date, Date, Date> computeBookingRange(Date nextBookingDate, Date chosen) {
		Date first = nextBookingDate != null ? nextBookingDate : new Date();
		Calendar last = Calendar.getInstance();
		last.setTime(first);
		last.add(Calendar.YEAR, 1);
		Date start = chosen != null && chosen.after(first) ? chosen : first;
		return new Triple<>(start, first, last.getTime());
	}

	/**
	 * The form's next step: the bank checks the transfer (checkOnly) and answers with the IBAN/BIC
	 * and the payee verification; the form then goes to its confirmation (reloadEvent).
	 */
	public void submitTransfer() {
		TransferData data = new TransferData();
		data.setSettlementAccount(selectedAccount.getNumber());
		boolean self = transferType == 1;
		data.setRecipient(self ? recipientAccount.getAccountOwner() : recipientName.get());
		data.setAccountIdentifier(self ? recipientAccount.getAccountIdentifier() : typedAccountIdentifier());
		data.setAccountIdentifierPrefix(accountPrefix.get());
		data.setBankIdentifier(StringUtils.trimToNull(bankCode.get()));  // an emptied field names none
		data.setIbanMode(ibanMode);
		BigDecimal value = amount.get() == null ? null : parseAmount(amount.get());
		data.setAmount(new Amount(value, eamCurrency != null ? eamCurrency : selectedAccount.getCurrency()));
		Calendar executionDate = Calendar.getInstance();
		executionDate.setTime(bookingDate);
		data.setExecutionDate(executionDate);
		data.setPaymentReference(paymentReference.get());
		data.setVariableSymbol(variableSymbol.get());
		data.setSpecificSymbol(specificSymbol.get());
		data.setConstantSymbol(constantSymbol);
		data.setConstantSymbolText(constantSymbolText.get());
		data.setEamCreditorTransactionId(eamCreditorTransactionId);
		data.setSecondaryId(secondaryIdValue.get());
		data.setSecondaryIdType(secondaryIdType == null ? null : secondaryIdType.getCode());
		data.setSaveRecipient(Boolean.TRUE.equals(saveRecipient.get()));
		data.setExecutionType((Boolean.TRUE.equals(instantPayment.get()) ? ExecutionType.INSTANT : ExecutionType.STANDARD).getCode());
		data.setCheckOnly(true);
		disposables.add(((SessionManager) sessionService).sendTransfer(data)
			.doOnSubscribe(new TransferCallback(this, 2))
			.doAfterTerminate(new TransferCallback(this, 2))
			.subscribe(checked -> {
				TransferData answer = (TransferData) checked;
				data.setAccountIdentifierAsIban(answer.getAccountIdentifierAsIban());
				data.setBankIdentifierAsBic(answer.getBankIdentifierAsBic());
				data.setSecondaryIdAsIban(answer.getSecondaryIdAsIban());
				data.setVopResult(answer.getVopResult());
				reloadEvent.setValue(TransferFormHelper.toForm(data));
			}, new TransferCallback(this, 3)));
	}

	/** The form's template button: the picker (TransferObserver 15) lists the templates for the chosen account. */
	public void openTemplates() {
		finishEvent.setValue(selectedAccount.getAccountNumberDisplay());
	}

	/** The form's next button: a transfer goes to the bank's check, a standing order to the payee verification. */
	public void onNextClicked() {
		if (!validate()) {
			return;
		}
		if (transferType == 3) {
			verifyStandingOrder();
		} else {
			submitTransfer();
		}
	}

	/** Marks the fields the bank can't take: no amount above 0, no recipient account (or IBAN that fails its check). */
	boolean validate() {
		amountError.set(Boolean.FALSE);
		amountErrorText.set(null);
		validateAmount(amount.get());
		boolean valid = !Boolean.TRUE.equals(amountError.get());
		if (transferType == 1) {
			return valid && recipientAccount != null;
		}
		String identifier = accountIdentifier.get();
		if (identifier == null || identifier.trim().isEmpty()) {
			ibanError.set(Boolean.TRUE);
			ibanErrorText.set(context.getString(ibanMode ? R.string.sepa_error_empty_iban : R.string.sepa_error_empty_kntnr));
			return false;
		}
		onIbanToggle(false);
		return valid && !Boolean.TRUE.equals(ibanError.get());
	}

	/** The bank verifies the payee of the standing order (VoP); its answer goes with the order to signing. */
	void verifyStandingOrder() {
		SessionManager session = (SessionManager) sessionService;
		disposables.add(session.backendService.verifyPayee(session.session.sessionId, buildStandingOrder(), session.getPortalId())
			.doOnSubscribe(new TransferCallback(this, 15))
			.doOnNext(result -> vopResult = result)
			.subscribe(new TransferCallback(this, 16), new TransferCallback(this, 17)));
	}

	public void openSourceAccounts() {
		openTransferEvent.setValue(Boolean.TRUE);
	}

	public void openTargetAccounts() {
		closeEvent.setValue(Boolean.TRUE);
	}

	public void openQrScanner() {
		warningEvent.setValue(selectedAccount.getAccountNumberDisplay());
	}

	public void openIbanScanner() {
		sendEvent.setValue(Boolean.TRUE);
	}

	public void openTextScanner() {
		saveEvent.setValue(Boolean.TRUE);
	}

	public void openConstantSymbols() {
		messageEvent.setValue(Boolean.TRUE);
	}

	/** The date field: a standing order's first execution, else the transfer's booking date. */
	public void openExecutionDate() {
		(transferType == 3 ? confirmEvent : resetEvent).setValue(Boolean.TRUE);
	}

	public void openLastExecutionDate() {
		submitEvent.setValue(Boolean.TRUE);
	}

	public void openExecutionTime() {
		backEvent.setValue(Boolean.TRUE);
	}

	public void openIntervals() {
		StandingOrderIntervalHolder holder = new StandingOrderIntervalHolder();
		holder.intervals = StandingOrderInterval.values();
		holder.interval = interval;
		successEvent.setValue(holder);
	}

	public void openWeekDays() {
		StandingOrderWeekDayHolder holder = new StandingOrderWeekDayHolder();
		holder.weekDays = StandingOrderWeekDay.values();
		holder.selectedWeekDay = weekDay;
		exitEvent.setValue(holder);
	}

	public void openMonths() {
		StandingOrderMonthHolder holder = new StandingOrderMonthHolder();
		holder.months = StandingOrderMonth.values();
		openEvent.setValue(holder);
	}

	public void openDaysOfMonth() {
		StandingOrderDayOfMonthHolder holder = new StandingOrderDayOfMonthHolder();
		holder.days = StandingOrderDayOfMonth.values();
		holder.selectedDay = dayOfMonth;
		pfmEvent.setValue(holder);
	}

	public void openRemainingCredit() {
		StandingOrderRemainingCreditTypeHolder holder = new StandingOrderRemainingCreditTypeHolder();
		holder.remainingCreditTypes = StandingOrderRemainingCreditType.values();
		holder.remainingCreditType = remainingCredit;
		pendingEvent.setValue(holder);
	}

	public void openSecondaryIdTypes() {
		SecondaryIdTypeHolder holder = new SecondaryIdTypeHolder();
		holder.secondaryIdTypes = SecondaryIdType.values();
		holder.secondaryIdType = secondaryIdType;
		errorEvent.setValue(holder);
	}

	/** Instant payment from an account where it costs extra: checking it asks first (TransferObserver 14, the answer sets the flag). */
	public void onInstantChecked(boolean checked) {
		if (checked && !Boolean.TRUE.equals(instantPayment.get()) && selectedAccount.getAdditionalInstantPaymentFee()) {
			pendingChangeEvent.setValue(Boolean.TRUE);
		} else if (!checked) {
			instantPayment.set(Boolean.FALSE);
		}
	}

	/** Hands the standing order, with the bank's payee verification, on for signing (TransferObserver 8). */
	public void submitStandingOrder() {
		StandingOrder order = buildStandingOrder();
		order.setVopResult(vopResult);
		loading.set(false);
		accountReloadEvent.postValue(order);
	}

	/** The standing order as the form holds it. */
	StandingOrder buildStandingOrder() {
		StandingOrder order = standingOrder != null ? standingOrder : new StandingOrder();
		if (selectedAccount != null) {
			order.setSettlementAccountIdentifier(selectedAccount.getAccountNumberDisplay());
			order.setCurrency(selectedAccount.getCurrency());
		}
		order.setRecipientName(recipientName.get());
		order.setRecipientAccountIdentifier(typedAccountIdentifier());
		order.setRecipientAccountIdentifierPrefix(accountPrefix.get());
		order.setRecipientBankIdentifier(StringUtils.trimToNull(bankCode.get()));
		BigDecimal value = amount.get() == null ? null : parseAmount(amount.get());
		order.setAmount(value);
		order.setPaymentReference(paymentReference.get());
		order.setVariableSymbol(variableSymbol.get());
		order.setSpecificSymbol(specificSymbol.get());
		order.setConstantSymbol(constantSymbol);
		order.setInterval(interval);
		order.setRemainingCredit(remainingCredit);
		order.setStart(new Date(startDate.getTime()));
		order.setUltimo(Boolean.TRUE.equals(ultimo.get()));
		order.setMonths(new ArrayList<>(months));
		order.setWeekDays(weekDay == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(weekDay)));
		order.setDays(dayOfMonth == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(dayOfMonth)));
		return order;
	}

	/** The IBAN or account number as typed, without its spaces. */
	private String typedAccountIdentifier() {
		String identifier = accountIdentifier.get();
		return identifier == null ? null : identifier.replaceAll("\\s", "");
	}
}
