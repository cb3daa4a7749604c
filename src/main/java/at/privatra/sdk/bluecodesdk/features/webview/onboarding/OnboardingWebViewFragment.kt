package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable

abstract class OnboardingWebViewFragment : Fragment(), WebNavigable {
    /**
     * Set to false if you want to disable the progressBar
     */
    var isProgressBarEnabled = true

    /**
     * Implementations load the url now or once the view is created.
     */
    abstract fun load(url: String)

    companion object {
        // Each call returns a new implementation instance.
        fun createInstance(): OnboardingWebViewFragment =
            OnboardingWebViewFragmentImpl.createInstance()
    }
}
