/*
 * Transfer order sent to the service. It can be built from a user-filled Form or by Jackson from
 * JSON, and getForm turns it back into a Form. The Form constructor prefers IBAN and BIC over the
 * plain identifiers and flattens the amount and the date into a string and milliseconds. The JSON
 * constructor copies each value one to one. Null fields are left out of the output by NON_NULL,
 * while the primitive date and the two flags are always written.
 */
package at.melnemex.mbanking.service.request;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Form;
import at.melnemex.mbanking.models.Signature;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Calendar;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TransferRequest extends AServiceRequest {

	/**
	 * Named values for authenticationMethodName; nothing in this class checks the field against
	 * them.
	 */
	public static final String AUTH_TOKEN = "token";
	public static final String AUTH_KOBIL = "kobil";
	public static final String AUTH_XTAN = "xtan";

	private String settlementAccount;
	private String accountOwner;
	private String amount;
	private String currency;
	private String recipient;
	private String accountIdentifier;
	private String accountIdentifierPrefix;
	private String bankIdentifier;
	private String variableSymbol;
	private String constantSymbol;
	private String specificSymbol;
	/**
	 * Execution date as epoch milliseconds; getForm turns it back into a Calendar.
	 */
	private long executionDate;
	/**
	 * paymentReference and usage are not creator parameters, so on reading JSON Jackson sets them
	 * through these annotated fields after construction.
	 */
	@JsonProperty("paymentReference")
	private String paymentReference;
	@JsonProperty("usage")
	private String usage;
	private String authenticationMethodName;
	private boolean checkOnly;

	private String txReference;

	private Signature signature;

	private boolean saveRecipient;

	/**
	 * Jackson does not use this constructor as a creator. pForm, its amount and its execution date
	 * must be non-null, because each is dereferenced.
	 */
	@JsonIgnore
	public TransferRequest(final Form pForm, final String pAccountOwner,
			final String pAuthenticationMethodName,
			final boolean pCheckOnly, final String pTxReference,
			final Signature pSignature) {
		this.settlementAccount = pForm.getSettlementAccount();
		this.accountOwner = pAccountOwner;
		// The amount is flattened to its string form and the currency code is kept separately;
		// getForm joins them back into an Amount.
		this.amount = pForm.getAmount().getAmount().toString();
		this.currency = pForm.getAmount().getCurrencyCode();
		this.recipient = pForm.getRecipient();
		// The IBAN form wins when present; otherwise the raw account identifier is used.
		this.accountIdentifier = pForm
				.getAccountIdentifierAsIban() == null ? pForm
				.getAccountIdentifier() : pForm.getAccountIdentifierAsIban();
		this.accountIdentifierPrefix = pForm
				.getAccountIdentifierPrefix();
		// The same rule applies to the bank: the BIC when present, otherwise the plain bank
		// identifier.
		this.bankIdentifier = pForm.getBankIdentifierAsBic() == null ? pForm
				.getBankIdentifier() : pForm.getBankIdentifierAsBic();
		this.variableSymbol = pForm.getVariableSymbol();
		this.constantSymbol = pForm.getConstantSymbol();
		this.specificSymbol = pForm.getSpecificSymbol();
		// getTimeInMillis gives an instant that does not depend on the Calendar's zone, so the
		// zone matters again only when getForm rebuilds the Calendar with the device default.
		this.executionDate = pForm.getExecutionDate().getTimeInMillis();
		// Only one of paymentReference and usage is filled here, so the JSON carries one of them:
		// a Form with both keeps the reference and drops the reason of payment.
		if (pForm.getPaymentReference() != null) {
			this.paymentReference = pForm.getPaymentReference();
		} else {
			this.usage = pForm.getReasonOfPayment();
		}
		// The authentication method, check flag, transaction reference and signature come from the
		// caller, not from the Form.
		this.authenticationMethodName = pAuthenticationMethodName;
		this.checkOnly = pCheckOnly;

		this.txReference = pTxReference;

		this.signature = pSignature;

		// saveRecipient comes from the Form here and goes back into it through getForm.
		this.saveRecipient = pForm.isSaveRecipient();
	}

	/**
	 * Jackson creator: each JSON property maps straight to its field, with no IBAN or BIC choice
	 * and no choice between reference and usage.
	 */
	@JsonCreator
	public TransferRequest(
			@JsonProperty("settlementAccount") final String pSettlementAccount,
			@JsonProperty("accountOwner") final String pAccountOwner,
			@JsonProperty("amount") final String pAmount,
			@JsonProperty("currency") final String pCurrency,
			@JsonProperty("recipient") final String pRecipient,
			@JsonProperty("accountIdentifier") final String pAccountIdentifier,
			@JsonProperty("accountIdentifierPrefix") final String pAccountIdentifierPrefix,
			@JsonProperty("bankIdentifier") final String pBankIdentifier,
			@JsonProperty("variableSymbol") final String pVariableSymbol,
			@JsonProperty("constantSymbol") final String pConstantSymbol,
			@JsonProperty("specificSymbol") final String pSpecificSymbol,
			@JsonProperty("executionDate") final long pExecutionDate,
			@JsonProperty("authenticationMethodName") final String pAuthenticationMethodName,
			@JsonProperty("checkOnly") final boolean pCheckOnly,
			@JsonProperty("txReference") final String pTxReference,

			@JsonProperty("signature") final Signature pSignature,

			@JsonProperty("saveRecipient") final boolean pSaveRecipient) {

		this.settlementAccount = pSettlementAccount;
		this.accountOwner = pAccountOwner;
		this.amount = pAmount;
		this.currency = pCurrency;
		this.recipient = pRecipient;
		this.accountIdentifier = pAccountIdentifier;
		this.accountIdentifierPrefix = pAccountIdentifierPrefix;
		this.bankIdentifier = pBankIdentifier;
		this.variableSymbol = pVariableSymbol;
		this.constantSymbol = pConstantSymbol;
		this.specificSymbol = pSpecificSymbol;
		this.executionDate = pExecutionDate;
		this.authenticationMethodName = pAuthenticationMethodName;
		this.checkOnly = pCheckOnly;

		this.txReference = pTxReference;

		this.signature = pSignature;

		this.saveRecipient = pSaveRecipient;

	}

	public String getAccountIdentifier() {
		return this.accountIdentifier;
	}

	public String getAccountIdentifierPrefix() {
		return this.accountIdentifierPrefix;
	}

	public String getAccountOwner() {
		return this.accountOwner;
	}

	public String getAmount() {
		return this.amount;
	}

	public String getAuthenticationMethodName() {
		return this.authenticationMethodName;
	}

	public String getBankIdentifier() {
		return this.bankIdentifier;
	}

	public String getConstantSymbol() {
		return this.constantSymbol;
	}

	public String getCurrency() {
		return this.currency;
	}

	public long getExecutionDate() {
		return this.executionDate;
	}

	/**
	 * Rebuilds a Form from the flat fields, using a Calendar in the default time zone built from
	 * the milliseconds and an Amount built from the amount string and currency. accountOwner,
	 * authenticationMethodName, checkOnly, txReference, signature, paymentReference and usage are
	 * not passed, so a round trip through this request keeps only the form fields.
	 */
	@JsonIgnore
	public Form getForm() {
		final Calendar vExecutionDate = Calendar.getInstance();
		vExecutionDate.setTimeInMillis(this.executionDate);
		return new Form(this.settlementAccount, new Amount(
				this.amount, this.currency), this.recipient,
				this.accountIdentifierPrefix, this.accountIdentifier,
				this.bankIdentifier, this.variableSymbol,
				this.constantSymbol, this.specificSymbol,
				null, vExecutionDate, true,
				this.saveRecipient, null, null, null);
	}

	public String getPaymentReference() {
		return this.paymentReference;
	}

	public String getRecipient() {
		return this.recipient;
	}

	/**
	 * Uses the runtime class name, so every transfer shares one identifier, and a subclass would
	 * report its own name.
	 */
	@Override
	public String getRequestIdentifier() {
		return this.getClass().getSimpleName();
	}

	public String getSettlementAccount() {
		return this.settlementAccount;
	}

	public Signature getSignature() {
		return this.signature;
	}

	public String getSpecificSymbol() {
		return this.specificSymbol;
	}

	public String getTxReference() {
		return this.txReference;
	}

	public String getUsage() {
		return this.usage;
	}

	public String getVariableSymbol() {
		return this.variableSymbol;
	}

	public boolean isCheckOnly() {
		return this.checkOnly;
	}

	public boolean isSaveRecipient() {
		return this.saveRecipient;
	}

	/**
	 * The setters change fields without the constructor's IBAN/BIC or reference/usage choices, so
	 * setting both paymentReference and usage puts both into the JSON.
	 */
	public void setAccountIdentifier(final String pAccountIdentifier) {
		this.accountIdentifier = pAccountIdentifier;
	}

	public void setAccountIdentifierPrefix(
			final String pAccountIdentifierPrefix) {
		this.accountIdentifierPrefix = pAccountIdentifierPrefix;
	}

	public void setAccountOwner(final String pAccountOwner) {
		this.accountOwner = pAccountOwner;
	}

	public void setAmount(final String pAmount) {
		this.amount = pAmount;
	}

	public void setAuthenticationMethodName(
			final String pAuthenticationMethodName) {
		this.authenticationMethodName = pAuthenticationMethodName;
	}

	public void setBankIdentifier(final String pBankIdentifier) {
		this.bankIdentifier = pBankIdentifier;
	}

	public void setCheckOnly(final boolean pCheckOnly) {
		this.checkOnly = pCheckOnly;
	}

	public void setConstantSymbol(final String pConstantSymbol) {
		this.constantSymbol = pConstantSymbol;
	}

	public void setCurrency(final String pCurrency) {
		this.currency = pCurrency;
	}

	public void setExecutionDate(final long pExecutionDate) {
		this.executionDate = pExecutionDate;
	}

	public void setPaymentReference(final String pPaymentReference) {
		this.paymentReference = pPaymentReference;
	}

	public void setRecipient(final String pRecipient) {
		this.recipient = pRecipient;
	}

	public void setSaveRecipient(final boolean pSaveRecipient) {
		this.saveRecipient = pSaveRecipient;
	}

	public void setSettlementAccount(final String pSettlementAccount) {
		this.settlementAccount = pSettlementAccount;
	}

	public void setSignature(final Signature pSignature) {
		this.signature = pSignature;
	}

	public void setSpecificSymbol(final String pSpecificSymbol) {
		this.specificSymbol = pSpecificSymbol;
	}

	public void setTxReference(final String pTxReference) {
		this.txReference = pTxReference;
	}

	public void setUsage(final String pUsage) {
		this.usage = pUsage;
	}

	public void setVariableSymbol(final String pVariableSymbol) {
		this.variableSymbol = pVariableSymbol;
	}

}
