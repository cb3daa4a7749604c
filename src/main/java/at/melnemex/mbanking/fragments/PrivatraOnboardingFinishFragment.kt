/*
 * Shows the closing screen of an onboarding flow. The `success` argument selects success or
 * canceled texts, which are written into the `BankingViewModel`'s `first` (headline) and `second`
 * (body) fields that the layout binds. The optional `message` argument is shown once as a toast,
 * and the view model's events are observed while the view lives.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.databinding.PrivatraReturnBinding
import at.melnemex.mbanking.viewmodel.BankingViewModel

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PrivatraOnboardingFinishFragment : Hilt_PrivatraOnboardingFinishFragment() {

    private val viewModelLazy: Lazy<BankingViewModel> = viewModels()
    private lateinit var binding: PrivatraReturnBinding

    /**
     * Cleared once shown, so a later `onViewCreated` on the same fragment instance does not repeat
     * the toast.
     */
    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null only when there are no arguments; an absent key reads as false and so selects the
        // canceled texts.
        val success = arguments?.getBoolean("success")
        message = arguments?.getString("message")
        success?.let {

            with(viewModelLazy.value) {
                val finalText = second
                val finalTitle = first
                // Throws if the view model has no context.
                val context = this.context!!
                if (it) {
                    finalText.set(context.getString(R.string.privatra_onboarding_finished_text_success))
                    finalTitle.set(context.getString(R.string.privatra_onboarding_finished_headline_success))
                } else {
                    finalText.set(context.getString(R.string.privatra_onboarding_finished_text_canceled))
                    finalTitle.set(context.getString(R.string.privatra_onboarding_finished_headline_canceled))
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_finish_privatra_onboarding,
            container,
            false
        )

        binding.setVariable(
            16,
            viewModelLazy.value
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the message passed in the arguments once
        message?.let {
            MonthHelpers.showToast(requireContext(), 1, R.style.stylabletoast_info, it)
            message = null
        }

        // When `events` is null, nothing is observed.
        viewModelLazy.value.events?.observe(
            viewLifecycleOwner,
            at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver(this, 4)
        )
    }

    companion object {
        val logger: Logger = LoggerFactory.getLogger(PrivatraOnboardingFinishFragment::class.java)
    }
}
