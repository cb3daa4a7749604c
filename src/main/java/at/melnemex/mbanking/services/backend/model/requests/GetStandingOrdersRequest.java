/*
 * Has no fields, so every instance forms the same empty request.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class GetStandingOrdersRequest {

}
