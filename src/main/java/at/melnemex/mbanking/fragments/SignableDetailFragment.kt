package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.SigningEventListener
import at.melnemex.mbanking.databinding.SigningCompletionFragmentBinding
import at.melnemex.mbanking.models.Signable
import io.github.muddz.styleabletoast.StyleableToast

/**
 * Shows one signable with its signing step: the subclass builds the details view, which goes into
 * the step's content area, and names the listener that the step's buttons report to.
 */
abstract class SignableDetailFragment : Fragment() {

    /**
     * Set by the subclass before the view is created.
     */
    lateinit var signable: Signable

    @get:JvmName("detailsBindingValue") lateinit var detailsBinding: SigningCompletionFragmentBinding

    abstract val signingEventListener: SigningEventListener

    abstract fun createDetailsView(): View

    fun currentSignable(): Signable = signable

    fun getDetailsBinding(): SigningCompletionFragmentBinding = detailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        detailsBinding = DataBindingUtil.inflate(inflater, R.layout.signing_completion_fragment, container, false)
        // 16 is the binding variable of the view model.
        detailsBinding.setVariable(16, signingEventListener)
        val content = detailsBinding.root.requireViewById<ViewGroup>(R.id.content)
        // Emptied first, so a recreated view does not show the details twice.
        content.removeAllViews()
        content.addView(createDetailsView())
        return detailsBinding.root
    }

    /**
     * Shows the error text as a toast, or the fallback text when there is none.
     */
    fun handleError(fallbackText: Int, errorText: String?) {
        val text = errorText ?: getString(fallbackText)
        StyleableToast.makeText(requireContext(), text, 1, R.style.stylabletoast_error).show()
    }
}
