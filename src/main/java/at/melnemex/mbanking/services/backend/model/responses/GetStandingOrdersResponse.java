package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.StandingOrder;
import java.util.List;

/**
 * The customer's standing orders.
 */
public class GetStandingOrdersResponse extends AbstractResponse {

    private List<StandingOrder> standingOrders;

    public List<StandingOrder> getStandingOrders() {
        return standingOrders;
    }

    public void setStandingOrders(List<StandingOrder> standingOrders) {
        this.standingOrders = standingOrders;
    }

}
