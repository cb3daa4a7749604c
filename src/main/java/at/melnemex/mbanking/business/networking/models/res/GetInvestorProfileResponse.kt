/*
 * Gives the profile state as a string, an extendable flag that defaults to false, and a document
 * reference list that defaults to empty.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.business.networking.models.InvestorProfileDocumentReferenceResponse
import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse

class GetInvestorProfileResponse(
    var investorProfileStateType: String,
    var investorProfileExtendable: Boolean = false,
    var documents: List<InvestorProfileDocumentReferenceResponse> = ArrayList()
) : AbstractResponse()
