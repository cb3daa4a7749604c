/*
 * Shows a direct debit return statement in the signing details screen. onCreate unpacks the
 * signable and the account from the fragment arguments. createDetailsView fills four text fields
 * from the statement and the account. onViewCreated styles the info box as canceled or executed.
 * Signing events go to this fragment's own view model. createDetailsView reads the lateinit
 * account, so it needs onCreate to have run first.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.SigningEventListener
import at.melnemex.mbanking.databinding.QuadTextBindingBase
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Signable
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.viewmodel.signing.OverviewSigningViewModel
import org.parceler.Parcels
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class DirectDebitReturnFragment : HiltDirectDebitReturnFragment() {

  /**
   * Set only in onCreate from ARG_ACCOUNT; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var account: Account
  val viewModel: OverviewSigningViewModel by viewModels()

  override val signingEventListener: SigningEventListener
    get() = viewModel

  override fun createDetailsView(): View {

    val binding = QuadTextBindingBase.inflate(layoutInflater)

    // The cast throws ClassCastException when the current signable is not a Statement.
    val statement = currentSignable() as Statement
    org.chromium.support_lib_boundary.util.b_2.setAmountText(binding.firstText, statement.amount)
    binding.thirdText.text = statement.originatorName

    // The second field shows today's date in the default locale's medium format, not a date taken
    // from the statement.
    val now = Date()
    val dateString =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(now)
    binding.secondText.text = dateString

    // Three lines: the account's display name, its formatted account number, then its owner.
    binding.fourthText.text = "${account.displayName}\n" +
        "${kotlin.reflect.formatAccountNumber(account.accountNumberDisplay, false)}\n" +
        "${account.accountOwner}"

    return binding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both keys are read as Parceler-wrapped parcelables, so the caller must have put them into
    // the arguments in that form.
    signable = Parcels.unwrap<Signable>(arguments?.getParcelable<Parcelable>("ARG_SIGNABLE"))
    account = Parcels.unwrap<Account>(arguments?.getParcelable<Parcelable>("ARG_ACCOUNT"))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Canceled statements get the canceled colours and the error icon. Any other statement is
    // shown as executed. Both branches clear the description.
    if ((currentSignable() as Statement).isCanceled) {
      getDetailsBinding().infoBox.setTitle(
          requireContext().resources.getColor(R.color.infobox_text_color_canceled),
          getString(R.string.transfer_infobox_order_canceled)
      )
      getDetailsBinding().infoBox.setStatusIcon(
          R.drawable.icon_circle_error,
          requireContext().resources.getColor(R.color.infobox_text_color_canceled)
      )
      getDetailsBinding().infoBox.setBackgroundColor(
          requireContext().resources.getColor(R.color.infobox_background_color_canceled)
      )
      getDetailsBinding().infoBox.setDescription(null)
    } else {
      getDetailsBinding().infoBox.setTitle(
          resources.getColor(R.color.infobox_text_color_executed),
          getString(R.string.transfer_infobox_order_executed)
      )
      getDetailsBinding().infoBox.setStatusIcon(
          R.drawable.icon_circle_doublecheck,
          resources.getColor(R.color.infobox_icon_color_executed)
      )
      getDetailsBinding().infoBox.setBackgroundColor(
          resources.getColor(R.color.infobox_background_color_executed)
      )
      getDetailsBinding().infoBox.setDescription(null)
    }
  }
}
