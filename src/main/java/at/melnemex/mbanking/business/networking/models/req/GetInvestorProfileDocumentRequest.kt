/*
 * Carries one nullable document type, which stays null until it is assigned after construction.
 */
package at.melnemex.mbanking.business.networking.models.req

class GetInvestorProfileDocumentRequest {
    var documentType: String? = null
}
