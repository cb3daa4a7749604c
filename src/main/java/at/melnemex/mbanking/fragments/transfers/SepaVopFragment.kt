/*
 * Shows the VOP result of a SEPA transfer as step 2 of 3 and then routes the flow onward. onCreate
 * unwraps the source account and an optional standing order from the argument bundle. onCreateView
 * reads form.vopResult, sets the buttons and colours the primary infoBox by that result. It also
 * fills the second box, infoBoxWidget2, with a warning. onFormRefresh then either reports back to
 * the parent and pops this screen (standing order) or replaces the content area with
 * SepaConfirmFragment. updateContent just pops the activity's back stack.
 */
package at.melnemex.mbanking.fragments.transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.ClickActionListener
import at.melnemex.mbanking.fragments.transfers.regular.SepaConfirmFragment
import at.melnemex.mbanking.fragments.transfers.shared.TransferBaseFragment
import at.melnemex.mbanking.models.AccountDetails
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.VopResultType
import at.melnemex.mbanking.uielements.InfoBox
import at.melnemex.mbanking.uielements.TransferStepWidget
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Uses form, argumentBundle, the two buttons, infoBox and container from TransferBaseFragment;
 * onCreate has to run before onFormRefresh because accountFromDetails is only assigned there.
 */
class SepaVopFragment : TransferBaseFragment() {
    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(SepaVopFragment::class.java)
    }

    lateinit var accountFromDetails: AccountDetails
    /**
     * Assigned in onCreateView and only styled there.
     */
    lateinit var infoBoxWidget2 : InfoBox
    /**
     * Being non-null is what sends onFormRefresh into the standing-order branch instead of opening
     * the confirmation screen.
     */
    var standingOrder: StandingOrder? = null

    /**
     * Reverses the most recent transaction on the activity's fragment manager, so this screen is
     * left without going forward.
     */
    override fun updateContent() {
        logger.javaClass
        // pop last element ....
        requireActivity().getSupportFragmentManager().popBackStack()
    }
    /**
     * Runs when the form is refreshed; the next screen depends only on whether a standing order
     * came in through the arguments.
     */
    override fun onFormRefresh() {
        logger.javaClass

        val fragmentManager = requireActivity().getSupportFragmentManager()
        val transaction = fragmentManager.beginTransaction()

        // Carries the form and the wrapped source account under the keys "form" and
        // "account_from_details" as arguments for SepaConfirmFragment.
        var bundle = Bundle()
        bundle.putParcelable("form", form)
        bundle.putParcelable("account_from_details", Parcels.wrap(accountFromDetails))

        // For a standing order, an empty result is posted under REQUEST_STANDINGORDER_VOP_DONE so
        // a listener on the parent manager can continue, and this fragment is popped off the
        // parent's back stack.
        if (standingOrder != null) {
            val resultBundle = Bundle()

            parentFragmentManager.setFragmentResult("REQUEST_STANDINGORDER_VOP_DONE", resultBundle)
            parentFragmentManager.popBackStack()
        } else {
            // Builds SepaConfirmFragment from its class plus the bundle and swaps it into
            // R.id.content with the tag FRAG_CONFIRM; no addToBackStack call is made here.
            transaction.replace(R.id.content, SepaConfirmFragment::class.java, bundle, "FRAG_CONFIRM").commit();
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountFromDetails = Parcels.unwrap(argumentBundle?.getParcelable("account_from_details"))
        val accountToDetails = Parcels.unwrap<AccountDetails>(argumentBundle?.getParcelable("account_to_details"))
        // Its presence or absence fixes which branch onFormRefresh takes later.
        standingOrder = Parcels.unwrap<StandingOrder>(argumentBundle?.getParcelable("STANDING_ORDER"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The value returned by super is discarded; the method instead returns the base's
        // container after bindContentView(view).
        super.onCreateView(inflater,container,savedInstanceState)
        val view: View = inflater.inflate(R.layout.sepa_vop_fragment, container, false)

        bindContentView(view)

        // Null when either form or its result is null, and every when below then falls to its else
        // branch.
        val vopResult = form?.vopResult

        negativeButton?.isEnabled = true
        negativeButton?.setText(R.string.transfer_btn_change_order)

        positiveButton?.isEnabled = true
        positiveButton?.setText(R.string.transfer_btn_next)

        val transferStepWidget: TransferStepWidget = view.findViewById(R.id.transferStepWidget)
        infoBoxWidget2 = view.findViewById(R.id.infoBoxWidget2)

        transferStepWidget.setStep(2)
        transferStepWidget.setSteps(3)

        var infoBoxIcon: Int = R.drawable.icon_triangle_alert
        var infoBoxIconColor: Int = ContextCompat.getColor(requireContext(), R.color.infobox_icon_color_info)

        // Only CLOSE_MATCH shows this button, but the listener is attached in every case, with
        // action code 15 and the current vopResult.
        val button = view.findViewById<Button>(R.id.button_take_changes)
        button.visibility = when (vopResult?.result) {
            VopResultType.CLOSE_MATCH -> View.VISIBLE
            else -> View.GONE
        }

        button.setText(R.string.vop_info_takechanges)
        button.setOnClickListener(ClickActionListener(15, this, vopResult))

        // For example, CLOSE_MATCH puts matchedName into the text and MATCH puts form.recipient
        // into it, using "" for null. MATCH also switches infoBoxIcon to the check icon.
        // NO_VERIFICATION_NECESSARY and null both fall to else and get the not-applicable text.
        var infoBoxText: String = when(vopResult?.result) {
            VopResultType.NOT_APPLICABLE -> getString(R.string.transfer_vopbox_not_applicable)
            VopResultType.CLOSE_MATCH -> {
                getString(R.string.transfer_vopbox_close_match, vopResult?.matchedName ?: "")
            }
            VopResultType.MATCH -> {
                infoBoxIcon = R.drawable.icon_circle_check
                getString(R.string.transfer_vopbox_match, form?.recipient ?: "")
            }
            VopResultType.NO_MATCH -> {
                getString(R.string.transfer_vopbox_no_match)
            }
            else -> getString(R.string.transfer_vopbox_not_applicable)
        }

        // The header stays the match header for every result; the four let blocks below set only
        // the title colour, description, background and icon colour of infoBox, each chosen by
        // result.
        var infoBoxHeader: String = getString(R.string.vop_info_match_header)
        infoBox?.let {
            var textColorId: Int = when(vopResult?.result) {
                VopResultType.NOT_APPLICABLE -> R.color.vop_title_color_not_applicable
                VopResultType.CLOSE_MATCH -> R.color.vop_title_color_close_match
                VopResultType.MATCH -> R.color.vop_title_color_match
                VopResultType.NO_MATCH -> R.color.vop_title_color_no_match
                VopResultType.NO_VERIFICATION_NECESSARY -> R.color.vop_title_color_no_verification_necessary
                else -> R.color.infobox_text_color_info
            }
            it.setTitle(ContextCompat.getColor(requireContext(),textColorId), infoBoxHeader)
        }
        infoBox?.let {
            var textColorId: Int = when(vopResult?.result) {
                VopResultType.NOT_APPLICABLE -> R.color.vop_text_color_not_applicable
                VopResultType.CLOSE_MATCH -> R.color.vop_text_color_close_match
                VopResultType.MATCH -> R.color.vop_text_color_match
                VopResultType.NO_MATCH -> R.color.vop_text_color_no_match
                VopResultType.NO_VERIFICATION_NECESSARY -> R.color.vop_text_color_no_verification_necessary
                else -> R.color.infobox_text_color_info
            }
            val infoBoxTextColor = ContextCompat.getColor(requireContext(), textColorId)
            it.setDescription(infoBoxText)
            it.descriptionView.setTextColor(infoBoxTextColor)
        }
        infoBox?.let {
            var backgroundColorId: Int = when(vopResult?.result) {
                VopResultType.NOT_APPLICABLE -> R.color.vop_background_color_not_applicable
                VopResultType.CLOSE_MATCH -> R.color.vop_background_color_close_match
                VopResultType.MATCH -> R.color.vop_background_color_match
                VopResultType.NO_MATCH -> R.color.vop_background_color_no_match
                VopResultType.NO_VERIFICATION_NECESSARY -> R.color.vop_background_color_no_verification_necessary
                else -> R.color.infobox_background_color_info
            }
            it.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorId))
        }
        infoBox?.let {
            // The icon drawable is fixed to the info circle here; only its colour follows the
            // result.
            var iconId: Int = R.drawable.icon_circle_info
            var iconColorId: Int = when(vopResult?.result) {
                VopResultType.NOT_APPLICABLE -> R.color.vop_icon_color_not_applicable
                VopResultType.CLOSE_MATCH -> R.color.vop_icon_color_close_match
                VopResultType.MATCH -> R.color.vop_icon_color_match
                VopResultType.NO_MATCH -> R.color.vop_icon_color_no_match
                VopResultType.NO_VERIFICATION_NECESSARY -> R.color.vop_icon_color_no_verification_necessary
                else -> R.color.infobox_icon_color_info
            }
            it.setStatusIcon(iconId,  ContextCompat.getColor(requireContext(), iconColorId))
        }

        // The second box always gets the close-match warning in info colours, whatever the result.
        // Its icon is infoBoxIcon, which is the check icon for MATCH and the triangle alert
        // otherwise, and its icon colour is always the info colour.
        infoBoxHeader = getString(R.string.vop_info_warning_header);
        infoBoxWidget2.setTitle(resources.getColor(R.color.infobox_text_color_info), infoBoxHeader)
        infoBoxText = getString(R.string.vop_info_warning_text_close_match)
        val infoBoxTextColor: Int = resources.getColor(R.color.infobox_text_color_info)
        infoBoxWidget2.setDescription(infoBoxText)
        infoBoxWidget2.descriptionView.setTextColor(infoBoxTextColor)
        infoBoxWidget2.setBackgroundColor(resources.getColor(R.color.infobox_background_color_info))

        infoBoxWidget2.setStatusIcon(infoBoxIcon, infoBoxIconColor)

        return this.container
    }

}
