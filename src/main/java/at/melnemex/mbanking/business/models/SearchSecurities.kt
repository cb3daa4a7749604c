/*
 * Wraps a mutable, nullable list of security search categories, initially empty.
 */
package at.melnemex.mbanking.business.models

data class SearchSecurities(
    var categories: ArrayList<SearchSecuritiesCategory>? = ArrayList()
) {

    companion object
}
