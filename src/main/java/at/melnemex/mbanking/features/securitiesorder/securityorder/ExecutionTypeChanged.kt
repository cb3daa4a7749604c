/*
 * Event carrying the newly chosen execution type as a string value.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

data class ExecutionTypeChanged(val value: String) : SecurityOrderEvent()
