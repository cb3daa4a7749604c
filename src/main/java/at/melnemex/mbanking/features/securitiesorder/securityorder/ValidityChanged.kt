/*
 * SecurityOrderEvent whose only payload is a validity given as a String.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

data class ValidityChanged(val value: String) : SecurityOrderEvent()
