/*
 * The agreement flag stays null until it is set, and the document URL list starts empty.
 */
package at.melnemex.mbanking.services.backend.model.responses

class GetBigDataAgreementResponse(
    var agreed: Boolean? = null,
    val documents: List<DocumentUrlResponse> = ArrayList()
) : AbstractResponse()
