/*
 * Base for order responses: an order document URL and a transaction reference.
 */
package at.melnemex.mbanking.models.eservice.sharedl

abstract class AbstractEServiceOrderResponse {
    var orderDocumentUrl: String? = null
    var txReference: String? = null
}
