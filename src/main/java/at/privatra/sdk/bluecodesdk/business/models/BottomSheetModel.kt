/*
 * Base description of a bottom sheet: shared metadata, lifecycle callbacks, and createFragment,
 * which each subclass implements to supply the content.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

abstract class BottomSheetModel(
    open val title: String?,
    val contentType: BottomSheetContentType,
    val heightInPercent: Int = 95,
    open val onBottomSheetOpened: () -> Unit,
    open val onBottomSheetPopped: () -> Unit,
    open val onBottomSheetWillDismiss: (() -> Unit)? = null,
    open val onBottomSheetDismissed: () -> Unit,
    open val backgroundColor: Int?,
    val isNavigationBarVisible: Boolean,
) {

    /**
     * The subclasses here build and return a new fragment on each call.
     */
    abstract fun createFragment(): Fragment

}
