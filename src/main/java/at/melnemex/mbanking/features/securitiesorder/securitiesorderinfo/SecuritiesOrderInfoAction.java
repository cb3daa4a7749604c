/*
 * Empty abstract base type for securities-order-info actions such as UpdateOwnBoundPerform.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

public abstract class SecuritiesOrderInfoAction {
    public SecuritiesOrderInfoAction() {
    }
}
