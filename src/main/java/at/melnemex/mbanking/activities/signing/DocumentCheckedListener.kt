package at.melnemex.mbanking.activities.signing

import android.widget.CompoundButton
import at.melnemex.mbanking.fragments.PrivatraOnboardingFragment
import at.melnemex.mbanking.models.PrivaTraDocument
import at.melnemex.mbanking.models.DocumentMetaData
import at.melnemex.mbanking.viewmodel.signing.PfmSigningViewModel
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingViewModel

// callbackId 0: PFM contract documents, otherwise Privatra onboarding documents
class DocumentCheckedListener(@JvmField val callbackId: Int, value: Any, router: Any) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * The roles of value and router swap by id: for 0, value is the DocumentMetaData and router
     * the fragment; otherwise value is the fragment and router the PrivaTraDocument.
     */
    @JvmField val value: Any = value
    @JvmField val router: Any = router
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (callbackId) {
            0 -> {
                (value as DocumentMetaData).checked = checked
                val viewModel = (this.router as PfmActivationFragment).getViewModel() as PfmSigningViewModel
                // The tick is stored before authorize is enabled or disabled.
                viewModel.hasSelectedDevice.set(viewModel.computeConfirmable())
            }
            else -> {
                val v = (value as PrivatraOnboardingFragment)
                (router as PrivaTraDocument).checked = checked
                (v.viewModel as PrivatraOnboardingViewModel)
                .updateSubmitEnabled()
            }
        }

    }
}
