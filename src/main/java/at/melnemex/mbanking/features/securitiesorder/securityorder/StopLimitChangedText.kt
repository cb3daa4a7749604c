/*
 * Declares an order event that carries a stop-limit value as text.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

data class StopLimitChangedText(val value: String) : SecurityOrderEvent()
