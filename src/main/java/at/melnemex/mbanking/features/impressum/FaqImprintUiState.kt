/*
 * Immutable holder of imprints, help-and-feedback FAQ URLs, a URI string to open and a loading
 * flag.
 */
package at.melnemex.mbanking.features.impressum

import at.melnemex.mbanking.models.HelpAndFeedbackFaqUrl
import at.melnemex.mbanking.models.Imprint

data class FaqImprintUiState(
    val imprints: List<Imprint>,
    val helpAndFeedback: List<HelpAndFeedbackFaqUrl>,
    val openUri: String,
    val isLoading: Boolean
)
