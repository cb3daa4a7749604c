/*
 * Holds one list of AEServiceOrderState entries; the reference is final, but the list contents can
 * change.
 */
package at.melnemex.mbanking.models;

import java.util.ArrayList;
import java.util.List;

public class EServiceOrderStateHandler {

    final List<AEServiceOrderState> eServiceOrders = new ArrayList<>();
}
