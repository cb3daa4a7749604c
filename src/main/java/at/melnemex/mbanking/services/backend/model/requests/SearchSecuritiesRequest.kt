/*
 * Holds the query text for one securities search, with a default value.
 */
package at.melnemex.mbanking.services.backend.model.requests

data class SearchSecuritiesRequest(
    var searchQuery: String = ""
)
