package at.melnemex.mbanking.features.impressum

/**
 * Immutable screen state; use copy() with the changed fields to update it.
 */
data class FaqImprintUiState(
    val imprints: List<ImprintPage>,
    val helpAndFeedback: List<ImprintPage>,
    val openUri: String,
    val isLoading: Boolean
)
