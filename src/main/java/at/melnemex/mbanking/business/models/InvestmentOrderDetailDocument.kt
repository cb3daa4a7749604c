/*
 * Document subtype that carries a path for investment order details.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Document

data class InvestmentOrderDetailDocument(
    val path: String
) : Document()
