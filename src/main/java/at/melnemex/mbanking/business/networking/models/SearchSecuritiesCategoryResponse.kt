/*
 * Holds one named category of securities search results, with empty defaults.
 */
package at.melnemex.mbanking.business.networking.models

data class SearchSecuritiesCategoryResponse(
    var name: String = "",
    var securities: List<SearchSecuritiesSecurityPositionResponse> = listOf()
)
