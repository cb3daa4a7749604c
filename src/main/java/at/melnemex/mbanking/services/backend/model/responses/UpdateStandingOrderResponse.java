package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.models.StandingOrder;

/**
 * Describes a result of the update standing order service call
 */
public class UpdateStandingOrderResponse extends AbstractTransactionResponse {
    /**
     * Null until setStandingOrder is called.
     */
    private StandingOrder standingOrder;

    public StandingOrder getStandingOrder() {
        return this.standingOrder;
    }

    public void setStandingOrder(StandingOrder standingOrder) {
        this.standingOrder = standingOrder;
    }
}
