/*
 * Holds a feature-type list that defaults to empty and a nullable banking URL that callers must
 * always pass.
 */
package at.melnemex.mbanking.services.backend.model.responses

data class GetFeaturesResponse(
    val availableFeatureTypes: List<FeatureTypeResponse> = ArrayList(),
    val bankingUrl: String?
) : AbstractResponse()
