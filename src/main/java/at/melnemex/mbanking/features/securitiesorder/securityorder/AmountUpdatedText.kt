/*
 * Event carrying the raw amount text the user typed for the order.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

data class AmountUpdatedText(val value: String) : SecurityOrderEvent()
