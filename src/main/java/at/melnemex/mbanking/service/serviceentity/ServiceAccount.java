/*
 * Holds one account as read from JSON and turns it into the app's account model. Jackson calls the
 * annotated constructor with each JSON property, which fills the public final fields once, and
 * nothing changes them afterwards. getAccount then reads those fields. It wraps the three money
 * strings in Amount objects that share the account's currency, resolves the display type from its
 * code, and copies the rest onto a new BasicAccount. The card account subclass reuses these fields
 * and supplies its own getAccount.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.BasicAccount;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * Default account.
 */
public class ServiceAccount {

    public final int category;
    public final String categoryName;
    public final String displayType;
    public final String productName;
    public final String accountName;
    public final String accountOwner;
    public final String creditCardSettlementAccount;
    public final long creditCardLastBillingDate;
    public final String number;
    public final String accountIdentifier;
    public final String bankIdentifier;
    public final String currency;
    /**
     * balance, amountAvailable and limit stay as the raw JSON strings here. They are combined with
     * currency into Amount values only in getAccount.
     */
    public final String balance;
    public final String amountAvailable;
    public final String limit;
    public final boolean details;
    public final boolean settlementRecipient;
    public final boolean settlementCreditor;
    /**
     * The JSON key is isDefaultAccount, but the field keeps this spelling, and getAccount passes
     * it to setDefaulAccount.
     */
    public final boolean isDefaulAccount;
    public final boolean transferable;
    public final boolean unavailable;
    public final String country;
    public final boolean hidden;
    /**
     * Consumed as milliseconds since the epoch when getAccount turns it into a Date, whereas
     * creditCardLastBillingDate is passed on as a plain long.
     */
    public final long nextBookingDate;

    @JsonCreator
    public ServiceAccount(@JsonProperty("category") final int category,
            @JsonProperty("categoryName") final String categoryName,
            @JsonProperty("displayType") final String displayType,
            @JsonProperty("productName") final String productName,
            @JsonProperty("accountName") final String accountName,
            @JsonProperty("accountOwner") final String accountOwner,
            @JsonProperty("creditCardSettlementAccount") final String creditCardSettlementAccount,
            @JsonProperty("creditCardLastBillingDate") final long creditCardLastBillingDate,
            @JsonProperty("number") final String number,
            @JsonProperty("accountIdentifier") final String accountIdentifier,
            @JsonProperty("bankIdentifier") final String bankIdentifier,
            @JsonProperty("currency") final String currency,
            @JsonProperty("balance") final String balance,
            @JsonProperty("amountAvailable") final String amountAvailable,
            @JsonProperty("limit") final String limit,
            @JsonProperty("details") final boolean details,
            @JsonProperty("settlementRecipient") final boolean settlementRecipient,
            @JsonProperty("settlementCreditor") final boolean settlementCreditor,
            @JsonProperty("isDefaultAccount") final boolean isDefaulAccount,
            @JsonProperty("transferable") final boolean transferable,
            @JsonProperty("unavailable") final boolean unavailable,
            @JsonProperty("country") final String country,
            @JsonProperty("hidden") final boolean hidden,
            @JsonProperty("nextBookingDate") final long nextBookingDate) {
        this.category = category;
        this.categoryName = categoryName;
        this.displayType = displayType;
        this.productName = productName;
        this.accountName = accountName;
        this.accountOwner = accountOwner;
        this.creditCardSettlementAccount = creditCardSettlementAccount;
        this.creditCardLastBillingDate = creditCardLastBillingDate;
        this.number = number;
        this.accountIdentifier = accountIdentifier;
        this.bankIdentifier = bankIdentifier;
        this.currency = currency;
        this.balance = balance;
        this.amountAvailable = amountAvailable;
        this.limit = limit;
        this.details = details;
        this.settlementRecipient = settlementRecipient;
        this.settlementCreditor = settlementCreditor;
        this.isDefaulAccount = isDefaulAccount;
        this.transferable = transferable;
        this.unavailable = unavailable;
        this.country = country;
        this.hidden = hidden;
        this.nextBookingDate = nextBookingDate;
    }

    /**
     * Builds a new BasicAccount on every call, so each caller gets its own model object. The
     * declared return type is AAccount, so the subclass can return a different model from the same
     * method.
     */
    public AAccount getAccount() {
        final Amount balance = new Amount(this.balance, this.currency);
        final Amount amountAvailable = new Amount(this.amountAvailable,
                this.currency);
        // Only limit is checked for null, and an absent limit becomes a null Amount. For example,
        // balance "12.50" with currency "EUR" and no limit yields two Amounts and a null limit.
        // balance and amountAvailable are handed to Amount as they are.
        final Amount limit = this.limit != null ? new Amount(this.limit,
                this.currency) : null;

        final AAccount account = new BasicAccount();
        account.setCategory(category);
        account.setCategoryName(categoryName);
        // The display type is stored as a code string and is resolved through
        // DisplayType.getByCode only at conversion time.
        account.setDisplayType(AAccount.DisplayType.getByCode(displayType));
        account.setProductName(productName);
        account.setAccountName(accountName);
        account.setAccountOwner(accountOwner);
        account.setCreditCardSettlementAccount(creditCardSettlementAccount);
        account.setCreditCardLastBillingDate(creditCardLastBillingDate);
        account.setNumber(number);
        account.setAccountIdentifier(accountIdentifier);
        account.setBankIdentifier(bankIdentifier);
        account.setBalance(balance);
        account.setAmountAvailable(amountAvailable);
        account.setLimit(limit);
        account.setDetails(details);
        account.setSettlementRecipient(settlementRecipient);
        account.setSettlementCreditor(settlementCreditor);
        account.setDefaulAccount(isDefaulAccount);
        account.setTransferable(transferable);
        account.setUnavailable(unavailable);
        account.setCountry(country);
        account.setHidden(hidden);
        // new Date(long) reads nextBookingDate as milliseconds since the epoch. A value of 0,
        // which the card subclass passes, becomes the epoch instant itself rather than an empty
        // date.
        account.setNextBookingDate(new Date(nextBookingDate));
        return account;
    }
}
