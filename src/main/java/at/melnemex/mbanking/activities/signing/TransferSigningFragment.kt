/*
 * Shows a standing order for signing. newInstance packs the account and order into arguments,
 * onCreate unpacks them into account and the inherited signable and hands the order to
 * StandingOrderSigningScreenViewModel, and createContentView renders both in a TransferWidget.
 * onViewCreated styles the info box from the order's canceled flag or its state, then observes the
 * view model's deleted and canceled events to update flags on the order objects. The activity
 * result is set to RESULT_OK with the order under SIGNABLE both when the canceled event arrives
 * and when the action button is clicked.
 */
package at.melnemex.mbanking.activities.signing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Signable
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.StandingOrderStatus
import at.melnemex.mbanking.uielements.TransferWidget
import at.melnemex.mbanking.viewmodel.signing.StandingOrderSigningScreenViewModel
import org.parceler.Parcels
import org.slf4j.LoggerFactory

class TransferSigningFragment : Hilt_TransferSigningFragment() {

    /**
     * Null until onCreate finds arguments; createContentView passes it to the widget as it is.
     */
    private var account: Account? = null

    private val viewModel: StandingOrderSigningScreenViewModel by viewModels()

    override fun createContentView(): View {
        val widget = TransferWidget(this.context)
        // If signable is not a StandingOrder at this point, the cast throws ClassCastException.
        widget.bindStandingOrder(account, signable as StandingOrder)
        return widget
    }

    override fun getViewModel(): SigningEventListener {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment has options for this Fragment
        setHasOptionsMenu(true)

        val args = arguments
        if (args != null) {
            // The keys match those written by newInstance, and both values were wrapped with
            // Parcels, so they must be unwrapped the same way.
            account = Parcels.unwrap<Account>(args.getParcelable("ARG_ACCOUNT"))
            signable = Parcels.unwrap<Signable>(args.getParcelable("ARG_SIGNABLE"))

            // This is set only when arguments exist, so a fragment created without them leaves the
            // view model's order unset.
            viewModel.order = signable as StandingOrder
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A canceled order gets the canceled style whatever its state; only when it is not
        // canceled does the state pick one of four styles.
        if ((signable as StandingOrder).isCanceled) {
            binding.infobox.setTitle(
                requireContext().resources.getColor(R.color.infobox_text_color_canceled),
                getString(R.string.transfer_infobox_order_canceled)
            )
            binding.infobox.setStatusIcon(
                R.drawable.icon_circle_error,
                requireContext().resources.getColor(R.color.infobox_text_color_canceled)
            )
            binding.infobox.setBackgroundColor(
                requireContext().resources.getColor(R.color.infobox_background_color_canceled)
            )
            binding.infobox.setDescription(null)
        } else {
            // For example, a PAUSED order gets the info icon and info background with the inactive
            // title, the same title text INACTIVE uses, so the two differ only in colours and
            // icon; any other state throws NoWhenBranchMatchedException.
            when ((signable as StandingOrder).state) {
                StandingOrderStatus.ACTIVE -> {
                    binding.infobox.setTitle(
                        resources.getColor(R.color.infobox_text_color_executed),
                        getString(R.string.standingorder_infobox_order_active)
                    )
                    binding.infobox.setStatusIcon(
                        R.drawable.icon_circle_doublecheck,
                        resources.getColor(R.color.infobox_icon_color_executed)
                    )
                    binding.infobox.setBackgroundColor(resources.getColor(R.color.infobox_background_color_executed))
                    binding.infobox.setDescription(null)
                }
                StandingOrderStatus.PAUSED -> {
                    binding.infobox.setTitle(
                        resources.getColor(R.color.infobox_text_color_accepted),
                        getString(R.string.standingorder_infobox_order_inactive)
                    )
                    binding.infobox.setStatusIcon(
                        R.drawable.icon_circle_info,
                        resources.getColor(R.color.infobox_icon_color_info)
                    )
                    binding.infobox.setBackgroundColor(resources.getColor(R.color.infobox_background_color_info))
                    binding.infobox.setDescription(null)
                }
                StandingOrderStatus.INACTIVE -> {
                    binding.infobox.setTitle(
                        resources.getColor(R.color.infobox_text_color_canceled),
                        getString(R.string.standingorder_infobox_order_inactive)
                    )
                    binding.infobox.setStatusIcon(
                        R.drawable.icon_circle_error,
                        resources.getColor(R.color.infobox_icon_color_canceled)
                    )
                    binding.infobox.setBackgroundColor(resources.getColor(R.color.infobox_background_color_canceled))
                    binding.infobox.setDescription(null)
                }
                StandingOrderStatus.DELETED -> {
                    binding.infobox.setTitle(
                        resources.getColor(R.color.infobox_text_color_deleted),
                        getString(R.string.standingorder_infobox_order_deleted)
                    )
                    binding.infobox.setStatusIcon(
                        R.drawable.icon_circle_error,
                        resources.getColor(R.color.infobox_icon_color_deleted)
                    )
                    binding.infobox.setBackgroundColor(resources.getColor(R.color.infobox_background_color_deleted))
                    binding.infobox.setDescription(null)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // The deleted event's Long value is not read; on each event, both the fragment's signable
        // and the view model's signable get isCancel cleared and isDeleteSucc set.
        viewModel.deletedEvent.observe(
            viewLifecycleOwner
        ) { aLong: Long? ->

            (signable as StandingOrder).isCancel = false
            (signable as StandingOrder).isDeleteSucc = true

            (viewModel.signable as StandingOrder).isCancel = false
            (viewModel.signable as StandingOrder).isDeleteSucc = true
        }
        // Unlike the deleted handler, this one changes flags only on the view model's signable,
        // while the fragment's signable is what goes into the RESULT_OK intent.
        viewModel.canceledEvent.observe(
            viewLifecycleOwner
        ) { aBoolean: Boolean? ->
            (viewModel.signable as StandingOrder).isCancel = false
            (viewModel.signable as StandingOrder).isDeleteSucc = false
            (viewModel.signable as StandingOrder).isCanceled = true
            val result = Intent()
            result.putExtra("SIGNABLE", Parcels.wrap<Signable>(signable as StandingOrder))
            activity?.setResult(Activity.RESULT_OK, result)
        }
        // The click sets RESULT_OK with the current order but does not finish the activity itself.
        binding.actionButton.setOnClickListener {
            val result = Intent()
            result.putExtra("SIGNABLE", Parcels.wrap<Signable>(signable as StandingOrder))
            activity?.setResult(Activity.RESULT_OK, result)
        }

    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(TransferSigningFragment::class.java)

        @JvmStatic
        fun newInstance(account: Account, standingOrder: StandingOrder): TransferSigningFragment {
            val fragment = TransferSigningFragment()
            val args = Bundle()
            args.putParcelable("ARG_ACCOUNT", Parcels.wrap(account))
            args.putParcelable("ARG_SIGNABLE", Parcels.wrap(standingOrder))
            fragment.arguments = args
            return fragment
        }
    }
}
