/*
 * Requests the transfer state for one account, optionally paged by a starting row id and a row
 * limit; null paging values are left out of the JSON.
 */
package at.melnemex.mbanking.service.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TransferStateRequest extends AServiceRequest {

	private static final String REQID = TransferStateRequest.class
			.getSimpleName();

	private String accountNumber;

	private Integer maxRows;

	private String fromRowId;

	public TransferStateRequest(
			@JsonProperty("accountNumber") final String pAccountNumber) {
		this.accountNumber = pAccountNumber;
	}

	@JsonCreator
	public TransferStateRequest(
			@JsonProperty("accountNumber") final String pAccountNumber,
			@JsonProperty("fromRowId") final String pFromRowId,
			@JsonProperty("maxRows") final Integer pMaxRows) {
		this.accountNumber = pAccountNumber;
		this.fromRowId = pFromRowId;
		this.maxRows = pMaxRows;
	}

	/**
	 * Appends the postfix with no separator: account "123" gives "TransferStateRequest123", and
	 * null gives "TransferStateRequestnull".
	 */
	public static String getRequestIdentifier(final String pPostfix) {
		return REQID + pPostfix;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public String getFromRowId() {
		return fromRowId;
	}

	public Integer getMaxRows() {
		return this.maxRows;
	}

	/**
	 * The paging values do not enter the identifier, so every page of one account shares it.
	 */
	@Override
	public String getRequestIdentifier() {
		return TransferStateRequest.getRequestIdentifier(this.accountNumber);
	}

}
