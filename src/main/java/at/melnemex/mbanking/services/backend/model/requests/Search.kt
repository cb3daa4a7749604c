/*
 * Singleton turnover search type whose type string is SEARCH.
 */
package at.melnemex.mbanking.services.backend.model.requests

object Search : TurnoverSearchType("SEARCH")
