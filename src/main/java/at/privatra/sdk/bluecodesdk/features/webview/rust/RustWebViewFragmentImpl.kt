/*
 * Hosts RustWebView in a fragment, connects its callback to the view model, and collects the view
 * model's events into the page. loadUI records every request, so a call made before the view
 * exists is replayed when onCreateView first inflates. The binding is kept until onDestroy, so a
 * fragment returning from the back stack reuses the same view and page.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentRustWebviewBinding
import at.privatra.sdk.bluecodesdk.features.webview.common.loadUI
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class RustWebViewFragmentImpl : RustWebViewFragment(), KoinComponent {
    internal var binding: BcuiFragmentRustWebviewBinding? = null
    private var pendingLoad: PendingLoad? = null
    internal val viewModel: RustWebViewViewModel by viewModel()

    override fun loadUI(resource: WebViewResourceType, backgroundColor: Int?) {
        // The request is stored before the attempt. If binding is still null, the !! throws, the
        // catch absorbs it, and onCreateView later loads the stored request.
        this.pendingLoad = PendingLoad(resource, backgroundColor)

        try {
            binding!!.webView.loadUI(
                resource,
                backgroundColor,
                viewModel.isVasFullscreenEnabled,
                viewModel.hasOfflineCards,
            )
        } catch (e: Exception) {
            e.toString()
        }
    }

    override fun navigateBack(): Boolean = binding!!.webView.navigateBack()

    override fun notifyWebView(payload: String) = binding!!.webView.notifyWebView(payload = payload)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The elvis covers the whole inflate chain. When a binding already exists, its root is
        // returned and no wiring, collection or replay runs again.
        return binding?.root ?: BcuiFragmentRustWebviewBinding.inflate(inflater, container, false)
            .also { binding ->
                this.binding = binding

                // Without arguments, initialize is never called, so the bridge is not registered
                // as the main one.
                arguments?.let { viewModel.initialize(it.getBoolean(EXTRA_MAIN_VIEW, false)) }

                // The callback is set before the replay below, so events from the first loaded
                // page already reach the view model.
                binding.webView.callback = viewModel.webViewCallback

                // Forwards bridge events to the web content
                lifecycleScope.launch {
                    viewModel.onWebViewEvent.collect {
                        this@RustWebViewFragmentImpl.binding!!.webView.notifyWebView(it)
                    }
                }

                pendingLoad?.let { loadUI(it.resourceType, it.backgroundColor) }
            }.root
    }

    override fun onDestroy() {
        // Cleared here rather than in onDestroyView, so the view outlives the fragment's view
        // lifecycle while the fragment is on the back stack.
        this.binding = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_MAIN_VIEW = "EXTRA_MAIN_VIEW"

        fun createInstance(isMainView: Boolean): RustWebViewFragment {
            return RustWebViewFragmentImpl()
                .apply {
                    // The flag is kept in arguments, so it is still available when the system
                    // recreates the fragment.
                    arguments =
                        Bundle(1).apply {
                            putBoolean(EXTRA_MAIN_VIEW, isMainView)
                        }
                }
        }
    }
}
