/*
 * Reads a card account from JSON and converts it into an ElectronicCashAccount model. The
 * constructor forwards the shared account properties to ServiceAccount, puts the iban property in
 * the account identifier slot, and uses fixed values for hidden and next booking date. It then
 * stores the card properties in its own public final fields, which are set once and never changed.
 * getAccount repeats most of the parent's mapping onto an ElectronicCashAccount and adds the card
 * fields, turning the geo-control status code into a GeoControlStatus.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.models.GeoControlStatus;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Account DTO class for transferring into class object.
 */
public class ServiceElectronicCashAccount extends ServiceAccount {

    /**
     * Most card fields use wrapper types, so a property absent from the JSON stays null rather
     * than becoming 0 or false. getAccount passes them to the model unchanged.
     */
    public final String cardType;
    public final String cardIndex;
    public final Integer expiresYear;
    public final Integer expiresMonth;
    public final String accountStatus;
    public final String cardOwner;
    public final Boolean geoControlAvailable;
    public final Boolean pinOrderAvailable;
    public final Boolean blockCardAvailable;
    public final String geoControlStatus;
    public final Long geoControlFrom;
    public final Long geoControlTo;
    /**
     * The geo-control times stay as Long values and reach the model as they are. nextBookingDate
     * in the parent, by contrast, is turned into a Date.
     */
    public final Long nextGeoControlDate;
    public final Long lastGeoControlDate;
    /**
     * Declared as Boolean, but the constructor takes a primitive boolean, so this field is never
     * null. A missing limitElectronicCashAvailable property arrives as false under Jackson's
     * defaults and is boxed.
     */
    public final Boolean limitElectronicCashAvailable;

    /**
     * The IBAN is used as account identifier; hidden and next booking date are not supplied.
     */
    public ServiceElectronicCashAccount(@JsonProperty("category") final int category,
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
            @JsonProperty("cardType") final String cardType,
            @JsonProperty("index") final String cardIndex,
            @JsonProperty("expiresYear") final Integer expiresYear,
            @JsonProperty("expiresMonth") final Integer expiresMonth,
            @JsonProperty("accountStatus") final String accountStatus,
            @JsonProperty("cardOwner1") final String cardOwner,
            @JsonProperty("geoControlAvailable") final Boolean geoControlAvailable,
            @JsonProperty("pinOrderAvailable") final Boolean pinOrderAvailable,
            @JsonProperty("blockCardAvailable") final Boolean blockCardAvailable,
            @JsonProperty("iban") final String iban,
            @JsonProperty("geoControlStatus") final String geoControlStatus,
            @JsonProperty("geoControlFrom") final Long geoControlFrom,
            @JsonProperty("geoControlTo") final Long geoControlTo,
            @JsonProperty("nextGeoControlDate") final Long nextGeoControlDate,
            @JsonProperty("latestGeoControlDate") final Long lastGeoControlDate,
            @JsonProperty("limitElectronicCashAvailable") final boolean limitElectronicCashAvailable) {
        // false and 0L fill the parent's hidden and nextBookingDate slots. The inherited hidden
        // field is therefore always false and nextBookingDate always 0 for these accounts,
        // whatever the JSON contains.
        super(category, categoryName, displayType, productName, accountName,
                accountOwner, creditCardSettlementAccount,
                creditCardLastBillingDate, number, iban, bankIdentifier,
                currency, balance, amountAvailable, limit, details,
                settlementRecipient, settlementCreditor, isDefaulAccount,
                transferable, unavailable, country, false, 0L);
        // Several JSON keys differ from the field names. index feeds cardIndex, cardOwner1 feeds
        // cardOwner, and latestGeoControlDate feeds lastGeoControlDate, so renaming a field does
        // not change which JSON property it reads.
        this.cardType = cardType;
        this.cardIndex = cardIndex;
        this.expiresYear = expiresYear;
        this.expiresMonth = expiresMonth;
        this.accountStatus = accountStatus;
        this.cardOwner = cardOwner;
        this.geoControlAvailable = geoControlAvailable;
        this.pinOrderAvailable = pinOrderAvailable;
        this.blockCardAvailable = blockCardAvailable;
        this.geoControlStatus = geoControlStatus;
        this.geoControlFrom = geoControlFrom;
        this.geoControlTo = geoControlTo;
        this.nextGeoControlDate = nextGeoControlDate;
        this.lastGeoControlDate = lastGeoControlDate;
        this.limitElectronicCashAvailable = limitElectronicCashAvailable;
    }

    /**
     * Returns an ElectronicCashAccount instead of a BasicAccount. It does not call
     * super.getAccount, so any field added to the parent's mapping has to be copied here as well.
     * Unlike the parent, it does not copy hidden or nextBookingDate onto the model.
     */
    @Override
    public AAccount getAccount() {
        final Amount balance = new Amount(this.balance, this.currency);
        final Amount amountAvailable = new Amount(this.amountAvailable,
                this.currency);
        // Uses the same null handling as the parent. Only a missing limit becomes null, while
        // balance and amountAvailable are always wrapped with the account currency.
        final Amount limit = this.limit != null ? new Amount(this.limit,
                this.currency) : null;

        final ElectronicCashAccount account = new ElectronicCashAccount();
        account.setCategory(category);
        account.setCategoryName(categoryName);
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
        account.setCardType(cardType);
        account.setCardIndex(cardIndex);
        account.setExpiresYear(expiresYear);
        account.setExpiresMonth(expiresMonth);
        account.setAccountStatus(accountStatus);
        account.setCardOwner(cardOwner);
        account.setGeoControlAvailable(geoControlAvailable);
        account.setLimitElectronicCashAvailable(limitElectronicCashAvailable);
        account.setBlockCardAvailable(blockCardAvailable);
        account.setPinOrderAvailable(pinOrderAvailable);
        // The status arrives as a code string and is resolved through
        // GeoControlStatus.findByStatusCode. The other geo-control values are copied without
        // conversion.
        account.setGeoControlStatus(GeoControlStatus.findByStatusCode(geoControlStatus));
        account.setGeoControlFrom(geoControlFrom);
        account.setGeoControlTo(geoControlTo);
        account.setNextGeoControlDate(nextGeoControlDate);
        account.setLastGeoControlDate(lastGeoControlDate);
        return account;
    }
}
