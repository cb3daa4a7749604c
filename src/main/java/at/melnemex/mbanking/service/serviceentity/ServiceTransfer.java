/*
 * Jackson-bound wire form of a transfer, including its processing state, document URL and any
 * service errors, turned into the Transfer model by getTransfer. The creator constructor takes
 * every field except paymentReference and usage, which Jackson sets through their annotated fields
 * after construction. getTransfer converts both timestamps to Calendars, pairs the amount string
 * with its currency, and maps each ServiceError to the model Error before building the Transfer.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Transfer;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Calendar;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServiceTransfer{

	// Fields declaration //
	public static final String TAG = "ServiceTransfer";

	private final String id;
	private final String settlementAccount;
	private final String amount;
	/**
	 * Epoch milliseconds held as primitives, so a missing JSON value reads as 0, which getTransfer
	 * turns into a Calendar at the epoch.
	 */
	private final long executionDate;
	private final long submissionDate;
	private final String recipient;
	private final String accountIdentifier;
	private final String accountIdentifierPrefix;
	private final String bankIdentifier;
	private final String variableSymbol;
	private final String constantSymbol;
	private final String specificSymbol;

	/**
	 * Not among the creator parameters; it stays null until Jackson sets this field from the JSON
	 * after construction.
	 */
	@JsonProperty("paymentReference")
	private String paymentReference;

	@JsonProperty("usage")
	private String usage;

	private final String currency;
	private final String state;
	/**
	 * Filled from the JSON key docUrl, not from a key matching the field name.
	 */
	private final String transferStateDocUrl;
	/**
	 * Null when the response has no errors; getTransfer keeps that null rather than producing an
	 * empty list.
	 */
	private final ServiceError[] errors;

	// Constructor //
	@JsonCreator
	public ServiceTransfer(
			@JsonProperty("id") final String id,
			@JsonProperty("settlementAccount") final String settlementAccount,
			@JsonProperty("amount") final String amount,
			@JsonProperty("executionDate") final long executionDate,
			@JsonProperty("submissionDate") final long submissionDate,
			@JsonProperty("recipient") final String recipient,
			@JsonProperty("accountIdentifier") final String accountIdentifier,
			@JsonProperty("accountIdentifierPrefix") final String accountIdentifierPrefix,
			@JsonProperty("bankIdentifier") final String bankIdentifier,
			@JsonProperty("variableSymbol") final String variableSymbol,
			@JsonProperty("constantSymbol") final String constantSymbol,
			@JsonProperty("specificSymbol") final String specificSymbol,
			@JsonProperty("currency") final String currency,
			@JsonProperty("state") final String state,
			@JsonProperty("docUrl") final String transferStateDocUrl,
			@JsonProperty("errors") final ServiceError[] errors){

		this.id = id;
		this.settlementAccount = settlementAccount;
		this.amount = amount;
		this.executionDate = executionDate;
		this.submissionDate = submissionDate;
		this.recipient = recipient;
		this.accountIdentifier = accountIdentifier;
		this.accountIdentifierPrefix = accountIdentifierPrefix;
		this.bankIdentifier = bankIdentifier;
		this.variableSymbol = variableSymbol;
		this.constantSymbol = constantSymbol;
		this.specificSymbol = specificSymbol;
		this.currency = currency;
		this.state = state;
		this.transferStateDocUrl = transferStateDocUrl;
		this.errors = errors;
	}

	public Transfer getTransfer(){
		Calendar executionDate = Calendar.getInstance();
		// Both Calendars come from Calendar.getInstance(), so they take the device's default time
		// zone and locale.
		executionDate.setTimeInMillis(this.executionDate);

		// Amount and currency go through unchanged from the wire strings; how they are parsed is
		// up to the Amount constructor.
		Amount amount = new Amount(this.amount, currency);

		Calendar submissionDate = Calendar.getInstance();
		submissionDate.setTimeInMillis(this.submissionDate);

		// Converts position by position, so errors[i] comes from this.errors[i]; a null element in
		// the array would throw NullPointerException at getError.
		at.melnemex.mbanking.models.Error[] errors = null;
		if(null != this.errors){
			errors = new at.melnemex.mbanking.models.Error[this.errors.length];
			int index = 0;
			for(ServiceError e : this.errors){
				errors[index++] = e.getError();
			}
		}
		// Arrays.asList returns a fixed-size list backed by the array, so the Transfer cannot add
		// or remove entries through it.
		Transfer transfer = new Transfer(id, settlementAccount, amount, executionDate, submissionDate, recipient, accountIdentifier, accountIdentifierPrefix,
				bankIdentifier, variableSymbol, constantSymbol, specificSymbol, state, transferStateDocUrl, errors == null ? null : java.util.Arrays.asList(errors), null, null, usage, paymentReference, null);

		transfer.setUsage(usage);
		transfer.setPaymentReference(paymentReference);

		return transfer;
	}
}
