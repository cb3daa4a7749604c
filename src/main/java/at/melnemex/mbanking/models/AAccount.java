/*
 * Holds the data of one account, card or depot as public mutable fields with getters and setters,
 * and derives display strings from them. getId prefers number over accountIdentifier, while
 * getAccountNumberDisplay prefers the identifier. getFormattedAccountNumberDisplay formats the
 * identifier or the number through a shared helper, and inserts app-specific separators into plain
 * account numbers by hand. getDisplayName falls back from the account name to the product name.
 * DisplayType maps each kind to a two-letter code and drives both the formatting branch and
 * getStatementType.
 */
package at.melnemex.mbanking.models;

import androidx.annotation.NonNull;

import at.melnemex.mbanking.app.MelneMexApp;

import org.apache.commons.lang3.StringUtils;

import java.util.Date;

import kotlin.reflect.MiscUtilsKt;

public abstract class AAccount {

	public String accountIdentifier;

	public String country;

	public String bankIdentifier;

	public String accountName;

	public String productName;

	public String number;

	/**
	 * Starts out visible and changes only through setHidden or direct field access.
	 */
	public boolean hidden = false;

	public boolean unavailable;

	public boolean transferable;

	/**
	 * Boxed so that null can mean no date; the parcel code writes a separate marker to keep that
	 * null apart from a value.
	 */
	public Long nextStandingOrderBookingDate;

	public Date nextBookingDate;

	public int category;

	public String categoryName;

	public String categoryColor;

	public int categorySortIndex;

	//Limit des Kontos
	public Amount limit;

	public DisplayType displayType;

	public boolean isDefaulAccount;

	public boolean details;

	public boolean electronicCashAccount = false;

	public boolean additionalInstantPaymentFee;

	public Amount balance;

	public String accountOwner;

	public boolean settlementRecipient;

	public boolean settlementCreditor;

	public boolean instantPaymentSepaAvailable;

	public boolean instantPaymentNationalAvailable;

	public Amount instantPaymentUpperLimit;

	public long creditCardLastBillingDate;

	public String creditCardSettlementAccount;

	public Amount amountAvailable;

	public AAccount() {
		super();
	}

	public String getAccountIdentifier() {
		return accountIdentifier;
	}

	public String getCountry() {
		return country;
	}

	public String getBankIdentifier() {
		return bankIdentifier;
	}

	private String getAccountName() {
		return accountName;
	}

	private String getProductName() {
		return productName;
	}

	public String getNumber() {
		return number;
	}

	public Date getNextBookingDate() {
		return nextBookingDate;
	}

	public Long getNextStandingOrderBookingDate() {
		return nextStandingOrderBookingDate;
	}

	public Amount getBalance() {
		return balance;
	}

	/**
	 * Returns number whenever it is non-null, even if it is empty; e.g. number "123" with
	 * identifier "X1" gives "123", and a null number gives "X1".
	 */
	public String getId() {
		return number == null ? accountIdentifier : number;
	}

	public DisplayType getType() {
		return displayType;
	}

	public DisplayType getDisplayType() {
		return displayType;
	}

	public boolean isTransferable() {
		return transferable;
	}

	public String getAccountOwner() {
		return accountOwner;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isHidden() {
		return hidden;
	}

	public String getAccountNumberDisplay() {
		// Unlike getId, an empty identifier counts as missing here, so the number is shown
		// instead.
		if (accountIdentifier == null || accountIdentifier.equals("")) {
			return number; //Kontonummer
		}
		return accountIdentifier;
	}

	public String getFormattedAccountNumberDisplay() {
		// A non-empty identifier is formatted by the helper with flag false, credit cards format
		// the number with flag true, and every other type falls through to the manual formatting
		// below.
		if (accountIdentifier != null && !accountIdentifier.isEmpty()) {
			return MiscUtilsKt.formatAccountNumber(accountIdentifier, false);
		}
		if (displayType == DisplayType.CREDITCARD) {
			return MiscUtilsKt.formatAccountNumber(number, true);
		} else { //Kontonummer
			String temp = number;
			// Reads the app name at call time, so the application instance must already be set.
			// From here on, number must be non-null for the length check and StringBuffer.
			String appTag = MelneMexApp.instance.contextInformation().appName;
			if (appTag.equals("Dravolio")) {
				// Nine-digit numbers get a dash and then a dot, and index 8 already counts the
				// inserted dash; e.g. "123456789" becomes "123-456789" and then "123-4567.89".
				if (temp.length() == 9) {
					temp = new StringBuffer(temp).insert(3, "-").toString();
					temp = new StringBuffer(temp).insert(8, ".").toString();
				} else {
					// Other lengths use positions 4 and 9; e.g. "1234567890" becomes "1234-567890"
					// and then "1234-5678.90". The dot index needs at least eight characters in
					// the original number.
					temp = new StringBuffer(temp).insert(4, "-").toString();
					temp = new StringBuffer(temp).insert(9, ".").toString();
				}
			} else if (appTag.equals("BTV") || appTag.equals("BKS")) {
				// Two further app names only get a dash after the third digit, e.g. "123456"
				// becomes "123-456". Any other app name returns the number unchanged.
				temp = new StringBuffer(temp).insert(3, "-").toString();
			}
			return temp; //Kontonummer
		}
	}

	/**
	 * Returns the name of the account. There are two different fields to display the name so if the account-name is not set,
	 * the product-name will be returned by this method.
	 *
	 * @return the name to display.
	 */
	public String getDisplayName() {
		// A name made only of whitespace also counts as unset; e.g. accountName "  " with
		// productName "Giro" returns "Giro".
		return (getAccountName() == null || getAccountName().trim().equals("")) ? getProductName() : getAccountName();
	}

	public boolean isDetails() {
		return details;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryColor() {
		return categoryColor;
	}

	public int getCategory() {
		return category;
	}

	public int getCategorySortIndex() {
		return categorySortIndex;
	}

	public Statement.Type getStatementType() {
		// Only ACCOUNT and CREDITCARD map to a statement type; DEBITCARD, DEPOT and a null
		// displayType all return null, which callers must handle.
		if (displayType == DisplayType.ACCOUNT) {
			return Statement.Type.ACCOUNT;
		} else if (displayType == DisplayType.CREDITCARD) {
			return Statement.Type.CREDITCARD;
		} else {
			return null;
		}
	}

	public void setCreditCardLastBillingDate(long creditCardLastBillingDate) {
		this.creditCardLastBillingDate = creditCardLastBillingDate;
	}

	public long getCreditCardLastBillingDate() {
		return creditCardLastBillingDate;
	}

	public void setCreditCardSettlementAccount(String creditCardSettlementAccount) {
		this.creditCardSettlementAccount = creditCardSettlementAccount;
	}

	public String getCreditCardSettlementAccount() {
		return creditCardSettlementAccount;
	}

	public void setInstantPaymentSepaAvailable(boolean instantPaymentSepaAvailable) {
		this.instantPaymentSepaAvailable = instantPaymentSepaAvailable;
	}

	public boolean getInstantPaymentSepaAvailable() {
		return instantPaymentSepaAvailable;
	}

	public void setInstantPaymentNationalAvailable(boolean instantPaymentNationalAvailable) {
		this.instantPaymentNationalAvailable = instantPaymentNationalAvailable;
	}

	public boolean getInstantPaymentNationalAvailable() {
		return instantPaymentNationalAvailable;
	}

	public boolean isUnavailable() {
		return unavailable;
	}

	public void setUnavailable(boolean unavailable) {
		this.unavailable = unavailable;
	}

	public Amount getLimit() {
		return limit;
	}

	public boolean isDefaulAccount() {
		return isDefaulAccount;
	}

	public boolean isElectronicCashAccount() {
		return electronicCashAccount;
	}

	public Amount getAmountAvailable() {
		return amountAvailable;
	}

	public boolean isAdditionalInstantPaymentFee() {
		return additionalInstantPaymentFee;
	}

	public boolean isSettlementRecipient() {
		return settlementRecipient;
	}

	public Amount getInstantPaymentUpperLimit() {
		return instantPaymentUpperLimit;
	}

	public boolean isSettlementCreditor() {
		return settlementCreditor;
	}

	public void setAccountIdentifier(String accountIdentifier) {
		this.accountIdentifier = accountIdentifier;
	}

	public void setCountry(String country) {
		this.country = country;

	}

	public void setBankIdentifier(String bic) {
		this.bankIdentifier = bic;

	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setProductName(@NonNull String productName) {
		this.productName = productName;
	}

	public void setNumber(@NonNull String number) {
		this.number = number;
	}

	public void setTransferable(boolean transferable) {
		this.transferable = transferable;
	}

	public void setNextStandingOrderBookingDate(Long nextStandingOrderBookingDate) {
		this.nextStandingOrderBookingDate = nextStandingOrderBookingDate;
	}

	public void setNextBookingDate(Date nextBookingDate) {
		this.nextBookingDate = nextBookingDate;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setCategoryName(@NonNull String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategorySortIndex(int categorySortIndex) {
		this.categorySortIndex = categorySortIndex;
	}

	public void setLimit(Amount limit) {
		this.limit = limit;
	}

	public void setDisplayType(DisplayType displayType) {
		this.displayType = displayType;
	}

	public void setDefaulAccount(boolean defaulAccount) {
		this.isDefaulAccount = defaulAccount;
	}

	public void setDetails(boolean detail) {
		this.details = detail;
	}

	public void setElectronicCashAccount(boolean electronicCashAccount) {
		this.electronicCashAccount = electronicCashAccount;
	}

	public void setAmountAvailable(Amount amountAvailable) {
		this.amountAvailable = amountAvailable;
	}

	public void setAdditionalInstantPaymentFee(boolean additionalInstantPaymentFee) {
		this.additionalInstantPaymentFee = additionalInstantPaymentFee;
	}

	public void setBalance(Amount balance) {
		this.balance = balance;
	}

	public void setAccountOwner(@NonNull String accountOwner) {
		this.accountOwner = accountOwner;
	}

	public void setSettlementRecipient(boolean settlementRecipient) {
		this.settlementRecipient = settlementRecipient;
	}

	public void setSettlementCreditor(boolean settlementCreditor) {
		this.settlementCreditor = settlementCreditor;
	}

	public void setCategoryColor(String categoryColor) {
		this.categoryColor = categoryColor;
	}

	public void setInstantPaymentUpperLimit(Amount instantPaymentUpperLimit) {
		this.instantPaymentUpperLimit = instantPaymentUpperLimit;
	}

	/**
	 * Each constant carries a two-letter code; getByCode maps a code back to its constant.
	 */
	public enum DisplayType {
		ACCOUNT("KK"),
		CREDITCARD("CC"),
		DEBITCARD("EC"),
		DEPOT("DP");

		public final String code;

		DisplayType(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}

		/**
		 * Scans all constants with StringUtils.equals, which accepts null. A null or unknown code
		 * therefore returns null instead of throwing; e.g. "CC" gives CREDITCARD and "XX" gives
		 * null.
		 */
		public static DisplayType getByCode(String code) {
			for (DisplayType disp : values()) {
				if (StringUtils.equals(code, disp.getCode())) {
					return disp;
				}
			}
			return null;
		}

	}

}
