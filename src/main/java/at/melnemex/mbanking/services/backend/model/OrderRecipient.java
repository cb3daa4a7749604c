/*
 * Mutable holder for one order recipient: account number and prefix, IBAN, BIC, bank code, three
 * numbered address lines plus a single address field, the bank's name and address lines, and a
 * uuid. Every field carries a SerializedName equal to its own name, so the Gson keys are pinned
 * and stay fixed if a Java field is renamed. All values are strings, null when absent, and no
 * accessor validates or combines them.
 */
package at.melnemex.mbanking.services.backend.model;

import com.google.gson.annotations.SerializedName;

public class OrderRecipient {
    /**
     * Number and prefix are stored separately; nothing here joins them into one account number.
     */
    @SerializedName("recipientAccountNumber")
    private String recipientAccountNumber;
    @SerializedName("recipientAccountPrefix")
    private String recipientAccountPrefix;
    @SerializedName("recipientAddress")
    private String recipientAddress;
    @SerializedName("recipientAddress1")
    private String recipientAddress1;
    @SerializedName("recipientAddress2")
    private String recipientAddress2;
    @SerializedName("recipientAddress3")
    private String recipientAddress3;
    /**
     * BIC, bank code and IBAN are independent strings; none is checked against another or against
     * any format.
     */
    @SerializedName("recipientBIC")
    private String recipientBIC;
    @SerializedName("recipientBankAddress1")
    private String recipientBankAddress1;
    @SerializedName("recipientBankAddress2")
    private String recipientBankAddress2;
    @SerializedName("recipientBankAddress3")
    private String recipientBankAddress3;
    @SerializedName("recipientBankCodeNumber")
    private String recipientBankCodeNumber;
    @SerializedName("recipientBankName1")
    private String recipientBankName1;
    @SerializedName("recipientBankName2")
    private String recipientBankName2;
    /**
     * Held apart from the account number and prefix pair; a recipient may carry either, both or
     * neither here.
     */
    @SerializedName("recipientIBAN")
    private String recipientIBAN;
    /**
     * Sole identifier field; equality does not use it because the class does not override equals.
     */
    @SerializedName("uuid")
    private String uuid;

    public String getRecipientAccountNumber() {
        return recipientAccountNumber;
    }

    public String getRecipientAccountPrefix() {
        return recipientAccountPrefix;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRecipientAddress1() {
        return recipientAddress1;
    }

    public String getRecipientAddress2() {
        return recipientAddress2;
    }

    public String getRecipientAddress3() {
        return recipientAddress3;
    }

    public String getRecipientBIC() {
        return recipientBIC;
    }

    public String getRecipientBankAddress1() {
        return recipientBankAddress1;
    }

    public String getRecipientBankAddress2() {
        return recipientBankAddress2;
    }

    public String getRecipientBankAddress3() {
        return recipientBankAddress3;
    }

    public String getRecipientBankCodeNumber() {
        return recipientBankCodeNumber;
    }

    public String getRecipientBankName1() {
        return recipientBankName1;
    }

    public String getRecipientBankName2() {
        return recipientBankName2;
    }

    public String getRecipientIBAN() {
        return recipientIBAN;
    }

    public String getUuid() {
        return uuid;
    }

    public void setRecipientAccountNumber(String recipientAccountNumber) {
        this.recipientAccountNumber = recipientAccountNumber;
    }

    public void setRecipientAccountPrefix(String recipientAccountPrefix) {
        this.recipientAccountPrefix = recipientAccountPrefix;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public void setRecipientAddress1(String recipientAddress1) {
        this.recipientAddress1 = recipientAddress1;
    }

    public void setRecipientAddress2(String recipientAddress2) {
        this.recipientAddress2 = recipientAddress2;
    }

    public void setRecipientAddress3(String recipientAddress3) {
        this.recipientAddress3 = recipientAddress3;
    }

    public void setRecipientBIC(String recipientBIC) {
        this.recipientBIC = recipientBIC;
    }

    public void setRecipientBankAddress1(String recipientBankAddress1) {
        this.recipientBankAddress1 = recipientBankAddress1;
    }

    public void setRecipientBankAddress2(String recipientBankAddress2) {
        this.recipientBankAddress2 = recipientBankAddress2;
    }

    public void setRecipientBankAddress3(String recipientBankAddress3) {
        this.recipientBankAddress3 = recipientBankAddress3;
    }

    public void setRecipientBankCodeNumber(String recipientBankCodeNumber) {
        this.recipientBankCodeNumber = recipientBankCodeNumber;
    }

    public void setRecipientBankName1(String recipientBankName1) {
        this.recipientBankName1 = recipientBankName1;
    }

    public void setRecipientBankName2(String recipientBankName2) {
        this.recipientBankName2 = recipientBankName2;
    }

    /**
     * Stores the value as given, with no trimming or upper-casing.
     */
    public void setRecipientIBAN(String recipientIBAN) {
        this.recipientIBAN = recipientIBAN;
    }

    /**
     * Setters overwrite without checks, so passing null clears the field.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
