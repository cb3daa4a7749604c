/*
 * Hosts a screen where a Rust-backed web view fills the main container and a VAS web view sits in
 * a bottom sheet that cannot be hidden. onCreate starts collecting UI actions and navigation
 * requests for the fragment's whole lifetime. onViewCreated adds the child fragments: the main web
 * view, an optional custom header and footer, and, after a short delay, the VAS web view. It then
 * starts view-scoped collectors that push view-model flows into the layout, each through a
 * collector object given this fragment. Sheet drags and state changes resize the VAS view, and a
 * global resource flow can swap the main web view.
 */
package at.privatra.sdk.bluecodesdk.features.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentPrivatraBinding
import at.privatra.sdk.bluecodesdk.features.webview.rust.RustWebViewFragment
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.extensions.removeCornerAnimation
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationHandler
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import at.privatra.sdk.bluecodesdk.public_.BCUi
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MainFragment :
    NavigationHandler(),
    KoinComponent {
    internal val viewModel by viewModel<MainViewModel>()
    /**
     * The service is created with this fragment as its parameter, so each fragment instance gets
     * its own navigation service.
     */
    internal val navigationService by inject<NavigationService> { parametersOf(this) }
    private val providerRepository: ProviderRepository by inject()
    internal lateinit var binding: BcuiFragmentPrivatraBinding
    /**
     * Stays null until onViewCreated builds it from binding.vasContainer. Until then, the height
     * methods below do nothing.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<MaterialCardView>? = null

    companion object {
        fun createInstance(): MainFragment {
            return MainFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These collections start in onCreate on the fragment's lifecycleScope, so they run for the
        // fragment's lifetime rather than a single view.
        lifecycleScope.launch {
            viewModel.uiStateRepository.uiAction.collect(UiActionCollector(viewModel))
        }
        lifecycleScope.launch {
            navigationService.subscribeNavigation(viewModel.navRequest)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BcuiFragmentPrivatraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The flag passed here marks this instance as the initial UI. loadUI is called on the
        // instance right after the replace transaction is queued.
        val rustWebViewFragment = RustWebViewFragment.createInstance(true)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, rustWebViewFragment)
            .commitAllowingStateLoss()
        rustWebViewFragment.loadUI(viewModel.resource, backgroundColor = context?.getColor(R.color.privatra_view_background))

        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.vasContainer).apply {
                this.isHideable = false
            }

        viewLifecycleOwner.lifecycleScope.launch {
            // One BottomSheetCollector class serves several flows, and the number chosen at each
            // call site selects which one is being applied: 3 for vasTopMargin here, and 4, 1, 0,
            // 2, 5 and 6 below.
            viewModel.vasTopMargin.collect(BottomSheetCollector(this@MainFragment, 3))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vasDragHandlerHeight.collect(BottomSheetCollector(this@MainFragment, 4))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.headerVisible.collect(BottomSheetCollector(this@MainFragment, 1))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.footerVisible.collect(BottomSheetCollector(this@MainFragment, 0))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vasVisible.collect(BottomSheetCollector(this@MainFragment, 2))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.footerTopMargin.collect(FooterTopMarginCollector(this@MainFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setVasFullscreen.collect(BottomSheetCollector(this@MainFragment, 6))
        }

        bottomSheetBehavior?.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Only STATE_EXPANDED reports fullscreen as true. Collapsed, dragging and
                    // settling all report false.
                    viewModel.isVasFullscreen(newState == BottomSheetBehavior.STATE_EXPANDED)
                    updateVasHeightByState()
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded, and
                    // updateVasHeight maps it linearly onto pixel height.
                    updateVasHeight(slideOffset)
                }
            },
        )

        // The custom header is swapped in only when a layout provider supplies one; otherwise the
        // container keeps whatever the layout defines. The footer at 140 follows the same rule.
        providerRepository.customLayoutProvider?.customHeader?.let {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.headerContainer, it)
                .commitAllowingStateLoss()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This uses code 5 and reads from uiStateRepository, which is separate from the
            // view-model flow fed with code 4 above.
            viewModel.uiStateRepository.vasDragHandlerHeight.collect(BottomSheetCollector(this@MainFragment, 5))
        }

        providerRepository.customLayoutProvider?.customFooter?.let {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.footerContainer, it)
                .commitAllowingStateLoss()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The VAS fragment is committed synchronously after a 100 ms delay. Its URL and error
            // collectors start only after that commit, so the fragment is already in vasWebView
            // when they first emit.
            delay(100L)
            run {
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.vasWebView, VasWebViewFragment.createInstance(null, false))
                    .commitNowAllowingStateLoss()

                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.vasUrl.collect(VasUrlCollector(this@MainFragment))
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.vasConnectionError.collect(VasConnectionErrorCollector(this@MainFragment))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            BCUi.Instance.webViewResourceToLoad.collect {
                // UI and NONE are ignored. Any other resource replaces the main web view. The flow
                // is then set back to UI so the same value is not handled again, and the
                // associated data is reset to NONE with a collapsed nav-bar marker.
                if (it != WebViewResourceType.UI && it != WebViewResourceType.NONE) {
                    val fragment = RustWebViewFragment.createInstance()
                    childFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragmentContainer, fragment)
                        .commitAllowingStateLoss()
                    fragment.loadUI(it, null)
                    BCUi.Instance.webViewResourceToLoad.value = WebViewResourceType.UI
                    BCUi.Instance.associatedResourceData = Pair(WebViewResourceType.NONE, "NavBar:COLLAPSED")
                }
            }
        }
    }

    override fun onDestroy() {
        bottomSheetBehavior?.apply {
            // This block runs only if bottomSheetBehavior was set, which happens after binding is
            // initialized, so reading binding here does not hit an uninitialized lateinit.
            removeCornerAnimation(binding.vasContainer)
        }
        super.onDestroy()
    }

    internal fun updateVasHeightByState() {
        // A null behavior or any in-between state falls to the else branch, and
        // updateVasHeight(null) leaves the height unchanged.
        when (bottomSheetBehavior?.state) {
            BottomSheetBehavior.STATE_EXPANDED -> updateVasHeight(1f)
            BottomSheetBehavior.STATE_COLLAPSED -> updateVasHeight(0f)
            else -> updateVasHeight(null)
        }
    }

    // Interpolates the VAS web view height between the peek height and the full view height.
    fun updateVasHeight(slideOffset: Float?) {
        val viewHeight = view?.height
        val peekHeight = bottomSheetBehavior?.peekHeight
        if (viewHeight != null && peekHeight != null && slideOffset != null) {
            // Worked example: a view height of 2000, peek height of 300 and offset of 0.5 give
            // (2000 - 300) × 0.5 + 300 = 1150 px. Offset 0 yields the peek height and offset 1 the
            // full view height. The Float result is truncated by toInt.
            val newHeight = viewHeight.minus(peekHeight).times(slideOffset).plus(peekHeight)
            // The same params object is reassigned so the view requests a new layout and the new
            // height takes effect.
            binding.vasWebView.layoutParams =
                binding.vasWebView.layoutParams.also {
                    it.height = newHeight.toInt()
                }
        }
    }
}
