/*
 * Security order event carrying one changed string value, compared by value as a data class.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

data class ReduceOldCapitalYieldsTaxesChanged(
    val value: String,
) : SecurityOrderEvent()
