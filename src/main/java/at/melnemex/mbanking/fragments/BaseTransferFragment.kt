package at.melnemex.mbanking.fragments

import android.view.View
import at.melnemex.mbanking.activities.signing.SigningEventListener
import at.melnemex.mbanking.uielements.InfoBox
import com.google.android.material.button.MaterialButton

/**
 * Signing step of a standing order (TransferSigningFragment): the subclass builds the order's
 * view and names its view model; the step's info box and first button are handed out as binding.
 */
abstract class BaseTransferFragment : SignableDetailFragment() {

    class Views(val infobox: InfoBox, val actionButton: MaterialButton)

    abstract fun createContentView(): View

    abstract fun getViewModel(): SigningEventListener

    override val signingEventListener: SigningEventListener
        get() = getViewModel()

    override fun createDetailsView(): View = createContentView()

    val binding: Views
        get() = Views(detailsBinding.infoBox, detailsBinding.firstButton)
}
