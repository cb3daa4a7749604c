/*
 * An immutable snapshot of the detail screen: the EAM, navigation and progress flags, the prepared
 * transfer and any error.
 */
package at.melnemex.mbanking.features.eamdetails

import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.models.TransferData

data class EamDetailsUiState(
    val eam: Eam?,
    val navigateUp: Boolean,
    val progressing: Boolean,
    val transferData: TransferData?,
    val error: Throwable?
)
