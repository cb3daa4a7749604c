/*
 * Wraps one required, non-null account number string in a data class.
 */
package at.melnemex.mbanking.business.networking.models.req

data class GetSecuritiesRequest(
    var accountNumber: String
)
