/*
 * Converts the order states read from the "orders" JSON field into typed models: each entry's
 * order type code picks a GeoControlOrderState or a LimitOrderState, a shared helper copies the
 * fields common to both, and the branch then copies its own fields. Entries of any other type are
 * dropped, so the returned list can be shorter than the array.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.AEServiceOrderState;
import at.melnemex.mbanking.models.EServiceOrderType;
import at.melnemex.mbanking.models.GeoControlOrderState;
import at.melnemex.mbanking.models.LimitOrderState;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceEServiceOrderState;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class EServiceOrderStateResponse extends AResponse {
    private ServiceEServiceOrderState[] orders;

    @JsonCreator
    public EServiceOrderStateResponse(@JsonProperty("result") Result result, @JsonProperty("orders") ServiceEServiceOrderState[] orders) {
        super(result);
        this.orders = orders;
    }

    /**
     * Copies the fields common to both order kinds onto a model the caller has already created,
     * and translates the raw order type code through EServiceOrderType.getByCode instead of
     * storing the code itself.
     */
    private void mapAbstractEServiceOrder(ServiceEServiceOrderState serviceOrder,
                                           AEServiceOrderState order) {
        order.setAccountIdentifier(serviceOrder.getAccountIdentifier());
        order.setInitiatorName(serviceOrder.getInitiatorName());
        order.setAuthorizationMethod(serviceOrder.getAuthorizationMethod());
        order.setCardIndex(serviceOrder.getCardIndex());
        order.setCreatedAt(serviceOrder.getCreatedAt());
        order.setOrderType(EServiceOrderType.getByCode(serviceOrder.getOrderType()));
        order.setDocumentUrl(serviceOrder.getDocumentUrl());
    }

    /**
     * Returns a new list on each call, and an empty one when the orders array is null. Calling
     * equals on the constant keeps a null result from getByCode from throwing; such an entry
     * simply reaches the skip.
     */
    public List<AEServiceOrderState> getOrders() {
        List<AEServiceOrderState> eserviceOrderStates = new ArrayList<AEServiceOrderState>();

        if (orders != null) {
            for (ServiceEServiceOrderState serviceOrder : orders) {
                AEServiceOrderState order;
                if (EServiceOrderType.GEO_CONTROL.equals(EServiceOrderType.getByCode(serviceOrder.getOrderType()))) {
                    order = new GeoControlOrderState();
                    mapAbstractEServiceOrder(serviceOrder, order);
                    // The cast cannot fail because order was just created as a
                    // GeoControlOrderState; only this kind takes the from and to values and the
                    // inactive flag.
                    GeoControlOrderState geoOrder = (GeoControlOrderState) order;
                    geoOrder.setFrom(serviceOrder.getGeoControlFrom());
                    geoOrder.setTo(serviceOrder.getGeoControlTo());
                    geoOrder.setInactive(serviceOrder.getGeoControlInactive());
                } else if (EServiceOrderType.LIMIT.equals(EServiceOrderType.getByCode(serviceOrder.getOrderType()))) {
                    order = new LimitOrderState();
                    mapAbstractEServiceOrder(serviceOrder, order);
                    // Likewise, only limit orders take the daily ATM, terminal and self-service
                    // limits and their currency.
                    LimitOrderState limitOrder = (LimitOrderState) order;
                    limitOrder.setDailyAtmLimit(serviceOrder.getDailyAtmLimit());
                    limitOrder.setDailyTerminalLimit(serviceOrder.getDailyTerminalLimit());
                    limitOrder.setDailySelfService(serviceOrder.getDaileySelfServiceLimit());
                    limitOrder.setCurrency(serviceOrder.getCurruency());
                } else {
                    // Skipping here keeps order types other than geo control and limit out of the
                    // result, so no half-filled model is added.
                    continue;
                }
                eserviceOrderStates.add(order);
            }
        }
        return eserviceOrderStates;
    }
}
