/*
 * Sealed base class, so turnover search types form a closed set, each holding a type string.
 */
package at.melnemex.mbanking.services.backend.model.requests

sealed class TurnoverSearchType(val type: String)
