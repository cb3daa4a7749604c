package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.business.models.SearchedSecurity

/**
 * Carries the optional searched security given to the security search screen. toString prints it
 * under a NavArgs label.
 */
data class SearchSecurityNavArgs(
   val searchedSecurity: SearchedSecurity?
) {
    override fun toString(): String = "NavArgs(searchedSecurity=$searchedSecurity)"
}
