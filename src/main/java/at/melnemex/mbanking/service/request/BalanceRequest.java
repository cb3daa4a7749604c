/*
 * Balance request for an optional array of account numbers, whose identifier lists every number it
 * holds.
 */
package at.melnemex.mbanking.service.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class BalanceRequest extends AServiceRequest {

	/**
	 * Left out of the JSON when null, by the class-level NON_NULL rule.
	 */
	private long[] accounts;

	@JsonCreator
	public BalanceRequest() {
	};

	@JsonCreator
	public BalanceRequest(@JsonProperty("accounts") long[] accounts) {
		this.accounts = accounts;
	}

	public long[] getAccounts() {
		return this.accounts;
	}

	/**
	 * Appends ":" and each account number to the simple class name, e.g. {12, 34} gives
	 * "BalanceRequest:12:34"; a null or empty array gives the bare name.
	 */
	@Override
	public String getRequestIdentifier() {
		if (this.accounts == null) {
			return BalanceRequest.class.getSimpleName();
		}
		final StringBuilder vStringBuilder = new StringBuilder(
				BalanceRequest.class.getSimpleName());
		for (final long vAccountNumber : this.accounts) {
			vStringBuilder.append(":" + vAccountNumber);
		}
		return vStringBuilder.toString();
	}

}
