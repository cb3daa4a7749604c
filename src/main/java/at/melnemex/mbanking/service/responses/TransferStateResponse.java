/*
 * Wraps the transfer entries from the JSON reply and converts each into a Transfer model when the
 * result code is 0, returning null otherwise.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.Transfer;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceTransfer;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TransferStateResponse extends AResponse {
	private final ServiceTransfer[] transfers;

    @JsonCreator
	public TransferStateResponse(@JsonProperty("result") Result result, @JsonProperty("transfers") ServiceTransfer[] transfers) {
		super(result);
		this.transfers = transfers;
	}

	/**
	 * The array is built fresh on each call and matches the entries one to one in order.
	 */
	public Transfer[] getTransfers() {
		if (getResult().getCode() == 0) {
			Transfer[] t = new Transfer[transfers.length];
			for (int i = 0; i < transfers.length; i++) {
				t[i] = transfers[i].getTransfer();
			}
			return t;
		}
		return null;
	}
}
