/*
 * Adds a StandingOrder, held by reference, to the fields of AbstractTransactionRequest; the getter
 * returns null until setStandingOrder is called.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.StandingOrder;

public class UpdateStandingOrderRequest extends AbstractTransactionRequest {
	private StandingOrder standingOrder;
	
	public StandingOrder getStandingOrder() {
		return standingOrder;
	}
	
	public void setStandingOrder(StandingOrder standingOrder) {
		this.standingOrder = standingOrder;
	}
}
