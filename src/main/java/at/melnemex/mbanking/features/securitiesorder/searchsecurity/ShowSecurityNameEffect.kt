/*
 * Sends a given security's name to the view model as a query change and does nothing when it is
 * null.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import at.melnemex.mbanking.business.models.SearchedSecurity

suspend fun ShowSecurityNameEffect(
    security: SearchedSecurity?,
    viewModel: SearchSecurityViewModel,
) {
    security?.let { viewModel.handleAction(QueryChangedAction(it.name)) }
}
