/*
 * Gives callers a factory for the dialog screen that returns the abstract type and leaves the
 * building to the implementation class.
 */
package at.privatra.sdk.bluecodesdk.features.dialog

import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.public_.views.base.BCUiBaseFragment

internal abstract class BCUiDialogFragment : BCUiBaseFragment() {
  companion object {
    fun createInstance(dialogModel: BCUiDialogModel): BCUiDialogFragment {
      return BCUiDialogFragmentImpl.createInstance(dialogModel)
    }
  }
}
