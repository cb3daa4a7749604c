package at.privatra.sdk.bluecodesdk.business.bottomsheet

import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModel
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType
import kotlinx.coroutines.flow.Flow

/**
 * The stack of open bottom sheets; model is the top one, or null when none is open.
 */
interface BottomSheetRepository {
    fun pushBottomSheet(model: BottomSheetModel)
    fun popBottomSheet()
    val model: BottomSheetModel?
    val contentType: Flow<BottomSheetContentType>
    fun onWillDismiss()
    fun clearBottomSheets()
}
