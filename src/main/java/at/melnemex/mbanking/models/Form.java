/*
 * Holds one payment order: source account, amount, recipient identifiers, symbols, execution date,
 * time and type. It also has fields set only through setters, such as transfer state, document
 * link, authorization device and a VopResult. It passes between Android components as a
 * Parcelable, and writeToParcel and readFromParcel share one field order kept by hand. A field
 * added to one must be added to the other at the same position, or every later value lands in the
 * wrong field. Enums and the amount travel as code strings and are looked up again on read.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

public class Form implements Parcelable {

    private String settlementAccount;
    private Amount amount;
    private String recipient;
    private String accountIdentifierPrefix;
    private String accountIdentifier;
    private String bankIdentifier;
    private String variableSymbol;
    private String constantSymbol;
    private String specificSymbol;
    private Calendar executionDate;
    private String executionTime;
    private boolean isIbanMode;
    private String reasonOfPayment;  // Verwendungszweck
    private String paymentReference;
    private String constantSymbolText;
    private boolean saveRecipient = false;
    private String accountIdentifierAsIban;
    private String bankIdentifierAsBic;
    private String secondaryId;
    private String secondaryIdAsIban;
    private String eamCreditorTransactionId;
    private String authorizationDeviceId;
    private TransferState transferState;
    private String transferStateDocumentUrl;
    private boolean canceledByUser;
    private ExecutionType executionType;
    private SecondaryIdType  secondaryIdType;
    private VopResult vopResult;

    /**
     * Fields missing from the parameter list, such as reasonOfPayment, paymentReference, the
     * IBAN/BIC variants and vopResult, stay null until their setters run. executionDate must be
     * non-null before the form is parcelled.
     */
    public Form(String settlementAccount, Amount amount, String recipient, String accountIdentifierPrefix,
                String accountIdentifier, String bankIdentifier, String variableSymbol, String constantSymbol,
                String specificSymbol, String executionTime, Calendar executionDate, boolean ibanMode, Boolean saveRecipient, ExecutionType executionType, SecondaryIdType secondaryIdType, String secondaryId) {
        this.settlementAccount = settlementAccount;
        this.amount = amount;
        this.recipient = recipient;
        this.accountIdentifierPrefix = accountIdentifierPrefix;
        this.accountIdentifier = accountIdentifier;
        this.bankIdentifier = bankIdentifier;
        this.variableSymbol = variableSymbol;
        this.constantSymbol = constantSymbol;
        this.specificSymbol = specificSymbol;
        this.executionDate = executionDate;
        this.executionTime = executionTime;
        this.isIbanMode = ibanMode;
        // saveRecipient is a boxed Boolean unboxed into a primitive field, so passing null throws
        // NullPointerException here.
        this.saveRecipient = saveRecipient;
        this.executionType = executionType;

        this.secondaryId = secondaryId;
        this.secondaryIdType = secondaryIdType;
        this.secondaryIdAsIban = null;
        this.transferState = null;
    }

    /**
     * Used only by CREATOR: the fields start at their defaults and readFromParcel fills them.
     */
    private Form(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAccountIdentifierAsIban() {
        return accountIdentifierAsIban;
    }

    public String getAccountIdentifierPrefix() {
        return accountIdentifierPrefix;
    }

    public Amount getAmount() {
        return amount;
    }

    public String getAuthorizationDeviceId() {
        return authorizationDeviceId;
    }

    public String getBankIdentifier() {
        return bankIdentifier;
    }

    public String getBankIdentifierAsBic() {
        return bankIdentifierAsBic;
    }

    public String getConstantSymbol() {
        return constantSymbol;
    }

    public String getConstantSymbolText() {
        return constantSymbolText;
    }

    public String getEamCreditorTransactionId() {
        return eamCreditorTransactionId;
    }

    public Calendar getExecutionDate() {
        return executionDate;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public ExecutionType getExecutionType() {
        return executionType;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getReasonOfPayment() {
        return reasonOfPayment;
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

    public SecondaryIdType getSecondaryIdType() {
        return secondaryIdType;
    }

    public String getSettlementAccount() {
        return settlementAccount;
    }

    public String getSpecificSymbol() {
        return specificSymbol;
    }

    public TransferState getTransferState() {
        return transferState;
    }

    public String getTransferStateDocumentUrl() {
        return transferStateDocumentUrl;
    }

    public String getVariableSymbol() {
        return variableSymbol;
    }

    public VopResult getVopResult() {
        return vopResult;
    }

    public boolean isCanceledByUser() {
        return canceledByUser;
    }

    public boolean isIbanMode() {
        return isIbanMode;
    }

    public boolean isSaveRecipient() {
        return saveRecipient;
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order. One value out of place shifts
     * every field after it.
     */
    public void readFromParcel(Parcel in) {
        settlementAccount = in.readString();
        recipient = in.readString();
        accountIdentifierPrefix = in.readString();
        accountIdentifier = in.readString();
        bankIdentifier = in.readString();
        variableSymbol = in.readString();
        constantSymbol = in.readString();
        specificSymbol = in.readString();
        // A fresh Calendar in the device's default zone. Only the instant in milliseconds is
        // restored, not the sender's zone or other Calendar settings.
        executionDate = Calendar.getInstance();
        // The time string is read before the millis because the writer puts executionTime before
        // the long.
        executionTime = in.readString();
        executionDate.setTimeInMillis(in.readLong());
        // readBooleanArray needs a target whose length matches the written length, one here. The
        // same array is reused for saveRecipient.
        boolean[] flagArray = new boolean[1];
        in.readBooleanArray(flagArray);
        isIbanMode = flagArray[0];
        reasonOfPayment = in.readString ();
        paymentReference = in.readString();
        String amount = in.readString();
        String currencyCode = in.readString();
        // The amount is rebuilt only when both strings are present, for example "12.50" and "EUR".
        // If either is null, the field stays null, which matches the null/null pair written for a
        // missing amount.
        if ((amount != null) && (currencyCode != null)) {
            this.amount = new Amount(amount, currencyCode);
        }
        constantSymbolText = in.readString();
        in.readBooleanArray(flagArray);
        saveRecipient = flagArray[0];
        authorizationDeviceId = in.readString();
        transferStateDocumentUrl = in.readString();
        // Anything other than exactly "true", including null, gives false.
        canceledByUser = StringUtils.equals(in.readString(), "true");
        // getByCode returns null for a null or unknown code, so a missing type reads back as null.
        this.executionType = ExecutionType.getByCode(in.readString());
        this.secondaryIdType = SecondaryIdType.Companion.getByCode(in.readString());
        this.secondaryId = in.readString();
        this.secondaryIdAsIban = in.readString();
        this.accountIdentifierAsIban = in.readString();
        this.bankIdentifierAsBic = in.readString();
        this.eamCreditorTransactionId = in.readString();
        String tsCode = in.readString();
        // The lookup is skipped for a null code, so transferState stays null.
        if (tsCode != null) {
            this.transferState = TransferState.findByCode(tsCode);
        }
        // Presence flag: only when it is true do four VopResult values follow, in the order
        // matched name, service flag, result code, id.
        boolean hasVop = in.readBoolean();
        if (hasVop) {
            String matchedName = in.readString();
            boolean serviceAvailable = in.readBoolean();
            String code = in.readString();
            String vopId = in.readString();
            VopResultType vopResultType = VopResultType.Companion.getByCode(code);
            vopResult = new VopResult(vopResultType, matchedName, serviceAvailable, vopId);

        } else {
            vopResult = null;
        }
    }

    public void setAccountIdentifierAsIban(String accountIdentifierAsIban) {
        this.accountIdentifierAsIban = accountIdentifierAsIban;
    }

    public void setAuthorizationDeviceId(String authorizationDeviceId) {
        this.authorizationDeviceId = authorizationDeviceId;
    }

    public void setBankIdentifierAsBic(String bankIdentifierAsBic) {
        this.bankIdentifierAsBic = bankIdentifierAsBic;
    }

    public void setCanceledByUser(boolean canceledByUser) {
        this.canceledByUser = canceledByUser;
    }

    public void setConstantSymbol(String constantSymbol) {
        this.constantSymbol = constantSymbol;
    }

    public void setConstantSymbolText(String constantSymbolText) {
        this.constantSymbolText = constantSymbolText;
    }

    public void setEamCreditorTransactionId(String eamCreditorTransactionId) {
        this.eamCreditorTransactionId = eamCreditorTransactionId;
    }

    public void setExecutionType(ExecutionType executionType) {
        this.executionType = executionType;
    }

    public void setIbanMode(boolean ibanMode) {
        isIbanMode = ibanMode;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setReasonOfPayment(String reasonOfPayment) {
        this.reasonOfPayment = reasonOfPayment;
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

    public void setSecondaryIdType(SecondaryIdType secondaryIdType) {
        this.secondaryIdType = secondaryIdType;
    }

    public void setSettlementAccount(String settlementAccount) {
        this.settlementAccount = settlementAccount;
    }

    public void setTransferState(TransferState transferState) {
        this.transferState = transferState;
    }

    public void setTransferStateDocumentUrl(String transferStateDocumentUrl) {
        this.transferStateDocumentUrl = transferStateDocumentUrl;
    }

    public void setVopResult(VopResult vopResult) {
        this.vopResult = vopResult;
    }

    /**
     * Shows only the settlement account and the amount; no other field appears in the string.
     */
    @Override
    public String toString() {
        String details = settlementAccount + ", " + amount;
        return "Form { " + details + " }";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(settlementAccount);
        dest.writeString(recipient);
        dest.writeString(accountIdentifierPrefix);
        dest.writeString(accountIdentifier);
        dest.writeString(bankIdentifier);
        dest.writeString(variableSymbol);
        dest.writeString(constantSymbol);
        dest.writeString(specificSymbol);
        dest.writeString(executionTime);
        // executionDate must be non-null here; a null date throws NullPointerException before any
        // later field is written.
        dest.writeLong(executionDate.getTimeInMillis());
        // Written as a one-element array so it pairs with the one-element readBooleanArray on the
        // reading side.
        dest.writeBooleanArray(new boolean[] {isIbanMode});
        dest.writeString(reasonOfPayment);
        dest.writeString(paymentReference);
        // A missing amount is still written as two null strings, so the reader's positions stay
        // aligned.
        if (amount != null) {
            dest.writeString(amount.getAmount().toString());
            dest.writeString(amount.getCurrencyCode());
        } else {
            dest.writeString(null);
            dest.writeString(null);
        }
        dest.writeString(constantSymbolText);
        dest.writeBooleanArray(new boolean[] { saveRecipient });
        dest.writeString(authorizationDeviceId);
        dest.writeString(transferStateDocumentUrl);
        // Stored as the string "true" or "false", which the reader compares against "true".
        dest.writeString(canceledByUser ? "true" : "false");
        // Enums go out as their code or as null; the slot is always written, so later fields keep
        // their position.
        dest.writeString(executionType != null ? executionType.getCode() : null);
        dest.writeString(secondaryIdType != null ? secondaryIdType.getCode() : null);
        dest.writeString(secondaryId);
        dest.writeString(secondaryIdAsIban);
        dest.writeString(accountIdentifierAsIban);
        dest.writeString(bankIdentifierAsBic);
        dest.writeString(eamCreditorTransactionId);
        if (transferState != null) {
            dest.writeString(transferState.getCode());
        } else {
            dest.writeString(null);
        }
        // Writes false alone when there is no VopResult; otherwise true followed by the four
        // values in the order the reader expects.
        if (vopResult != null) {
            dest.writeBoolean(true);
            dest.writeString(vopResult.getMatchedName());
            dest.writeBoolean(vopResult.getServiceAvailable());
            // A null result type is written as a null code.
            dest.writeString(vopResult.getResult() != null ? vopResult.getResult().getCode() : null);
            dest.writeString(vopResult.getVopId());
        } else {
            dest.writeBoolean(false);
        }
    }

    /**
     * Rebuilds a Form through the private Parcel constructor, which delegates to readFromParcel.
     */
    public static final Parcelable.Creator<Form> CREATOR = new Parcelable.Creator<Form>() {

        public Form createFromParcel(Parcel parcel) {
            return new Form(parcel);
        }

        public Form[] newArray(int size) {
            return new Form[size];
        }
    };
}
