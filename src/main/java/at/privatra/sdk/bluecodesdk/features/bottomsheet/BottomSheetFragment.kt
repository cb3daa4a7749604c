/*
 * Declares the sheet's navigation contract, which pushes the model's fragment (optionally
 * replacing the top one) or pops, plus a factory for the implementation.
 */
package at.privatra.sdk.bluecodesdk.features.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetFragment : BottomSheetDialogFragment() {

    abstract fun showFragment(clearLastBackStackEntry: Boolean = false)
    abstract fun popBackStack()

    companion object {
        fun createInstance(): BottomSheetFragment {
            return BottomSheetFragmentImpl()
        }
    }
}
