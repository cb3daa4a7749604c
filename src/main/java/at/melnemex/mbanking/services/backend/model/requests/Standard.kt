/*
 * Singleton turnover search type whose type string is STANDARD.
 */
package at.melnemex.mbanking.services.backend.model.requests

object Standard : TurnoverSearchType("STANDARD")
