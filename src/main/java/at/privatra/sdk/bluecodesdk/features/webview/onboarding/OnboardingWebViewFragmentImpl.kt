/*
 * Fragment that shows the onboarding web view, wiring it to a Koin-provided view model and
 * forwarding that model's navigation requests. Collection of those requests starts in onCreate on
 * an injected main scope and is cancelled in onDestroy; the user agent and callback are set once
 * the view exists, and any url given earlier is then loaded.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentOnboardingWebviewBinding
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.BackBottomSheetNavigationRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier

internal class OnboardingWebViewFragmentImpl : OnboardingWebViewFragment(), KoinComponent {

    private lateinit var binding: BcuiFragmentOnboardingWebviewBinding
    internal val viewModel by viewModel<OnboardingWebViewViewModel>()
    internal val navigationService by inject<NavigationService> { parametersOf(this) }
    private val mainScope by inject<CoroutineScope>(StringQualifier("Main"))

    /**
     * Last url passed to load, kept so it can be loaded once the view is created.
     */
    private var url: String? = null

    private var navRequestJob: Job? = null

    override fun load(url: String) {
        this.url = url
        try {
            binding.webView.load(url)
        } catch (e: Exception) {
            // The view may not exist yet; the url is loaded again in onViewCreated.
        }
    }

    override fun navigateBack(): Boolean {
        return binding.webView.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope is injected rather than tied to this fragment, so the job must be cancelled in
        // onDestroy or collection outlives it; back requests go to the web view's history, all
        // others to the navigation service.
        navRequestJob = mainScope.launch {
            viewModel.navRequest.collect {
                when (it) {
                    is BackBottomSheetNavigationRequest -> navigateBack()

                    else -> navigationService.navigateTo(it)
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BcuiFragmentOnboardingWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before loading the stored url so the first request already carries this user agent
        // and callback.
        binding.webView.setUserAgent(viewModel.userAgent)
        // Assigning the callback also passes it on to the view's client and JavaScript bridge.
        binding.webView.callback = viewModel.webViewCallback

        url?.let {
            load(it)
        }
    }

    override fun onDestroy() {
        navRequestJob?.cancel()
        navRequestJob = null
        super.onDestroy()
    }

    companion object {
        fun createInstance(): OnboardingWebViewFragment {
            return OnboardingWebViewFragmentImpl()
        }
    }
}
