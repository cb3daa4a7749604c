/*
 * Security order event holding a start time string, built as hour followed by two-digit minute.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

data class StartTimeChanged(
    val value: String,
) : SecurityOrderEvent()
