/*
 * Passes the query straight to the view model's securitiesRepository.load and returns its
 * SearchSecurities result unchanged.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import at.melnemex.mbanking.business.models.SearchSecurities

suspend fun SearchSecurityFetchCoroutine(
    viewModel: SearchSecurityViewModel,
    query: String
): SearchSecurities =
    viewModel.securitiesRepository.load(query)
