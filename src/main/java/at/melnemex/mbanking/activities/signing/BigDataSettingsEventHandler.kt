/*
 * Reacts to events from the big data settings screen, and the mode chosen at construction fixes
 * what it does. A ready transaction notification closes the activity with result code 2. Failed
 * results and errors show a toast and close it. Loaded settings fill the message text and rebuild
 * the document list. The fragment's view model is cast to both BigDataSettingsViewModel and
 * SigningViewModel, so it must be both.
 */
package at.melnemex.mbanking.activities.signing

import io.github.muddz.styleabletoast.StyleableToast
import android.content.Intent
import android.view.View
import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.CheckBoxLabelBinding
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.BigDataSettings
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.setting.BigDataSettingsViewModel
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel

// Handles the fragment's events; mode 0 handles transaction results, 1 failed results, 2 errors, any other the loaded settings.
class BigDataSettingsEventHandler(val fragment: BigDataSettingsFragment, val mode: Int) :
  (Any?) -> Unit {

  /**
   * The argument's type follows the mode: Result2 for 0 and 1, Throwable for 2, BigDataSettings
   * otherwise; any other type throws ClassCastException.
   */
  override fun invoke(t: Any?) {
    when (mode) {
      0 -> {
        val result = t as Result2<*>
        // Only kind 1 results act here; kind 2 is what mode 1 reports.
        if (result.kind == 1) {
          // Ready results fetch the agreement transaction's result, report success and close the
          // activity.
          if (WebsocketNotificationType.TRANSACTION_RESULT_READY == (result.data as WebSocketTransactionResponseEvent?)?.type) {
            (fragment.getViewModel() as BigDataSettingsViewModel).startTransaction((result.data as WebSocketTransactionResponseEvent?)?.transactionId!!, TransactionType.AGREEMENT)
            // setResult comes before finish so that the caller receives code 2.
            fragment.requireActivity().setResult(2)
            StyleableToast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.bigdata_changed_success), Toast.LENGTH_LONG, R.style.stylabletoast_info).show()
            (fragment.getViewModel() as SigningViewModel).changeOrderVisibility.set(View.GONE)
            fragment.requireActivity().finish()
          } else if (WebsocketNotificationType.TRANSACTION_CANCELED == (result.data as WebSocketTransactionResponseEvent?)?.type) {
            fragment.requireActivity().setResult(1, Intent())
            StyleableToast.makeText(fragment.requireContext(), fragment.requireContext().getString(R.string.bigdata_changed_canceled), Toast.LENGTH_LONG, R.style.stylabletoast_error).show()
            (fragment.getViewModel() as SigningViewModel).changeOrderVisibility.set(View.GONE)
          }
        }
      }
      1 -> {
        val result = t as Result2<*>
        // Kind 2 carries the error. The activity?. call finishes the activity only if the fragment
        // is still attached.
        if (result.kind == 2) {
          StyleableToast.makeText(fragment.requireContext(), ErrorUtils.getErrorMessage(fragment.requireContext(), result.error), Toast.LENGTH_LONG, R.style.stylabletoast_error).show()
          fragment.activity?.finish()
        }
      }
      2 -> {
        val error = t as Throwable?
        when {
          // A null error is ignored and the screen stays open.
          null != error -> {
            val message = ErrorUtils.getErrorMessage(fragment.requireContext(), error)
            StyleableToast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG, R.style.stylabletoast_error).show()
            fragment.requireActivity().finish()
          }
        }
      }
      else -> {
        val notNullT = t as BigDataSettings?
        fragment.contentBinding.documentsLayout.removeAllViews()
        // Null settings or a null agreed flag leave the previous message text in place.
        when {
          notNullT?.agreed == true ->  fragment.contentBinding.messageView.text = fragment.requireContext().getText(
              R.string.bigdata_agreed_info).toString()
          notNullT?.agreed == false -> fragment.contentBinding.messageView.text = fragment.requireActivity().getText(
              R.string.bigdata_disagreed_info).toString()
        }
        notNullT?.documents?.also {
          for(document in it) {
            // Each document row hides its checkbox, so only the label shows, and tapping the label
            // opens the document overview.
            val documentView = CheckBoxLabelBinding.inflate(fragment.layoutInflater)
            documentView.labelText.text = document.name
            documentView.checkBox.visibility = View.GONE
            documentView.labelText.setOnClickListener { fragment.startDocumentOverview(document) }
            fragment.contentBinding.documentsLayout.addView(documentView.root)
          }
        }
      }
    }
  }
}
