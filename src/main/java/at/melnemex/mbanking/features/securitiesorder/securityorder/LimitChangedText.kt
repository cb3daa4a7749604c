/*
 * Event carrying the limit price text as the user entered it.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

data class LimitChangedText(val value: String) : SecurityOrderEvent()
