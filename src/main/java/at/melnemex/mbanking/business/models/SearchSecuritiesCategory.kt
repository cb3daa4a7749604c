/*
 * Groups searched securities under a name; all fields default to empty.
 */
package at.melnemex.mbanking.business.models

data class SearchSecuritiesCategory(
    var name: String = "",
    var securities: List<SearchedSecurity> = listOf(),
) {
    companion object
}
