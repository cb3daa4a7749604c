/*
 * Holds the categories returned for a securities search, on top of the shared response base.
 */
package at.melnemex.mbanking.business.networking.models.res

import at.melnemex.mbanking.business.networking.models.SearchSecuritiesCategoryResponse
import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse

/**
 * Defaults to an empty list, so callers need no null check when no categories are given.
 */
data class SearchSecuritiesResponse(var categories: List<SearchSecuritiesCategoryResponse> = emptyList()) : AbstractResponse()
