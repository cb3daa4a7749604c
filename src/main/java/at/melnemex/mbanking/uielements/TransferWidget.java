/*
 * Builds a read-only transfer summary view, shown in one of four modes chosen by the transferType
 * string: "sepa", "self", "orders" or "standing_order". A constructor fixes the mode and calls
 * initViews, which inflates the layout, keeps references to its text views, and hides the rows the
 * mode does not use. A caller then fills the view with bindTransfer, bindStandingOrder or bindForm
 * (bindForm hands SEPA forms on to bindSepaForm). These bind methods pass each value to a small
 * setter. Most setters write text when given a value, and hide the row and its label when given
 * null or an empty list. Hiding only goes one way: no setter except setSecondaryId,
 * setExecutionTime and setStandingOrderExecutionTimeLabel makes a view visible again, so a row
 * hidden by the mode or by an earlier bind stays hidden.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.AccountDetails;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.ExecutionType;
import at.melnemex.mbanking.models.Form;
import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.models.StandingOrderDayOfMonth;
import at.melnemex.mbanking.models.StandingOrderExecutionType;
import at.melnemex.mbanking.models.StandingOrderInterval;
import at.melnemex.mbanking.models.StandingOrderMonth;
import at.melnemex.mbanking.models.StandingOrderRemainingCreditType;
import at.melnemex.mbanking.models.StandingOrderWeekDay;
import at.melnemex.mbanking.models.Transfer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.MiscUtilsKt;

public class TransferWidget extends LinearLayout {

	/**
	 * View references, filled only by initViews. They stay null until a constructor has run
	 * initViews.
	 */
	public TextView amount, iban, bic, secondaryId, fromSaldo, toSaldo, executionDate, toName, fromName;
	public TextView fromAccount, toAccount, executionType, referenceReason, referenceReasonLabel, submissionDate, submissionDateLabel, executionTimeLabel, executionTypeLabel;
	public TextView variableSymbol, constantSymbol, specificSymbol, accountIdPrefix, variableSymbolLabel, constantSymbolLabel, specificSymbolLabel, executionDateLabel;
	public TextView standingOrderInterval, startDate, lastDate, nrOfExecutions, dayInMonth, dayInWeek, months, amountType, ultimo, nextExecution, standingOrderNumber,standingOrderExecutionType;
	public TextView intervalLabel, startDateLabel, lastDateLabel, nrOfExecutionsLabel, dayInMonthLabel, dayInWeekLabel, monthsLabel, amountTypeLabel, ultimoLabel, nextExecutionLabel, standingOrderNumberLabel, standingOrderExecutionTypeLabel, standingOrderExecutionTimeLabel;
	public LinearLayout rootLayout;
	/**
	 * Selects the mode in initViews and the branch in bindForm. initViews throws for any value
	 * other than the four it checks.
	 */
	public String transferType;


	/**
	 * Code-created widgets always use the "standing_order" mode, because no attributes are
	 * available here.
	 */
	public TransferWidget(Context context) {
		super(context);
		transferType = "standing_order";
		initViews();
	}

	/**
	 * Inflated widgets take their mode from the transfertype styled attribute.
	 */
	public TransferWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.TransferWidget);
		// Only attributes actually present in the XML are counted. If transfertype is absent, the
		// loop never assigns transferType.
		final int N = a.getIndexCount();
		for (int i = 0; i < N; ++i)
		{
			int attr = a.getIndex(i);
			if (attr == R.styleable.TransferWidget_transfertype)
			{
					transferType = a.getString(0);
			}
		}
		// The TypedArray is returned to the pool before initViews runs. Only the already copied
		// transferType string is used afterwards.
		a.recycle();
		// Must come after transferType is set, because initViews branches on it.
		initViews();
	}

	/**
	 * Runs once per constructor. Each call inflates a fresh layout and adds it as another child,
	 * so calling it again would stack a second copy of the widget.
	 */
	public final void initViews() {
		// The layout is inflated without a parent and attached at the end through addView. The
		// cast requires the layout's root element to be a LinearLayout.
		rootLayout = (LinearLayout) inflate(getContext(), R.layout.transfer_widget, null);
		amount = rootLayout.findViewById(R.id.amount);
		accountIdPrefix = rootLayout.findViewById(R.id.accountIdPrefix);
		variableSymbolLabel = rootLayout.findViewById(R.id.variableSymbolLabel);
		constantSymbolLabel = rootLayout.findViewById(R.id.constantSymbolLabel);
		specificSymbolLabel = rootLayout.findViewById(R.id.specificSymbolLabel);
		variableSymbol = rootLayout.findViewById(R.id.variableSymbol);
		constantSymbol = rootLayout.findViewById(R.id.constantSymbol);
		specificSymbol = rootLayout.findViewById(R.id.specificSymbol);
		fromName = rootLayout.findViewById(R.id.fromName);
		toName = rootLayout.findViewById(R.id.toName);
		fromAccount = rootLayout.findViewById(R.id.fromAccount);
		toAccount = rootLayout.findViewById(R.id.toAccount);
		referenceReasonLabel = rootLayout.findViewById(R.id.referenceReasonLabel);
		referenceReason = rootLayout.findViewById(R.id.referenceReason);
		executionDateLabel = rootLayout.findViewById(R.id.executionDateLabel);
		executionDate = rootLayout.findViewById(R.id.executionDate);
		submissionDate = rootLayout.findViewById(R.id.submissionDate);
		submissionDateLabel = rootLayout.findViewById(R.id.submissionDateLabel);
		executionType = rootLayout.findViewById(R.id.executionType);
		executionTypeLabel = rootLayout.findViewById(R.id.executionTypeLabel);
		executionTimeLabel = rootLayout.findViewById(R.id.executionTimeLabel);
		standingOrderExecutionTimeLabel = rootLayout.findViewById(R.id.standingOrderExecutionTimeLabel);

		iban = rootLayout.findViewById(R.id.iban);
		bic = rootLayout.findViewById(R.id.bic);
		secondaryId = rootLayout.findViewById(R.id.secondaryId);
		fromSaldo = rootLayout.findViewById(R.id.fromSaldo);
		toSaldo = rootLayout.findViewById(R.id.toSaldo);

		// The from/to labels are only relabelled here, so they are kept as locals rather than
		// fields.
		TextView fromLabel = rootLayout.findViewById(R.id.fromLabel);
		TextView toLabel = rootLayout.findViewById(R.id.toLabel);

		intervalLabel = rootLayout.findViewById(R.id.intervalLabel);
		standingOrderInterval = rootLayout.findViewById(R.id.standingOrderInterval);
		startDateLabel = rootLayout.findViewById(R.id.startDateLabel);
		startDate = rootLayout.findViewById(R.id.startDate);
		lastDateLabel = rootLayout.findViewById(R.id.lastDateLabel);
		lastDate = rootLayout.findViewById(R.id.lastDate);
		nrOfExecutionsLabel = rootLayout.findViewById(R.id.nrOfExecutionsLabel);
		nrOfExecutions = rootLayout.findViewById(R.id.nrOfExecutions);
		dayInMonthLabel = rootLayout.findViewById(R.id.dayInMonthLabel);
		dayInMonth = rootLayout.findViewById(R.id.dayInMonth);
		dayInWeekLabel = rootLayout.findViewById(R.id.dayInWeekLabel);
		dayInWeek = rootLayout.findViewById(R.id.dayInWeek);
		monthsLabel = rootLayout.findViewById(R.id.monthsLabel);
		months = rootLayout.findViewById(R.id.months);
		amountTypeLabel = rootLayout.findViewById(R.id.amountTypeLabel);
		amountType = rootLayout.findViewById(R.id.amountType);
		ultimoLabel = rootLayout.findViewById(R.id.ultimoLabel);
		ultimo = rootLayout.findViewById(R.id.ultimo);
		nextExecutionLabel = rootLayout.findViewById(R.id.nextExecutionLabel);
		nextExecution = rootLayout.findViewById(R.id.nextExecution);
		standingOrderNumberLabel = rootLayout.findViewById(R.id.standingOrderNumberLabel);
		standingOrderNumber = rootLayout.findViewById(R.id.standingOrderNumber);
		standingOrderExecutionTypeLabel =  rootLayout.findViewById(R.id.standingOrderExecutionTypeLabel);
		standingOrderExecutionType = rootLayout.findViewById(R.id.standingOrderExecutionType);

		// Every mode starts by setting the same from/to label texts and then hides its unused
		// rows. An unrecognised mode throws a RuntimeException before addView, so the widget is
		// never attached with a half-configured layout.
		if (transferType.equals("sepa"))
		{
			fromLabel.setText(getResources().getString(R.string.transfer_from_label));
			toLabel.setText(getResources().getString(R.string.transfer_to_label));

			fromSaldo.setVisibility(GONE);
			toSaldo.setVisibility(GONE);
			toAccount.setVisibility(GONE);
			submissionDate.setVisibility(GONE);
			submissionDateLabel.setVisibility(GONE);
			secondaryId.setVisibility(GONE);

			intervalLabel.setVisibility(GONE);
			standingOrderInterval.setVisibility(GONE);
			startDateLabel.setVisibility(GONE);
			startDate.setVisibility(GONE);
			lastDateLabel.setVisibility(GONE);
			lastDate.setVisibility(GONE);
			nrOfExecutionsLabel.setVisibility(GONE);
			nrOfExecutions.setVisibility(GONE);
			dayInMonthLabel.setVisibility(GONE);
			dayInMonth.setVisibility(GONE);
			dayInWeekLabel.setVisibility(GONE);
			dayInWeek.setVisibility(GONE);
			monthsLabel.setVisibility(GONE);
			months.setVisibility(GONE);
			amountTypeLabel.setVisibility(GONE);
			amountType.setVisibility(GONE);
			ultimoLabel.setVisibility(GONE);
			ultimo.setVisibility(GONE);
			nextExecutionLabel.setVisibility(GONE);
			nextExecution.setVisibility(GONE);
			standingOrderNumberLabel.setVisibility(GONE);
			standingOrderNumber.setVisibility(GONE);
			standingOrderExecutionTypeLabel.setVisibility(GONE);
			standingOrderExecutionType.setVisibility(GONE);
		}
		else if (transferType.equals("self"))
		{
			// A transfer between the user's own accounts: no IBAN, BIC, prefix or payment symbols.
			// Unlike "sepa", the toAccount row stays visible so bindForm can fill it.
			fromLabel.setText(getResources().getString(R.string.transfer_from_label));
			toLabel.setText(getResources().getString(R.string.transfer_to_label));

			iban.setVisibility(GONE);
			bic.setVisibility(GONE);
			secondaryId.setVisibility(GONE);
			submissionDate.setVisibility(GONE);
			submissionDateLabel.setVisibility(GONE);
			fromSaldo.setVisibility(GONE);
			toSaldo.setVisibility(GONE);
			accountIdPrefix.setVisibility(GONE);
			variableSymbolLabel.setVisibility(GONE);
			constantSymbolLabel.setVisibility(GONE);
			specificSymbolLabel.setVisibility(GONE);
			variableSymbol.setVisibility(GONE);
			constantSymbol.setVisibility(GONE);
			specificSymbol.setVisibility(GONE);

			intervalLabel.setVisibility(GONE);
			standingOrderInterval.setVisibility(GONE);
			startDateLabel.setVisibility(GONE);
			startDate.setVisibility(GONE);
			lastDateLabel.setVisibility(GONE);
			lastDate.setVisibility(GONE);
			nrOfExecutionsLabel.setVisibility(GONE);
			nrOfExecutions.setVisibility(GONE);
			dayInMonthLabel.setVisibility(GONE);
			dayInMonth.setVisibility(GONE);
			dayInWeekLabel.setVisibility(GONE);
			dayInWeek.setVisibility(GONE);
			monthsLabel.setVisibility(GONE);
			months.setVisibility(GONE);
			amountTypeLabel.setVisibility(GONE);
			amountType.setVisibility(GONE);
			ultimoLabel.setVisibility(GONE);
			ultimo.setVisibility(GONE);
			nextExecutionLabel.setVisibility(GONE);
			nextExecution.setVisibility(GONE);
			standingOrderNumberLabel.setVisibility(GONE);
			standingOrderNumber.setVisibility(GONE);
			standingOrderExecutionTypeLabel.setVisibility(GONE);
			standingOrderExecutionType.setVisibility(GONE);
		}
		else if (transferType.equals("orders"))
		{
			// Like "sepa", but the submission date, payment symbols and IBAN/BIC rows stay
			// visible.
			fromLabel.setText(getResources().getString(R.string.transfer_from_label));
			toLabel.setText(getResources().getString(R.string.transfer_to_label));

			secondaryId.setVisibility(GONE);
			toAccount.setVisibility(GONE);
			fromSaldo.setVisibility(GONE);
			toSaldo.setVisibility(GONE);

			intervalLabel.setVisibility(GONE);
			standingOrderInterval.setVisibility(GONE);
			startDateLabel.setVisibility(GONE);
			startDate.setVisibility(GONE);
			lastDateLabel.setVisibility(GONE);
			lastDate.setVisibility(GONE);
			nrOfExecutionsLabel.setVisibility(GONE);
			nrOfExecutions.setVisibility(GONE);
			dayInMonthLabel.setVisibility(GONE);
			dayInMonth.setVisibility(GONE);
			dayInWeekLabel.setVisibility(GONE);
			dayInWeek.setVisibility(GONE);
			monthsLabel.setVisibility(GONE);
			months.setVisibility(GONE);
			amountTypeLabel.setVisibility(GONE);
			amountType.setVisibility(GONE);
			ultimoLabel.setVisibility(GONE);
			ultimo.setVisibility(GONE);
			nextExecutionLabel.setVisibility(GONE);
			nextExecution.setVisibility(GONE);
			standingOrderNumberLabel.setVisibility(GONE);
			standingOrderNumber.setVisibility(GONE);
			standingOrderExecutionTypeLabel.setVisibility(GONE);
			standingOrderExecutionType.setVisibility(GONE);
		}
		else if (transferType.equals("standing_order"))
		{
			// The symbol rows are hidden here, and bindStandingOrder turns each one back on only
			// when the order carries that symbol. The standing-order rows are set VISIBLE
			// explicitly, so the mode does not rely on the layout's defaults.
			fromLabel.setText(getResources().getString(R.string.transfer_from_label));
			toLabel.setText(getResources().getString(R.string.transfer_to_label));

			fromSaldo.setVisibility(GONE);
			toSaldo.setVisibility(GONE);
			toAccount.setVisibility(GONE);

			variableSymbol.setVisibility(GONE);
			variableSymbolLabel.setVisibility(GONE);
			constantSymbol.setVisibility(GONE);
			constantSymbolLabel.setVisibility(GONE);
			specificSymbol.setVisibility(GONE);
			specificSymbolLabel.setVisibility(GONE);

			executionDate.setVisibility(GONE);
			executionDateLabel.setVisibility(GONE);

			secondaryId.setVisibility(GONE);
			submissionDateLabel.setVisibility(GONE);
			submissionDate.setVisibility(GONE);
			executionTypeLabel.setVisibility(GONE);
			executionType.setVisibility(GONE);

			intervalLabel.setVisibility(VISIBLE);
			standingOrderInterval.setVisibility(VISIBLE);
			startDateLabel.setVisibility(VISIBLE);
			startDate.setVisibility(VISIBLE);
			lastDateLabel.setVisibility(VISIBLE);
			lastDate.setVisibility(VISIBLE);
			nrOfExecutionsLabel.setVisibility(VISIBLE);
			nrOfExecutions.setVisibility(VISIBLE);
			dayInMonthLabel.setVisibility(VISIBLE);
			dayInMonth.setVisibility(VISIBLE);
			dayInWeekLabel.setVisibility(VISIBLE);
			dayInWeek.setVisibility(VISIBLE);
			monthsLabel.setVisibility(VISIBLE);
			months.setVisibility(VISIBLE);
			amountTypeLabel.setVisibility(VISIBLE);
			amountType.setVisibility(VISIBLE);
			ultimoLabel.setVisibility(VISIBLE);
			ultimo.setVisibility(VISIBLE);
			nextExecutionLabel.setVisibility(VISIBLE);
			nextExecution.setVisibility(VISIBLE);
			standingOrderNumberLabel.setVisibility(VISIBLE);
			standingOrderNumber.setVisibility(VISIBLE);
			standingOrderExecutionTypeLabel.setVisibility(VISIBLE);
			standingOrderExecutionType.setVisibility(VISIBLE);
		}
		else
			throw new RuntimeException("wrong transfertype defined!");

		// Attaches the configured layout as this widget's only child.
		addView(rootLayout);
	}

	/**
	 * Fills the view from a single transfer, with the sender taken from the account. The setters
	 * for date, symbols and prefix hide their rows on null values. setSecondaryId runs after the
	 * IBAN and BIC setters so that, when a secondary id exists, it hides both rows after they were
	 * filled.
	 */
	public final void bindTransfer(Account account, Transfer transfer){
		setAmount(transfer.getAmount());
		setAccountIdentifier(transfer.getAccountIdentifier());
		setBankIdentifier(transfer.getBankIdentifier());
		setToName(transfer.getRecipientName());
		setFromAccount(account.getDisplayName(), account.getAccountNumberDisplay());
		setFromName(account.getAccountOwner());
		setSubmissionDate(transfer.getSubmissionDate());
		setExecutionDate(transfer.getExecutionDate());
		setAccountIdPrefix(transfer.getAccountIdentifierPrefix());
		setVariableSymbol(transfer.getVariableSymbol());
		setConstantSymbol(transfer.getConstantSymbol());
		setSpecificSymbol(transfer.getSpecificSymbol());
		// When both values exist, the payment reference is written second and overwrites the usage
		// text. For example, usage "Rent" with reference "R-17" shows "R-17". Both branches set
		// the same label string.
		if (transfer.getPaymentReference() != null || transfer.getUsage() != null) {
			if(transfer.getUsage()!=null) {
				setReferenceReason(transfer.getUsage());
				setReferenceReasonLabel(getContext().getString(R.string.sepa_payment_reference_reason_of_payment));
			}
			if(transfer.getPaymentReference() != null) {
				setReferenceReason(transfer.getPaymentReference());
				setReferenceReasonLabel(getContext().getString(R.string.sepa_payment_reference_reason_of_payment));
			}
		}
		else{
			referenceReason.setVisibility(View.GONE);
			referenceReasonLabel.setVisibility(View.GONE);
		}
		// Hides the execution-type row unless the type is INSTANT or STANDARD.
		setExecutionTypeText(transfer.getExecutionType());
		setSecondaryId(transfer.getSecondaryId());
		setExecutionTime(transfer.getExecutionTime());
	}

	/**
	 * Maps the enum to a label text. A null or any other value hides both the row and its label.
	 */
	private void setExecutionTypeText(ExecutionType executionTypeEnum){
		if(ExecutionType.INSTANT.equals(executionTypeEnum)) {
			executionType.setText(getResources().getString(R.string.execution_type_instant_payment));
		}
		else if(ExecutionType.STANDARD.equals(executionTypeEnum)) {
			executionType.setText(getResources().getString(R.string.execution_type_standart));
		}
		else{
			executionTypeLabel.setVisibility(View.GONE);
			executionType.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the standing-order mode from one order. Symbols and prefix are made visible again only
	 * when present, because initViews hid them. The schedule rows hide themselves when their value
	 * is missing. The order's interval and days list must not be null: the code calls
	 * getInterval().getCode() and getDays().size() without a check.
	 */
	public final void bindStandingOrder(Account account, StandingOrder standingOrder){
		// ENTIRE puts a text instead of a number in the amount field and hides the amount-type
		// row. ENTIREMINUS shows a text built around the formatted amount. Any other credit type,
		// including null, shows the plain amount.
		if(StandingOrderRemainingCreditType.ENTIRE.equals(standingOrder.getRemainingCredit())) {
			this.amount.setText(getContext().getString(R.string.standingorder_list_amounttype_entire));
			this.amountTypeLabel.setVisibility(GONE);
			this.amountType.setVisibility(GONE);
		} else if(StandingOrderRemainingCreditType.ENTIREMINUS.equals(standingOrder.getRemainingCredit())){
		this.amount.setText(getContext().getString(R.string.standingorder_list_amounttype_entireminus, org.chromium.support_lib_boundary.util.b_2.formatAmount(new Amount(standingOrder.getAmount(), standingOrder.getCurrency()))));
		} else{
		setAmount(new Amount(standingOrder.getAmount(), standingOrder.getCurrency()));
		}
		setFromName(account.getAccountOwner());
		setFromAccount(account.getDisplayName(),account.getAccountNumberDisplay());
		setBankIdentifier(standingOrder.getRecipientBankIdentifier());
		setAccountIdentifier(standingOrder.getRecipientAccountIdentifier());
		// The prefix row is made visible only when the prefix has non-whitespace text. Otherwise
		// it keeps whatever visibility the layout and mode gave it.
		if (org.apache.commons.lang3.StringUtils.isNotBlank(standingOrder.getRecipientAccountIdentifierPrefix()))
		{
			accountIdPrefix.setVisibility(View.VISIBLE);
			setAccountIdPrefix(standingOrder.getRecipientAccountIdentifierPrefix());
		}
		setToName(standingOrder.getRecipientName());
		if(standingOrder.getPaymentReference() != null || standingOrder.getUsage()!= null) {
			if(standingOrder.getUsage() != null) {
				setReferenceReason(standingOrder.getUsage());
				setReferenceReasonLabel(getContext().getString(R.string.sepa_payment_reference_reason_of_payment));
			}
			if(standingOrder.getPaymentReference() != null) {
				setReferenceReason(standingOrder.getPaymentReference());
				setReferenceReasonLabel(getContext().getString(R.string.sepa_payment_reference_reason_of_payment));
			}
		}
		else
		{
			referenceReason.setVisibility(View.GONE);
			referenceReasonLabel.setVisibility(View.GONE);
		}
		// These three rows start hidden in standing_order mode. Each is shown only when the order
		// has that symbol, so a null leaves it hidden.
		if(standingOrder.getSpecificSymbol() != null)
		{
			specificSymbol.setVisibility(VISIBLE);
			specificSymbolLabel.setVisibility(VISIBLE);
			setSpecificSymbol(standingOrder.getSpecificSymbol());
		}

		if(standingOrder.getConstantSymbol() != null)
		{
			constantSymbol.setVisibility(VISIBLE);
			constantSymbolLabel.setVisibility(VISIBLE);
			setConstantSymbol(standingOrder.getConstantSymbol());
		}

		if(standingOrder.getVariableSymbol() != null)
		{
			variableSymbol.setVisibility(VISIBLE);
			variableSymbolLabel.setVisibility(VISIBLE);
			setVariableSymbol(standingOrder.getVariableSymbol());
		}

		setInterval(standingOrder.getInterval().getCode());
		setStartDate(standingOrder.getStart());
		setLastDate(standingOrder.getLastExecution());
		// A null execution count hides the row. Any number is shown as its decimal string, for
		// example 12 becomes "12".
		setNrOfExecutions((standingOrder.getExecutions()!=null) ? standingOrder.getExecutions().toString(): null);
		// Only the first entry of the days list is shown. An empty list, or a null first entry,
		// passes null and hides the row.
		setDayInMonth((standingOrder.getDays().size()>0 && standingOrder.getDays().get(0)!=null) ? standingOrder.getDays().get(0).getCode() : null);
		setMonths(standingOrder.getMonths());
		setDayInWeek(standingOrder.getWeekDays());
		setUltimo(standingOrder.isUltimo());
		setNextExecutionDate(standingOrder.getNextExecution());
		// Writes the amount-type text even when the ENTIRE branch above has already hidden that
		// row.
		setAmountType(standingOrder.getRemainingCredit());

		// An order without an id hides the number row instead of showing an empty field.
		if (standingOrder.getStandingOrderId() != null)
			setStandingOrderNumber(standingOrder.getStandingOrderId());
		else {
			standingOrderNumberLabel.setVisibility(View.GONE);
			standingOrderNumber.setVisibility(View.GONE);
		}
		// Only STANDARD gets the standard text. Any other value, null included, is shown as an
		// instant payment.
		if (StandingOrderExecutionType.STANDARD.equals(standingOrder.getExecutionType()))
			standingOrderExecutionType.setText(R.string.execution_type_standart);
		else
			standingOrderExecutionType.setText(R.string.execution_type_instant_payment);

		setStandingOrderExecutionTimeLabel(standingOrder.getExecutionTime());

	}

	/**
	 * Fills the view from an entry form. "self" reads accountDetails[0] as the source and [1] as
	 * the target, so the array needs at least two entries. "sepa" reads only [0]. The "orders" and
	 * "standing_order" modes leave the view untouched.
	 */
	public final void bindForm(Form form, AccountDetails[] accountDetails){
		if(transferType.equals("self")){
			AccountDetails fromAccountDetails = accountDetails[0];
			AccountDetails toAccountDetail = accountDetails[1];

			setAmount(form.getAmount());

			// Same precedence as bindTransfer: when both are present, the payment reference
			// replaces the reason of payment.
			if(form.getPaymentReference() == null && form.getReasonOfPayment() == null){
				referenceReason.setVisibility(GONE);
				referenceReasonLabel.setVisibility(GONE);
			}
			else{
				if(form.getReasonOfPayment() != null){
					setReferenceReason(form.getReasonOfPayment());
					setReferenceReasonLabel(getContext().getString(R.string.sepa_payment_reference_reason_of_payment));
				}
				if(form.getPaymentReference() != null){
					setReferenceReason(form.getPaymentReference());
					setReferenceReasonLabel(getContext().getString(R.string.sepa_payment_reference_reason_of_payment));
				}
			}

			setFromAccount(fromAccountDetails.getDisplayName(), fromAccountDetails.getAccountDisplayNumber());
			setFromName(fromAccountDetails.getAccountOwner());
			setFromSaldo(fromAccountDetails.getSaldo());

			// The target row pairs the target account's display name with the form's account
			// identifier, not a number taken from the target account's details.
			toAccount.setText(String.format(getResources().getString(R.string.transfer_to_account_confirm), toAccountDetail.getDisplayName(), MiscUtilsKt.formatAccountNumber(form.getAccountIdentifier(), false)));

			setToName(toAccountDetail.getAccountOwner());
			setToSaldo(toAccountDetail.getSaldo());
			setExecutionDate(form.getExecutionDate());

			setExecutionTypeText(form.getExecutionType());

			setExecutionTime(form.getExecutionTime());

			// Own-account transfers never show a secondary id, so the row is hidden
			// unconditionally.
			secondaryId.setVisibility(GONE);
		}
		else if (transferType.equals("sepa")){
			AccountDetails fromAccountDetails = accountDetails[0];
			// When the form yields an IBAN, it and the form's BIC are passed on. Otherwise null
			// for both makes bindSepaForm fall back to the raw identifiers.
			if(form.getAccountIdentifierAsIban() != null) {
				bindSepaForm(form, fromAccountDetails, form.getAccountIdentifierAsIban(), form.getBankIdentifierAsBic());
			} else {
				bindSepaForm(form, fromAccountDetails, null, null);
			}
		}
	}

	/**
	 * ibanAccountId and bicBankId are optional overrides. When null, the form's own account and
	 * bank identifiers are shown instead.
	 */
	public final void bindSepaForm(Form form, AccountDetails fromAccountDetails, String ibanAccountId, String bicBankId) {
		setAmount(form.getAmount());

		setFromAccount(fromAccountDetails.getDisplayName(), fromAccountDetails.getAccountDisplayNumber());
		setFromName(fromAccountDetails.getAccountOwner());

		setToName(form.getRecipient());

		// A supplied BIC wins. If both the BIC and the form's bank identifier are null,
		// setBankIdentifier hides the BIC row.
		setBankIdentifier((bicBankId == null) ? form.getBankIdentifier() : bicBankId);
		// An IBAN starting with "HU" in any letter case shows only the formatted IBAN. Other IBANs
		// are shown through the transfer_conversion string together with the form's original
		// account and bank identifiers.
		if(ibanAccountId != null) {
			String prettyIban = MiscUtilsKt.formatAccountNumber(ibanAccountId, false);
			if (org.apache.commons.lang3.StringUtils.startsWithIgnoreCase(ibanAccountId, "HU")) {
				iban.setText(prettyIban);
			} else {
				iban.setText(String.format(getResources().getString(R.string.transfer_conversion), prettyIban, form.getAccountIdentifier(), form.getBankIdentifier()));
			}
		}
		else
			setAccountIdentifier(form.getAccountIdentifier());

		setAccountIdPrefix(form.getAccountIdentifierPrefix());

		setVariableSymbol(form.getVariableSymbol());
		setConstantSymbol(form.getConstantSymbolText());
		setSpecificSymbol(form.getSpecificSymbol());

		// Same precedence as bindTransfer: when both are present, the payment reference replaces
		// the reason of payment.
		if(form.getPaymentReference() == null && form.getReasonOfPayment() == null){
			referenceReason.setVisibility(GONE);
			referenceReasonLabel.setVisibility(GONE);
		}
		else{
			if(form.getReasonOfPayment() != null){
				setReferenceReason(form.getReasonOfPayment());
				setReferenceReasonLabel(getContext().getString(R.string.sepa_payment_reference_reason_of_payment));
			}
			if(form.getPaymentReference() != null){
				setReferenceReason(form.getPaymentReference());
				setReferenceReasonLabel(getContext().getString(R.string.sepa_payment_reference_reason_of_payment));
			}
		}

		form.getExecutionTime();
		setExecutionTime(form.getExecutionTime());

		setExecutionDate(form.getExecutionDate());

		// Runs after the IBAN and BIC have been filled, so a non-blank secondary id leaves both
		// hidden.
		setSecondaryId(form.getSecondaryId());
		setExecutionTypeText(form.getExecutionType());
	}

	/**
	 * The time is written into the label view itself. A null or empty time changes nothing, so the
	 * view keeps its earlier text and visibility.
	 */
	public void setExecutionTime(String executionTime) {
		if(executionTime != null && !executionTime.isEmpty()){
			executionTimeLabel.setVisibility(VISIBLE);
			executionTimeLabel.setText(executionTime);
		}
	}

	/**
	 * trimToNull treats null, "" and whitespace-only ids as absent and leaves the view as it is. A
	 * real id replaces both the IBAN and BIC rows with the secondary-id row.
	 */
	public void setSecondaryId(String secondaryId) {
		if (org.apache.commons.lang3.StringUtils.trimToNull(secondaryId) != null)
		{
			bic.setVisibility(View.GONE);
			iban.setVisibility(View.GONE);
			this.secondaryId.setText(secondaryId);
			this.secondaryId.setVisibility(View.VISIBLE);
		}
	}

	private void setStandingOrderNumber(String standingOrderNumber) {
		this.standingOrderNumber.setText(standingOrderNumber);
	}

	/**
	 * Same rule as setExecutionTime, but for the standing-order time label. An empty or null time
	 * leaves it untouched.
	 */
	public void setStandingOrderExecutionTimeLabel(String executionTime) {
		if(executionTime != null && !executionTime.isEmpty()){
			standingOrderExecutionTimeLabel.setVisibility(VISIBLE);
			standingOrderExecutionTimeLabel.setText(executionTime);
		}
	}

	/**
	 * Null hides the prefix row. An empty string is still written and keeps the row visible.
	 */
	public void setAccountIdPrefix(String accountIdPrefix) {
		if (accountIdPrefix != null)
			this.accountIdPrefix.setText(accountIdPrefix);
		else
			this.accountIdPrefix.setVisibility(View.GONE);
	}

	/**
	 * Formats the identifier only when its first characters are letters, so IBAN-like values get
	 * formatting while plain account numbers stay as given. For example, "AT61..." is formatted,
	 * while "1234..." and "A1..." are not. A single-character identifier "A" passes the check on
	 * that one character.
	 */
	public void setAccountIdentifier(String accountId) {
		// substring clamps to the string's length, so identifiers shorter than two characters do
		// not throw. A null identifier yields null and skips the check.
		String firstTwoChars = org.apache.commons.lang3.StringUtils.substring(accountId, 0, 2);
		if(!org.apache.commons.lang3.StringUtils.isEmpty(firstTwoChars))
		{
			boolean firstTwoCharsLetters = true;
			for (int i = 0, len = firstTwoChars.length(); i < len; i++)
				if (!Character.isLetter(firstTwoChars.charAt(i)))
				{
					firstTwoCharsLetters = false;
					break;
				}
			if (firstTwoCharsLetters)
			{
				accountId = MiscUtilsKt.formatAccountNumber(accountId, false);
			}
		}
		// The transfer_iban_confirm string receives the identifier, formatted or not, as its
		// single argument.
		iban.setText(String.format(getResources().getString(R.string.transfer_iban_confirm), accountId));
	}

	/**
	 * Unlike the other setters, this one has no null branch. The amount is formatted and written
	 * as it is.
	 */
	public void setAmount(Amount amount) {
		String formattedAmount = org.chromium.support_lib_boundary.util.b_2.formatAmount(amount);
		this.amount.setText(formattedAmount);
	}

	/**
	 * The type must not be null, because its resource id is read directly.
	 */
	public void setAmountType(StandingOrderRemainingCreditType type){
		amountType.setText(type.getNameResourceId());
	}

	/**
	 * Null hides the BIC row. Any other value is placed into the transfer_bic_confirm string.
	 */
	public void setBankIdentifier(String bankIdentifier) {
		if(bankIdentifier != null)
			bic.setText(String.format(getResources().getString(R.string.transfer_bic_confirm), bankIdentifier));
		else
			bic.setVisibility(GONE);
	}

	/**
	 * Null hides both the value and its label. A later non-null call only sets the text and does
	 * not show them again.
	 */
	public void setConstantSymbol(String constantSymbol) {
		if (constantSymbol != null)
			this.constantSymbol.setText(constantSymbol);
		else
		{
			this.constantSymbol.setVisibility(GONE);
			this.constantSymbolLabel.setVisibility(GONE);
		}
	}

	/**
	 * Null, empty or whitespace-only codes hide the row. Any other code must exactly match a
	 * StandingOrderDayOfMonth constant name, or Enum.valueOf throws IllegalArgumentException.
	 */
	public void setDayInMonth(String code){
		if(org.apache.commons.lang3.StringUtils.trimToNull(code) != null){
			StandingOrderDayOfMonth soDayOfMonth = StandingOrderDayOfMonth.valueOf(code);
			dayInMonth.setText(getContext().getString(soDayOfMonth.getStringRes()));
		}
		else{
			dayInMonth.setVisibility(GONE);
			dayInMonthLabel.setVisibility(GONE);
		}
	}

	/**
	 * Joins the localized day names, with each name followed by one space, so two days give "name1
	 * name2 " with a trailing space. An empty list hides the row. The list must not be null,
	 * because size() is called on it.
	 */
	public void setDayInWeek(List<StandingOrderWeekDay> days){
		StringBuilder daysInWeek = new StringBuilder();
		if(days.size()>0) {
			for (StandingOrderWeekDay day : days) {
				String oneDayInWeek = getContext().getString(day.getNameResourceId());
				daysInWeek.append(oneDayInWeek + " ");
			}
			dayInWeek.setText(daysInWeek.toString());
		}
		else{
			dayInWeek.setVisibility(GONE);
			dayInWeekLabel.setVisibility(GONE);
		}
	}

	/**
	 * The Calendar must not be null, because getTime() is called on it before formatting.
	 */
	public void setExecutionDate(Calendar date) {
		String formattedDate = androidx.compose.ui.contentcapture.a_2.r("EEEE, dd.MM.yyy", Locale.getDefault(), date.getTime(), "format(...)");
		executionDate.setText(formattedDate);
	}

	/**
	 * The name is placed into the transfer_recipient_confirm string, the same template that
	 * setToName uses.
	 */
	public void setFromName(String fromName) {
		this.fromName.setText(String.format(getResources().getString(R.string.transfer_recipient_confirm), fromName));
	}

	/**
	 * The balance is formatted first and then placed into the transfer_saldo_confirm string.
	 */
	public void setFromSaldo(Amount fromSaldo) {
		String formattedAmount = org.chromium.support_lib_boundary.util.b_2.formatAmount(fromSaldo);
		this.fromSaldo.setText(String.format(getResources().getString(R.string.transfer_saldo_confirm), formattedAmount));
	}

	/**
	 * The code is resolved through StandingOrderInterval.findStandingOrderInterval, and the shown
	 * text is that interval's name resource.
	 */
	public void setInterval(String interval){
			StandingOrderInterval soInterval = StandingOrderInterval.findStandingOrderInterval(interval);
			this.standingOrderInterval.setText(soInterval.getNameResourceId());
	}

	/**
	 * A null date hides both the row and its label instead of formatting.
	 */
	private void setNextExecutionDate(Date nextExecutionDate){
		if(nextExecutionDate!= null) {
			String formattedDate = androidx.compose.ui.contentcapture.a_2.r("EEEE, dd.MM.yyy", Locale.getDefault(), nextExecutionDate, "format(...)");
			nextExecution.setText(formattedDate);
		}
		else{
			nextExecution.setVisibility(GONE);
			nextExecutionLabel.setVisibility(GONE);
		}
	}

	/**
	 * A null date hides both the row and its label instead of formatting.
	 */
	public void setLastDate(Date lastDate){
		if(lastDate!= null) {
			String formattedDate = androidx.compose.ui.contentcapture.a_2.r("EEEE, dd.MM.yyy", Locale.getDefault(), lastDate, "format(...)");
			this.lastDate.setText(formattedDate);
		}
		else{
			this.lastDate.setVisibility(GONE);
			lastDateLabel.setVisibility(GONE);
		}
	}

	/**
	 * Same joining rule as setDayInWeek: each localized month name is followed by a space. An
	 * empty list hides the row.
	 */
	public void setMonths(List<StandingOrderMonth> months){
		StringBuilder monthsText = new StringBuilder();
		if(months.size()>0) {
			for (StandingOrderMonth month : months) {
				String oneMonth = getContext().getString(month.getNameResourceId());
				monthsText.append(oneMonth + " ");
			}
			this.months.setText(monthsText.toString());
		}
		else{
			this.months.setVisibility(GONE);
			monthsLabel.setVisibility(GONE);
		}
	}

	/**
	 * Takes an already stringified count. Null hides the row.
	 */
	public void setNrOfExecutions(String nrOfExecutions){
		if(nrOfExecutions != null){
			this.nrOfExecutions.setText(nrOfExecutions);
		}
		else{
			this.nrOfExecutions.setVisibility(GONE);
			nrOfExecutionsLabel.setVisibility(GONE);
		}
	}
	
	/**
	 * Only sets the text. The bind methods decide whether the row is shown, and call this a second
	 * time when a payment reference should win over usage.
	 */
	public void setReferenceReason(String referenceReason) {
		this.referenceReason.setText(referenceReason);
	}

	/**
	 * Always called together with setReferenceReason, so the label matches the value that was
	 * written last.
	 */
	private void setReferenceReasonLabel(String referenceReasonLabel) {
		this.referenceReasonLabel.setText(referenceReasonLabel);
	}

	/**
	 * Null hides both the value and its label. A later non-null call only sets the text.
	 */
	public void setSpecificSymbol(String specificSymbol) {
		if (specificSymbol != null)
			this.specificSymbol.setText(specificSymbol);
		else
		{
			this.specificSymbol.setVisibility(GONE);
			this.specificSymbolLabel.setVisibility(GONE);
		}
	}

	/**
	 * No null branch, unlike setLastDate: a start date is always formatted and shown.
	 */
	public void setStartDate(Date startDate) {
		String formattedDate = androidx.compose.ui.contentcapture.a_2.r("EEEE, dd.MM.yyy", Locale.getDefault(), startDate, "format(...)");
		this.startDate.setText(formattedDate);
	}

	/**
	 * The Calendar must not be null, because getTime() is called before formatting.
	 */
	public void setSubmissionDate(Calendar subDate) {
		String formattedSubmission = androidx.compose.ui.contentcapture.a_2.r("EEEE, dd.MM.yyy", Locale.getDefault(), subDate.getTime(), "format(...)");
		submissionDate.setText(formattedSubmission);
	}

	/**
	 * Uses the same template as setFromName, so sender and recipient names are shown the same way.
	 */
	public void setToName(String toName) {
		this.toName.setText(String.format(getResources().getString(R.string.transfer_recipient_confirm), toName));
	}

	/**
	 * Same formatting path as setFromSaldo, applied to the target account's balance.
	 */
	public void setToSaldo(Amount toSaldo) {
		String formattedAmount = org.chromium.support_lib_boundary.util.b_2.formatAmount(toSaldo);
		this.toSaldo.setText(String.format(getResources().getString(R.string.transfer_saldo_confirm), formattedAmount));
	}

	/**
	 * Null hides both the value and its label. A later non-null call only sets the text.
	 */
	public void setVariableSymbol(String variableSymbol) {
		if (variableSymbol != null)
			this.variableSymbol.setText(variableSymbol);
		else
		{
			this.variableSymbol.setVisibility(GONE);
			this.variableSymbolLabel.setVisibility(GONE);
		}
	}

	/**
	 * The account number passes through formatAccountNumber before being combined with the display
	 * name in the transfer_from_account_confirm string.
	 */
	public final void setFromAccount(String displayName, String accountNumberDisplay) {
		fromAccount.setText(String.format(getResources().getString(R.string.transfer_from_account_confirm), displayName, MiscUtilsKt.formatAccountNumber(accountNumberDisplay, false)));
	}

	/**
	 * True shows the fixed last-day-of-month text. False hides both the row and its label, because
	 * the flag has no other value to display.
	 */
	private void setUltimo(boolean ultimoBool){
		if(ultimoBool) {
			ultimo.setText(getResources().getString(R.string.standingorder_details_lastdayofmonth_label));
		}
		else{
			ultimoLabel.setVisibility(GONE);
			ultimo.setVisibility(GONE);
		}
	}
}
