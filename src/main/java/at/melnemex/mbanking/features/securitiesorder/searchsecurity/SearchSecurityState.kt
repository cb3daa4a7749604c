/*
 * An immutable UI state with the result categories, initial search text, loading flag and error,
 * each empty, null or false by default.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import at.melnemex.mbanking.business.models.SearchSecuritiesCategory

data class SearchSecurityState(
    val securities: ArrayList<SearchSecuritiesCategory> = ArrayList(),
    val initSearchField: String? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
)
