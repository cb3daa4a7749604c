/*
 * Carries the available feature types, empty by default, and a nullable banking URL.
 */
package at.melnemex.mbanking.models

data class GetFeaturesServices(
    val availableFeatureTypes: List<AppFeature> = mutableListOf(),
    val bankingUrl: String?
)
