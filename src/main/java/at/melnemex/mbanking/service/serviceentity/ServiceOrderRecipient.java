/*
 * Holds an order recipient bound from JSON by Jackson: account and bank identifiers, recipient and
 * bank address lines, bank names, BIC, IBAN and a lastModified value. Unlike every other class
 * shown here, it is mutable, with a setter for each field. It has neither a validate method nor a
 * conversion to a model type, so callers read and change the fields directly through the getters
 * and setters.
 */
package at.melnemex.mbanking.service.serviceentity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceOrderRecipient {
	
	/**
	 * All fields are plain strings except lastModified. None is checked, so any may be null, empty
	 * or in any format.
	 */
	private String recipientAccountNumber;
	private String accountPrefix;
	private String recipientBankCodeNumber;
	private String recipientAddress1;
	private String recipientAddress2;
	private String recipientAddress3;
	private String recipientName;
	private String recipientBankAddress1;
	private String recipientBankAddress2;
	private String recipientBankAddress3;
	private String recipientBankName1;
	private String recipientBankName2;
	private String recipientBIC;
	private String recipientIBAN;
	/**
	 * This is a boxed Long, so an absent or null JSON value can stay null; unboxing it into a long
	 * without a check would throw NullPointerException.
	 */
	private Long lastModified;
	/**
	 * The single-string recipientAddress, recipientBankAddress and recipientBankName sit beside
	 * the numbered line fields. Nothing here derives one set from the other, so both sets are
	 * stored and returned independently.
	 */
	private String recipientAddress;
	private String recipientBankAddress;
	private String recipientBankName;
	
	/**
	 * Jackson matches each parameter to the JSON key in its annotation, and a key missing from the
	 * input leaves that reference parameter null. The assignments only copy references.
	 */
	@JsonCreator
	public ServiceOrderRecipient(
    		@JsonProperty("recipientAccountNumber") String recipientAccountNumber, 
    		@JsonProperty("accountPrefix") String accountPrefix,
    		@JsonProperty("recipientBankCodeNumber") String recipientBankCodeNumber,    		
    		@JsonProperty("recipientAddress1") String recipientAddress1,
    		@JsonProperty("recipientAddress2") String recipientAddress2,
    		@JsonProperty("recipientAddress3") String recipientAddress3,
    		@JsonProperty("recipientName") String recipientName,
    		@JsonProperty("recipientBankAddress1") String recipientBankAddress1,
    		@JsonProperty("recipientBankAddress2") String recipientBankAddress2,
    		@JsonProperty("recipientBankAddress3") String recipientBankAddress3,
    		@JsonProperty("recipientBankName1") String recipientBankName1,
    		@JsonProperty("recipientBankName2") String recipientBankName2,
    		@JsonProperty("recipientBIC") String recipientBIC,
    		@JsonProperty("recipientIBAN") String recipientIBAN,
    		@JsonProperty("lastModified") Long lastModified,
    		@JsonProperty("recipientAddress") String recipientAddress,
    		@JsonProperty("recipientBankAddress") String recipientBankAddress,
    		@JsonProperty("recipientBankName") String recipientBankName
			) 
    {
	    this.recipientAccountNumber = recipientAccountNumber;
	    this.accountPrefix = accountPrefix;
	    this.recipientBankCodeNumber = recipientBankCodeNumber;
	    this.recipientAddress1 = recipientAddress1;
	    this.recipientAddress2 = recipientAddress2;
	    this.recipientAddress3 = recipientAddress3;
	    this.recipientName = recipientName;
	    this.recipientBankAddress1 = recipientBankAddress1;
	    this.recipientBankAddress2 = recipientBankAddress2;
	    this.recipientBankAddress3 = recipientBankAddress3;
	    this.recipientBankName1 = recipientBankName1;
	    this.recipientBankName2 = recipientBankName2;
	    this.recipientBIC = recipientBIC;
	    this.recipientIBAN = recipientIBAN;
	    this.lastModified = lastModified;
	    this.recipientAddress = recipientAddress;
	    this.recipientBankAddress = recipientBankAddress;
	    this.recipientBankName = recipientBankName;
    }

	
	
	/**
	 * The getters return the stored values as they are, without defaults for null.
	 */
	public String getAccountPrefix() {
    	return accountPrefix;
    }

	/**
	 * May return null; see the field.
	 */
	public Long getLastModified() {
    	return lastModified;
    }

	public String getRecipientAccountNumber() {
    	return recipientAccountNumber;
    }

	/**
	 * Returns only the combined address; it is not built from recipientAddress1 to
	 * recipientAddress3.
	 */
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

	public String getRecipientBankAddress() {
    	return recipientBankAddress;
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

	/**
	 * This is likewise independent of recipientBankName1 and recipientBankName2.
	 */
	public String getRecipientBankName() {
    	return recipientBankName;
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

	public String getRecipientName() {
    	return recipientName;
    }

	/**
	 * The setters overwrite a single field with no checks, so null or blank values are accepted
	 * and only later readers see them.
	 */
	public void setAccountPrefix(String accountPrefix) {
    	this.accountPrefix = accountPrefix;
    }

	public void setLastModified(Long lastModified) {
    	this.lastModified = lastModified;
    }

	public void setRecipientAccountNumber(String recipientAccountNumber) {
    	this.recipientAccountNumber = recipientAccountNumber;
    }

	/**
	 * Changing the combined address leaves recipientAddress1 to recipientAddress3 untouched; keep
	 * them in step yourself if both sets are read.
	 */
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

	/**
	 * The same holds for the bank address: the three numbered lines are not updated.
	 */
	public void setRecipientBankAddress(String recipientBankAddress) {
    	this.recipientBankAddress = recipientBankAddress;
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

	/**
	 * The same holds for the bank name: recipientBankName1 and recipientBankName2 keep their old
	 * values.
	 */
	public void setRecipientBankName(String recipientBankName) {
    	this.recipientBankName = recipientBankName;
    }

	public void setRecipientBankName1(String recipientBankName1) {
    	this.recipientBankName1 = recipientBankName1;
    }

	public void setRecipientBankName2(String recipientBankName2) {
    	this.recipientBankName2 = recipientBankName2;
    }

	/**
	 * Stores the IBAN as given; it is not compared with recipientBIC or recipientAccountNumber.
	 */
	public void setRecipientIBAN(String recipientIBAN) {
    	this.recipientIBAN = recipientIBAN;
    }

	public void setRecipientName(String recipientName) {
    	this.recipientName = recipientName;
    }
	
}
