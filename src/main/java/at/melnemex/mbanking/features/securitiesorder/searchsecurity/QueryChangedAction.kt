/*
 * Action carrying a changed search query, which toString prints under the shorter name
 * QueryChanged.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

data class QueryChangedAction(val query: String) : SearchSecurityNamespace() {
    override fun toString() = "QueryChanged(query=$query)"
}
