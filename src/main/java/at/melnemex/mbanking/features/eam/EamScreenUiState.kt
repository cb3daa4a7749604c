/*
 * Screen state holding a ready flag, the transfer data and any failure.
 */
package at.melnemex.mbanking.features.eam

import at.melnemex.mbanking.models.TransferData

data class EamScreenUiState(
    val resultReady: Boolean,
    val transferData: TransferData?,
    val error: Throwable?
)
