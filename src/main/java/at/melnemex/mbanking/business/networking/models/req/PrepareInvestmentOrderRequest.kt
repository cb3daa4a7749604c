/*
 * Requires five non-null strings at construction; only the security position id is optional, and
 * it defaults to null.
 */
package at.melnemex.mbanking.business.networking.models.req

class PrepareInvestmentOrderRequest(
    var depotAccountNumber: String,
    var securityIdentification: String,
    var securityScheme: String,
    var operation: String,
    var type: String,
    var securityPositionId: String? = null
)
