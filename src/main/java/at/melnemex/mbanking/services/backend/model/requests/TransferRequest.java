/*
 * Holds one money transfer as a mutable bean, filled field by field through setters and read back
 * through getters, with most values kept as plain strings. getForm is the only method that
 * combines fields. It reads the settlement account, amount, recipient, account and bank
 * identifiers, symbols, execution time and date, and the save-recipient flag, and builds a Form
 * from them. Because getForm reads the fields at call time, every setter a caller relies on must
 * run before it. Later setter calls do not change a Form already built.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.ExecutionType;
import at.melnemex.mbanking.models.Form;
import at.melnemex.mbanking.models.Signature;

import java.util.Calendar;

public class TransferRequest {
	public static final String AUTH_KOBIL = "kobil";
	private String accountIdentifier;
	private String accountIdentifierPrefix;
	private String accountOwner;
	/**
	 * Kept as text and handed unparsed to Amount in getForm, so this class does no numeric
	 * checking of its own.
	 */
	private String amount;
	private String authenticationMethodName;
	private String bankIdentifier;
	/**
	 * Primitive flag, so it is false unless setCheckOnly(true) is called; getForm does not read
	 * it.
	 */
	private boolean checkOnly;
	private String constantSymbol;
	private String currency;
	private String eamId;
	/**
	 * Milliseconds since the epoch, as consumed by Calendar.setTimeInMillis in getForm; if never
	 * set it stays 0 and the form gets the epoch instant itself.
	 */
	private long executionDate;
	private String executionTime;
	private String executionType;
	private String paymentReference;
	private String recipient;
	/**
	 * Primitive and false by default; getForm passes it into the Form unchanged.
	 */
	private boolean saveRecipient;
	private String secondaryId;
	private String secondaryIdAsIban;
	private String secondaryIdType;
	private String settlementAccount;
	private Signature signature;
	private String specificSymbol;
	private String txReference;
	private String usage;
	private String variableSymbol;
	private String vopId;
		
	public String getAccountIdentifier() {
		return accountIdentifier;
	}
	
	public String getAccountIdentifierPrefix() {
		return accountIdentifierPrefix;
	}

	public String getAccountOwner() {
		return accountOwner;
	}
	
	public String getAmount() {
		return amount;
	}
	
	public String getAuthenticationMethodName() {
		return authenticationMethodName;
	}
	
	public String getBankIdentifier() {
		return bankIdentifier;
	}
	
	public String getConstantSymbol() {
		return constantSymbol;
	}
	
	public String getCurrency() {
		return currency;
	}
	
	public String getEamId() {
		return eamId;
	}
	
	public long getExecutionDate() {
		return executionDate;
	}
	
	public String getExecutionTime() {
		return executionTime;
	}

	public String getExecutionType() {
		return executionType;
	}
	
	/**
	 * Builds a new Form on each call from the current field values, so two calls give separate
	 * objects and neither follows later setter calls. Null string fields pass straight through to
	 * the Form constructor.
	 */
	public Form getForm() {
		// Calendar.getInstance uses the default time zone and locale, so the same millisecond
		// value can fall on a different calendar day on devices in different zones; for example
		// 23:30 UTC is already the next day at UTC+1.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.executionDate);
		
		// The currency code is fixed to EUR here; this method does not read the currency field.
		Amount amount2 = new Amount(this.amount, "EUR");
		// The arguments must follow the Form constructor's parameter order exactly, because many
		// neighbouring parameters are Strings and a swap would still compile. The execution type
		// is always ExecutionType.STANDARD, so this method does not read the executionType field.
		Form form = new Form(this.settlementAccount, amount2, this.recipient,
				this.accountIdentifierPrefix, this.accountIdentifier, this.bankIdentifier,
				this.variableSymbol, this.constantSymbol, this.specificSymbol, this.executionTime,
				calendar, true, this.saveRecipient, ExecutionType.STANDARD, null, null);
		
		return form;
	}
	
	public String getPaymentReference() {
		return paymentReference;
	}
	
	public String getRecipient() {
		return recipient;
	}
	
	public String getSecondaryId() {
		return secondaryId;
	}
	
	public String getSecondaryIdAsIban() {
		return secondaryIdAsIban;
	}
	
	public String getSecondaryIdType() {
		return secondaryIdType;
	}
	
	public String getSettlementAccount() {
		return settlementAccount;
	}
	
	public Signature getSignature() {
		return signature;
	}
	
	public String getSpecificSymbol() {
		return specificSymbol;
	}
	
	public String getTxReference() {
		return txReference;
	}
	
	public String getUsage() {
		return usage;
	}
	
	public String getVariableSymbol() {
		return variableSymbol;
	}
	
	public String getVopId() {
		return vopId;
	}
	
	public boolean isCheckOnly() {
		return checkOnly;
	}
	
	public boolean isSaveRecipient() {
		return saveRecipient;
	}
	
	public void setAccountIdentifier(String accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
	}
	
	public void setAccountIdentifierPrefix(String accountIdentifierPrefix) {
		this.accountIdentifierPrefix = accountIdentifierPrefix;
	}
	
	public void setAccountOwner(String accountOwner) {
		this.accountOwner = accountOwner;
	}
	
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
	public void setAuthenticationMethodName(String authenticationMethodName) {
		this.authenticationMethodName = authenticationMethodName;
	}
	
	public void setBankIdentifier(String bankIdentifier) {
		this.bankIdentifier = bankIdentifier;
	}
	
	public void setCheckOnly(boolean checkOnly) {
		this.checkOnly = checkOnly;
	}
	
	public void setConstantSymbol(String constantSymbol) {
		this.constantSymbol = constantSymbol;
	}
	
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	public void setEamId(String eamId) {
		this.eamId = eamId;
	}
	
	public void setExecutionDate(long executionDate) {
		this.executionDate = executionDate;
	}
	
	public void setExecutionTime(String executionTime) {
		this.executionTime = executionTime;
	}
	
	public void setExecutionType(String executionType) {
		this.executionType = executionType;
	}
	
	public void setPaymentReference(String paymentReference) {
		this.paymentReference = paymentReference;
	}
	
	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}
	
	public void setSaveRecipient(boolean saveRecipient) {
		this.saveRecipient = saveRecipient;
	}
	
	public void setSecondaryId(String secondaryId) {
		this.secondaryId = secondaryId;
	}
	
	public void setSecondaryIdAsIban(String secondaryIdAsIban) {
		this.secondaryIdAsIban = secondaryIdAsIban;
	}
	
	public void setSecondaryIdType(String secondaryIdType) {
		this.secondaryIdType = secondaryIdType;
	}
	
	public void setSettlementAccount(String settlementAccount) {
		this.settlementAccount = settlementAccount;
	}
	
	public void setSignature(Signature signature) {
		this.signature = signature;
	}
	
	public void setSpecificSymbol(String specificSymbol) {
		this.specificSymbol = specificSymbol;
	}
	
	public void setTxReference(String txReference) {
		this.txReference = txReference;
	}
	
	public void setUsage(String usage) {
		this.usage = usage;
	}
	
	public void setVariableSymbol(String variableSymbol) {
		this.variableSymbol = variableSymbol;
	}
	
	public void setVopId(String vopId) {
		this.vopId = vopId;
	}
}
