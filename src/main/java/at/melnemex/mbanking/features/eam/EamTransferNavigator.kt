/*
 * When invoked, reads the current screen state and acts only if the result is ready and the
 * transfer data is non-null. It then starts TransferActivity in SEPA mode with the data wrapped by
 * Parceler.
 */
package at.melnemex.mbanking.features.eam

import android.content.Intent
import androidx.compose.runtime.State
import at.melnemex.mbanking.activities.transfer.TransferActivity
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import org.parceler.Parcels

class EamTransferNavigator(
    private val activity: ComposeScreensContainerActivity,
    private val state: State<EamScreenUiState>
) {

    operator fun invoke() {
        val uiState = state.value
        if (uiState.resultReady && uiState.transferData != null) {
            val intent = Intent(activity, TransferActivity::class.java).apply {
                putExtra("TRANSFER_DATA", Parcels.wrap(uiState.transferData))
                putExtra("TRANSFER_MODE", "SEPA")

            }
            activity.startActivity(intent)
            // Finishing removes this screen, so going back from the transfer does not return here.
            activity.finish()
        }
    }
}
