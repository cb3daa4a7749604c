/*
 * Routes each value observed by the PFM activation screen to a UI reaction. The callbackId fixed
 * at construction picks the branch of invoke and the type p1 is cast to. Ids 0 and 1 take Boolean
 * flags that can end the screen. Ids 2, 3, 5 and 6 take Result2 values that start a transaction,
 * show outcome dialogs or toasts, or build the document checklist. Id 4 reports a Throwable, and
 * any other id opens a Uri in a web view. Pairing an id with the wrong value type fails with
 * ClassCastException at the cast. Every branch works through the host fragment, so the fragment
 * must be attached when a value arrives.
 */
package at.melnemex.mbanking.activities.signing

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.NavigationActionHandler
import at.melnemex.mbanking.activities.StyleableToastHelper
import at.melnemex.mbanking.activities.WebViewActivity
import at.melnemex.mbanking.activities.pfm.PFMOverviewActivity
import at.melnemex.mbanking.databinding.CheckBoxLabelBinding
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.DocumentMetaData
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.pfm.PfmInitialization
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2 as Resource
import at.melnemex.mbanking.viewmodel.signing.PfmSigningViewModel
import io.github.muddz.styleabletoast.StyleableToast
import kotlin.reflect.getErrorMessage

// callbackId selects which observer of the PFM activation screen is handled
class PfmStateCallback(@JvmField val host: PfmActivationFragment, @JvmField val callbackId: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (callbackId) {
            0 -> {
                // False does nothing; true opens the PFM overview and finishes the hosting
                // activity, so Back does not return to the activation screen.
                val openOverview = p1 as Boolean
                if (openOverview) {
                    host.startActivity(Intent(host.requireContext(), PFMOverviewActivity::class.java))
                    host.requireActivity().finish()
                }
            }
            1 -> {
                val show = p1 as Boolean
                if (show) {
                    // True shows the no-account error toast and then closes the activity; false is
                    // ignored.
                    StyleableToast.makeText(
                        host.requireContext(),
                        host.getString(R.string.app_alert_noaccount),
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error
                    ).show()
                    host.requireActivity().finish()
                }
            }
            2 -> {
                val eventResult = p1 as Resource<WebSocketTransactionResponseEvent>
                // Only status 1 is handled; any other status falls through without effect.
                when (eventResult.status) {
                    1 -> {
                        val event = eventResult.data
                        // Both checks compare against event?.type, so a null data value matches
                        // neither notification type and nothing happens.
                        if (WebsocketNotificationType.TRANSACTION_RESULT_READY == event?.type) {
                            (host.getViewModel() as PfmSigningViewModel).startTransaction(
                                event?.transactionId!!,
                                TransactionType.PERSONAL_FINANCE_MANAGER
                            )
                            // After the transaction starts, the hosting activity's result becomes
                            // 2, replacing the RESULT_OK that SigningActivity sets on creation; a
                            // detached fragment has no activity and skips this.
                            host.activity?.setResult(2)

                        } else if (WebsocketNotificationType.TRANSACTION_CANCELED == event?.type) {
                            // The cancel text depends on host.activation, so one toast path serves
                            // both activation and deactivation.
                            val message =
                                if (host.activation) host.getString(R.string.pfm_state_change_activation_canceled)
                                else host.getString(R.string.pfm_state_change_deactivation_canceled)
                            StyleableToastHelper.showToast(
                                host.requireContext(),
                                Toast.LENGTH_LONG,
                                R.style.stylabletoast_info,
                                message
                            )
                        }
                    }
                }
            }
            3 -> {
                val result = p1 as Resource<String>
                // Status 2 turns result.error into text through ErrorUtils, status 1 reports the
                // outcome, and any other status is ignored.
                when (result.status) {
                    2 -> {
                        val message = ErrorUtils.getErrorMessage(host.requireContext(), result.error)
                        StyleableToastHelper.showToast(
                            host.requireContext(),
                            Toast.LENGTH_LONG,
                            R.style.stylabletoast_info,
                            message
                        )
                    }
                    1 -> {
                        if (host.activation) {
                            // On activation the outcome is shown as a dialog with only an OK
                            // button, not as a toast.
                            val dialog = MessageDialogFragment.newInstanceFromStrings(
                                host.getString(R.string.alert_title_hint),
                                host.getString(R.string.pfm_state_change_activation_success_message),
                                null,
                                host.getString(R.string.alert_button_ok)
                            )
                            // The dialog is not cancelable, so it can only be left through its
                            // button, whose action goes to NavigationActionHandler with id 2.
                            dialog.isCancelable = false
                            dialog.show(host.childFragmentManager, "PFM")
                            dialog.listener = NavigationActionHandler(host, 2)
                        } else {
                            val message = host.getString(R.string.pfm_state_change_deactivation_success)
                            StyleableToastHelper.showToast(
                                host.requireContext(),
                                Toast.LENGTH_LONG,
                                R.style.stylabletoast_info,
                                message
                            )
                            // Deactivation opens the financial overview through the drawer router
                            // and then finishes this activity.
                            DrawerRouter.openScreen(
                                host.requireActivity(),
                                "Financial Overview Screen",
                                DrawerItemIdentifier.FinancialOverview,
                                false
                            )
                            host.requireActivity().finish()

                        }
                    }
                }
            }
            4 -> {
                val exception = p1 as Throwable
                val message = ErrorUtils.getErrorMessage(host.requireContext(), exception)
                StyleableToastHelper.showToast(
                    host.requireContext(),
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_info,
                    message
                )
            }
            5 -> {
                val result = p1 as Resource<PfmInitialization>
                result.data?.let {
                    // The container is cleared first so a repeated emission does not stack
                    // duplicate rows; one checkbox row is then inflated per document.
                    host.signingContentBinding.container.removeAllViews()
                    for (data: DocumentMetaData in it.documents) {
                        val item = CheckBoxLabelBinding.inflate(host.layoutInflater)
                        item.labelText.text = data.title
                        // The stored checked state is applied before the listener is attached, so
                        // restoring it does not fire DocumentCheckedListener.
                        item.checkBox.isChecked = data.checked
                        // With id 0, the listener writes each tick into this DocumentMetaData and
                        // recomputes the view model's hasSelectedDevice from computeConfirmable.
                        item.checkBox.setOnCheckedChangeListener(DocumentCheckedListener(0, data, host))
                        item.labelText.setOnClickListener(
                            ClickActionListener(
                                1,
                                host,
                                data
                            )
                        )
                        host.signingContentBinding.container.addView(item.root)
                    }
                }

                // Data and error are checked independently, so a non-null error shows its message
                // and closes the activity even after rows were built.
                result.error?.let { error ->
                    val message = ErrorUtils.getErrorMessage(host.requireContext(), error)
                    StyleableToast.makeText(
                        host.requireContext(),
                        message,
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_info
                    ).show()
                    host.requireActivity().finish()
                }
            }
            6 -> {
                val result = p1 as Resource<String>
                // Only the error is used; a result without one shows nothing.
                result.error?.let {
                    val message = getErrorMessage(host.requireContext(), it)
                    StyleableToastHelper.showToast(
                        host.requireContext(),
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_info,
                        message
                    )
                }
            }
            else -> {
                // Every id above 6 lands here; a null Uri still opens WebViewActivity, only
                // without data.
                val uri = p1 as Uri?
                val i = Intent(host.requireContext(), WebViewActivity::class.java)
                i.data = uri
                host.startActivity(i)
            }
        }
    }
}
