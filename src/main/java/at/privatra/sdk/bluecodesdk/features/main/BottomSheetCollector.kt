/*
 * Each value from the flow is cast to the type its mode expects and applied to MainFragment's
 * views or BottomSheetBehavior, so a value of the wrong type throws ClassCastException. The mode
 * is fixed per instance, so one collector serves one flow only.
 */
package at.privatra.sdk.bluecodesdk.features.main

import android.view.View
import androidx.core.view.updateLayoutParams
import at.privatra.sdk.bluecodesdk.presentation.extensions.addCornerAnimation
import at.privatra.sdk.bluecodesdk.presentation.extensions.height
import at.privatra.sdk.bluecodesdk.presentation.extensions.removeCornerAnimation
import at.privatra.sdk.bluecodesdk.presentation.extensions.toVisibility
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Applies the main screen's layout and bottom sheet state, selected by mode.
internal class BottomSheetCollector(
    private val fragment: MainFragment,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                fragment.binding.footerContainer.visibility = (value as Boolean).toVisibility()
            }
            1 -> {
                fragment.binding.headerContainer.visibility = (value as Boolean).toVisibility()
            }
            2 -> {
                fragment.binding.vasContainer.visibility = (value as Boolean).toVisibility()
            }
            3 -> {
                // MainSheetLambda with variant 0 subtracts sheetHeight from the value it is given
                // and makes the result the peek height, e.g. 800 minus 200 gives 600.
                val sheetHeight = (value as Number).toInt()
                fragment.view?.height(MainSheetLambda(fragment, sheetHeight, 0))
            }
            4 -> {
                val draggable = value as Boolean
                fragment.bottomSheetBehavior?.setDraggable(draggable)
                fragment.binding.dragHandleView.visibility = if (draggable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Turning dragging off also collapses the sheet, so it is not left expanded with
                // its drag handle hidden.
                if (!draggable) {
                    fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                fragment.binding.vasContainer.apply {
                    if (draggable) {
                        // The 10 is converted by toDevicePx, while 0 needs no conversion.
                        cardElevation = 10f.toDevicePx.toFloat()
                    } else {
                        cardElevation = 0f
                    }
                }
                fragment.bottomSheetBehavior?.apply {
                    if (draggable) {
                        addCornerAnimation(fragment.binding.vasContainer)
                    } else {
                        removeCornerAnimation(fragment.binding.vasContainer)
                    }
                }
            }
            5 -> {
                val handleHeight = (value as Number).toInt()
                fragment.binding.dragHandleView.apply {
                    updateLayoutParams {
                        // The emitted handle height is converted by toDevicePx before use, unlike
                        // the raw value used in mode 3.
                        height = handleHeight.toDevicePx
                    }
                }
            }
            else -> {
                // Every mode outside 0 to 5 lands here and expects a Boolean.
                fragment.bottomSheetBehavior?.apply {
                    if (value as Boolean) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        // Because emit suspends for these 250 ms, later values from the same flow
                        // wait until the collapse is set.
                        delay(250)
                        state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }
    }
}
