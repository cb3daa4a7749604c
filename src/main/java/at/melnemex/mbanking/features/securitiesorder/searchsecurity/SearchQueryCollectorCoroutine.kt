/*
 * Wraps a query string in a QueryChangedAction and hands it straight to the given callback.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

suspend fun SearchQueryCollectorCoroutine(query: String, onQueryChanged: (SearchSecurityNamespace) -> Unit) {
    QueryChangedAction(query = query)
        .let(block = onQueryChanged)
}
