/*
 * Holds three nullable properties, each null until it is assigned after construction.
 */
package at.melnemex.mbanking.business.networking.models.req

class GetOrderBookDetailDocumentRequest {
    var depotAccountNumber: String? = null
    var hostDate: Long? = null
    var hostReference: Int? = null
}
