/*
 * Pairs one overall Summary with a list of further Summary entries.
 */
package at.melnemex.mbanking.models.pfm

data class PfmCategorizationOverview(
    val overview: Summary,
    val summaries: List<Summary>
)
