/*
 * Runs the delete flow in a fixed order: it sets progressing, cancels the EAM by its
 * creditorTransactionId, calls showMessage with the success string, and only then sets navigateUp
 * so the screen leaves.
 */
package at.melnemex.mbanking.features.eamdetails

import at.melnemex.mbanking.R
import kotlinx.coroutines.flow.update

/**
 * Deletes the EAM of [EamDetailsViewModel] and reports progress, success or failure through its state.
 */
internal class DeleteEamCoroutine(
    private val viewModel: EamDetailsViewModel
) {

    suspend operator fun invoke() {
        try {
            viewModel.state.update { it.copy(progressing = true) }
            viewModel.repository.cancelEam(
                viewModel.eam.eamMetaInformation.creditorTransactionId ?: throw Exception("EAM creditorTransactionId is Null")
            )
            viewModel.compressor.showMessage(R.string.eam_delete_success)
            viewModel.state.update { it.copy(navigateUp = true) }
        } catch (e: Exception) {
            // Any failure lands here, including the missing creditorTransactionId thrown above. By
            // then progressing is already true, and it stays true until DismissErrorAction clears
            // it.
            viewModel.state.update { it.copy(error = e) }
        }
    }

}
