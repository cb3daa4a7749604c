/*
 * Holds the dialog model for the dialog fragment and exposes its fields as read-only getters that
 * the fragment reads when it fills in the view.
 */
package at.privatra.sdk.bluecodesdk.features.dialog

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.lifecycle.ViewModel

import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequestImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationRequest

internal class BCUiDialogViewModel(context: Application) : ViewModel() {

  /**
   * Must be assigned before any getter below is read, or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  lateinit var dialogModel: BCUiDialogModel

  // The icon resource is read, but no drawable is resolved from it
  val icon: Drawable?
    get() {
      dialogModel.iconRes
      return null
    }
  val limitIconSize get() = dialogModel.limitIconSize
  val title get() = dialogModel.title
  val message get() = dialogModel.message
  /**
   * A null action list becomes an empty list, so callers can iterate without a null check.
   */
  val buttons: List<BCUiDialogModel.ActionModel> get() = dialogModel.actions ?: emptyList()

  val navigationRequest: ViewRequest<NavigationRequest> = ViewRequestImpl()
}
