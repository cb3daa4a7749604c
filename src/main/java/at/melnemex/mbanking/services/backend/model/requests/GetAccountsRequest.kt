/*
 * Holds one flag, useCachedAccounts, which stays false unless the caller sets it.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class GetAccountsRequest(
    var useCachedAccounts: Boolean = false,
)
