/*
 * Asks the repository to fetch help-and-feedback data. It then copies the FAQ URLs of the flow's
 * first entry into the UI state and clears isLoading.
 */
package at.melnemex.mbanking.features.impressum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadFaqUrlsCoroutine(private val viewModel: FaqImprintViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flow is read after this call returns, so the code relies on the retrieve call having
        // updated helpAndFeedbackFlow by then.
        viewModel.repository.retrieveHelpAndFeedback()
        // If the flow holds no entry, the state is left unchanged here.
        viewModel.repository.helpAndFeedbackFlow.value.firstOrNull()?.let {
            val urls = it.helpAndFeedbackData.faqUrls
            viewModel.uiStateFlow.update { state ->
                state.copy(
                    helpAndFeedback = urls.toList(),
                    isLoading = false,
                )
            }
        }
    }
}
