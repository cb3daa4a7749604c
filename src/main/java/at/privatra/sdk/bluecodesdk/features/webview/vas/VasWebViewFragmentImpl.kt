/*
 * Shows a web page inside a fragment and lets the host drive it both before and after the view
 * exists. load, showConnectionError and setCurrentCardId act on the binding's web view and ignore
 * any exception. load also stores its URL first, so onViewCreated can replay it once the binding
 * is set. onViewCreated copies the overlay options from the arguments into the view model and
 * configures the web view from the view model. It then starts eleven coroutines tied to the view
 * lifecycle.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentVasWebviewBinding
import at.privatra.sdk.bluecodesdk.features.webview.common.loadUI
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Hosts the VAS web view. URLs arrive through load, and view-model and repository flows are
 * pushed into the page while the view exists.
 */
class VasWebViewFragmentImpl : VasWebViewFragment(), KoinComponent {
    /**
     * Set only in onCreateView. Reading it earlier throws, and navigateBack and unload have no try
     * block around that read.
     */
    internal lateinit var binding: BcuiFragmentVasWebviewBinding

    /**
     * Reads the flag that createInstance puts into the arguments; requireArguments throws if the
     * fragment has no arguments.
     */
    internal val viewModel: VasWebViewViewModel by viewModel(
        parameters = { parametersOf(requireArguments().getBoolean("EXTRA_OPENED_FROM_MAIN_VAS")) },
    )
    internal val webRepository: WebRepository by inject()
    internal val uiStateRepository: UiStateRepository by inject()
    /**
     * The fragment itself is passed as the injection parameter.
     */
    internal val navigationService: NavigationService by inject(
        parameters = { parametersOf(this@VasWebViewFragmentImpl) },
    )

    /**
     * Starts as true; outside this class it is seen only as a read-only StateFlow.
     */
    internal val _isNavigationBarVisible = MutableStateFlow(true)
    override val isNavigationBarVisible: StateFlow<Boolean> = _isNavigationBarVisible

    // Remembered so that a request arriving before the view exists is loaded in onViewCreated
    internal var currentUrl: String? = null

    /**
     * The URL is stored before binding is touched. If the view does not exist yet, the binding
     * access throws, the catch ignores it, and onViewCreated later loads currentUrl. For example,
     * load("a") before onCreateView stores "a" and nothing else happens until onViewCreated.
     */
    override fun load(url: String) {
        currentUrl = url

        try {
            // This is cleared here and set in showConnectionError, so each call sets the mode it
            // needs before loading.
            binding.webView.loadLocal = false
            binding.webView.load(url)
        } catch (exception: Exception) {
        }
    }

    /**
     * Unlike load, nothing is stored, so a call made before the view exists has no later effect.
     */
    override fun showConnectionError() {
        try {
            binding.webView.loadLocal = true

            binding.webView.loadUI(
                WebViewResourceType.DISCONNECTED,
                null,
                isVasFullscreenEnabled = viewModel.isVasFullscreenEnabled(),
                hasOfflineCards = viewModel.hasOfflineCards,
            )
        } catch (exception: Exception) {
        }
    }

    /**
     * The id is not remembered, so a call made before the view exists is dropped.
     */
    override fun setCurrentCardId(cardId: String) {
        try {
            binding.webView.setCurrentCardId(cardId)
        } catch (exception: Exception) {
        }
    }

    /**
     * Returns what the web view reports, and throws if binding is not set yet.
     */
    override fun navigateBack(): Boolean {
        return binding.webView.navigateBack()
    }

    override fun unload() {
        binding.webView.unload()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BcuiFragmentVasWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before overlayWebViewOptions is read below, because it copies the options from
        // the arguments into the view model.
        arguments?.bindData(viewModel)

        // The user agent and callback are set before the stored URL is replayed, so the first load
        // already uses them.
        binding.webView.setUserAgent(viewModel.userAgent)
        binding.webView.callback = viewModel.webViewCallback

        val options = viewModel.overlayWebViewOptions

        // The value is null when createInstance received null options, and then this call is
        // skipped.
        if (options != null) {
            binding.webView.setOverlayWebViewOptions(options)
        }

        currentUrl?.let { load(it) }

        // Each observer collects one flow of the view model or the repositories into the page
        // while the view exists.
        for (caseIndex in 0..10) {
            // Indexes 0 to 10 start eleven coroutines. The viewLifecycleOwner scope cancels them
            // when the view is destroyed, so a recreated view starts a fresh set.
            viewLifecycleOwner.lifecycleScope.launch {
                FragmentFlowObserver(this@VasWebViewFragmentImpl, caseIndex).run()
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with both extras. The options may be null, and bindData passes them
         * on as null.
         */
        fun createInstance(
            overlayWebViewOptions: String?,
            openedFromMainVas: Boolean,
        ): VasWebViewFragment {
            return VasWebViewFragmentImpl().apply {
                arguments = Bundle(2).apply {
                    putString("EXTRA_OVERLAY_WEB_VIEW_OPTIONS", overlayWebViewOptions)
                    putBoolean("EXTRA_OPENED_FROM_MAIN_VAS", openedFromMainVas)
                }
            }
        }

        /**
         * Runs on every onViewCreated, so a recreated view reads the options again from the same
         * arguments.
         */
        private fun Bundle.bindData(viewModel: VasWebViewViewModel) {
            viewModel.overlayWebViewOptions = getString("EXTRA_OVERLAY_WEB_VIEW_OPTIONS")
        }
    }
}
