/*
 * Holds a depot account number, an integer host reference and a host date stored as a Long.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse

class GetInvestmentOrderResultResponse(
    var depotAccountNumber: String,
    var hostReference: Int,
    var hostDate: Long
) : AbstractResponse()
