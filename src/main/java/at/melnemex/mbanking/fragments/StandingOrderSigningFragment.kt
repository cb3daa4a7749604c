/*
 * Shows a standing order for signing. onCreate reads the item to sign from the fragment arguments.
 * onCreateView builds a fixed confirmation box and a payee-verification box whose text, colors and
 * icon follow the order's vopResult. setupListeners hands the item to the view model, and
 * onViewCreated observes the view model's results. The item is stored in onCreate before any view
 * method reads it. Both getContentView and onCreateView cast it to StandingOrder, so the arguments
 * must hold one.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.BaseSigningFragment
import at.melnemex.mbanking.databinding.SigningFragmentBinding
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Signable
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.StandingOrderStatus
import at.melnemex.mbanking.models.VopResultType
import at.melnemex.mbanking.uielements.TransferWidget
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.signing.StandingOrderSigningViewModel
import org.parceler.Parcels

/**
 * Subclasses only supply getStatus; every view and listener hook below is final, so all subclasses
 * get the same screen and the same processing.
 */
abstract class StandingOrderSigningFragment : BaseSigningFragment() {
    /**
     * Must be set before getContentView, setupListeners or onCreateView run; a Signable that is
     * not a StandingOrder makes their casts throw ClassCastException.
     */
    lateinit var signable: Signable

    /**
     * Never assigned in this class; bindStandingOrder receives it as it stands, so it may be null
     * there.
     */
    var account: Account? = null

    abstract fun getStatus(): StandingOrderStatus?

    override fun getContentView(): View {
        val transferWidget = TransferWidget(context)
        transferWidget.bindStandingOrder(
            account, signable as StandingOrder
        )
        return transferWidget
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parcels.unwrap reverses the Parceler wrapping of the argument stored under ARG_SIGNABLE.
        signable = Parcels.unwrap(arguments?.getParcelable<Parcelable>("ARG_SIGNABLE"))
    }

    final override fun setupViews() {
        activity?.finish()
    }

    /**
     * getViewModel must return a StandingOrderSigningViewModel here, or the cast throws; process
     * receives the unwrapped signable.
     */
    final override fun setupListeners() {
        (getViewModel() as StandingOrderSigningViewModel).process(signable)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the fragment manager attaches the returned root.
        val binding: SigningFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.signing_fragment, null, false
        )
        binding.setVariable(16, getViewModel())

        // The top box always shows the confirmation info text, and the title and description share
        // one text color.
        val infoboxTextColor = resources.getColor(R.color.infobox_text_color_info)
        val description = getString(R.string.transfer_infobox_confirm_description)
        binding.topInfoBox.apply {
            setDescription(description)
            descriptionView.setTextColor(infoboxTextColor)
            setTitle(infoboxTextColor, getString(R.string.transfer_infobox_confirm_title))
            setBackgroundColor(this@StandingOrderSigningFragment.resources.getColor(R.color.infobox_background_color_info))
            setStatusIcon(R.drawable.icon_circle_info, this@StandingOrderSigningFragment.resources.getColor(R.color.infobox_icon_color_info))
        }

        val vopResult = (signable as StandingOrder).vopResult
        val vopViewVisible = vopResult != null
        binding.bottomInfoBox.visibility = if (vopViewVisible) View.VISIBLE else View.GONE

        val vopViewTitle = getString(R.string.transfer_vopbox_headline)
        var vopViewIcon = R.drawable.icon_circle_info
        // MATCH shows the order's own recipientName and switches the icon to a check mark.
        // CLOSE_MATCH shows the name the verification matched. NO_MATCH shows a fixed text.
        // NOT_APPLICABLE, NO_VERIFICATION_NECESSARY and a null result all fall to the
        // not-applicable text.
        val vopViewDescription = when (vopResult?.result) {
            VopResultType.MATCH -> {
                val recipientName = (signable as StandingOrder).recipientName
                vopViewIcon = R.drawable.icon_circle_check
                getString(R.string.transfer_vopbox_match, recipientName.orEmpty())
            }
            VopResultType.CLOSE_MATCH -> getString(R.string.transfer_vopbox_close_match, vopResult?.matchedName.orEmpty())
            VopResultType.NO_MATCH -> getString(R.string.transfer_vopbox_no_match)
            else -> getString(R.string.transfer_vopbox_not_applicable)
        }

        binding.bottomInfoBox.apply {
            // This assignment decides the final visibility. For example, a result of MATCH shows
            // the box, while NO_VERIFICATION_NECESSARY or a missing vopResult hides it.
            visibility = if (vopResult != null && vopResult.result != VopResultType.NO_VERIFICATION_NECESSARY) View.VISIBLE else View.GONE
            // Each of the four color lookups maps the same five results to their own vop colors. A
            // null result reaches the else branch and gets the plain info colors.
            val vopViewBackgroundColor = ContextCompat.getColor(
                requireContext(),
                when (vopResult?.result) {
                    VopResultType.MATCH -> R.color.vop_background_color_match
                    VopResultType.CLOSE_MATCH -> R.color.vop_background_color_close_match
                    VopResultType.NO_MATCH -> R.color.vop_background_color_no_match
                    VopResultType.NOT_APPLICABLE -> R.color.vop_background_color_not_applicable
                    VopResultType.NO_VERIFICATION_NECESSARY -> R.color.vop_background_color_no_verification_necessary
                    else -> R.color.infobox_background_color_info
                }
            )
            this.setBackgroundColor(vopViewBackgroundColor)
            val vopViewDescriptionColor = ContextCompat.getColor(
                requireContext(),
                when (vopResult?.result) {
                    VopResultType.MATCH -> R.color.vop_text_color_match
                    VopResultType.CLOSE_MATCH -> R.color.vop_text_color_close_match
                    VopResultType.NO_MATCH -> R.color.vop_text_color_no_match
                    VopResultType.NOT_APPLICABLE -> R.color.vop_text_color_not_applicable
                    VopResultType.NO_VERIFICATION_NECESSARY -> R.color.vop_text_color_no_verification_necessary
                    else -> R.color.infobox_text_color_info
                }
            )
            this.setDescription(vopViewDescription)
            this.descriptionView.setTextColor(vopViewDescriptionColor)
            val vopViewTitleColor = ContextCompat.getColor(
                requireContext(),
                when (vopResult?.result) {
                    VopResultType.MATCH -> R.color.vop_title_color_match
                    VopResultType.CLOSE_MATCH -> R.color.vop_title_color_close_match
                    VopResultType.NO_MATCH -> R.color.vop_title_color_no_match
                    VopResultType.NOT_APPLICABLE -> R.color.vop_title_color_not_applicable
                    VopResultType.NO_VERIFICATION_NECESSARY -> R.color.vop_title_color_no_verification_necessary
                    else -> R.color.infobox_text_color_info
                }
            )
            this.setTitle(vopViewTitleColor, vopViewTitle)
            val vopViewStatusIconColor = ContextCompat.getColor(
                requireContext(),
                when (vopResult?.result) {
                    VopResultType.MATCH -> R.color.vop_icon_color_match
                    VopResultType.CLOSE_MATCH -> R.color.vop_icon_color_close_match
                    VopResultType.NO_MATCH -> R.color.vop_icon_color_no_match
                    VopResultType.NOT_APPLICABLE -> R.color.vop_icon_color_not_applicable
                    VopResultType.NO_VERIFICATION_NECESSARY -> R.color.vop_icon_color_no_verification_necessary
                    else -> R.color.infobox_icon_color_info
                }
            )
            // The icon is the check mark only for MATCH and the info circle otherwise, tinted with
            // the color chosen above.
            this.setStatusIcon(vopViewIcon, vopViewStatusIconColor)
        }

        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered afresh with a recreated view, without stacking.
        super.onViewCreated(view, savedInstanceState)

        (getViewModel() as BaseTransactionViewModel).activationResult.observe(
            viewLifecycleOwner,
            SigningResultObserver(this, 0)
        )

        (getViewModel() as BaseTransactionViewModel).events.observe(
            viewLifecycleOwner,
            SigningResultObserver(this, 1)
        )
    }
}
