/*
 * Ties a MaterialCardView's corner radius to the bottom sheet's position: full radius when
 * collapsed, none when expanded, and scaled in between while sliding. One shared callback object
 * serves every sheet. Adding it resets the radius to full, and removing it sets the radius to
 * zero.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.view.View
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDevicePx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView

/**
 * Computed once, when the file is first loaded, from 20 through toDevicePx.
 */
private val cornerRadius = 20f.toDevicePx.toFloat()
private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the settled states map to a radius; other states leave it unchanged
        val value = when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> 1f
            BottomSheetBehavior.STATE_COLLAPSED -> 0f
            else -> null
        }
        value?.let {
            (bottomSheet as? MaterialCardView)?.radius = (1f - value) * cornerRadius
        }
    }

    // With a slideOffset of 0.5 the card gets half the radius; views that are not cards are
    // skipped by the safe cast.
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        (bottomSheet as? MaterialCardView)?.radius = (1f - slideOffset) * cornerRadius
    }
}

internal fun BottomSheetBehavior<MaterialCardView>.addCornerAnimation(view: MaterialCardView) {
    view.radius = cornerRadius
    addBottomSheetCallback(bottomSheetCallback)
}

internal fun BottomSheetBehavior<MaterialCardView>.removeCornerAnimation(view: MaterialCardView) {
    view.radius = 0f
    removeBottomSheetCallback(bottomSheetCallback)
}
