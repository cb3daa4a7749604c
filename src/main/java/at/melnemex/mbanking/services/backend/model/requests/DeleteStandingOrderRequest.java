/*
 * Wraps the standing order to delete and inherits the authentication method name, signature and
 * transaction reference from AbstractTransactionRequest.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.StandingOrder;

public class DeleteStandingOrderRequest extends AbstractTransactionRequest {

    private StandingOrder standingOrder;

    public StandingOrder getStandingOrder() {
        return standingOrder;
    }

    public void setStandingOrder(StandingOrder standingOrder) {
        this.standingOrder = standingOrder;
    }

}
