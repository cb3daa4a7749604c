/*
 * Holds a standing order's status and a document URL as nullable strings.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetStandingOrderResultResponse : AbstractResponse() {
    var standingOrderStatus: String? = null
    var transactionDocumentUrl: String? = null
}
