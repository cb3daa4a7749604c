/*
 * Hosts a stack of child fragments inside a Material bottom-sheet dialog, driven by the view
 * model's current model. onCreate sets the theme and style. onCreateDialog customizes back
 * handling and the expanded background. onViewCreated wires the buttons, pushes the first fragment
 * and collects the navigateBack and dismiss flows. onStart sizes the sheet. Back and close actions
 * go to the view model, which answers with flow events that become child back-stack pops or
 * dismissal, and each pop is mirrored in the repository.
 */
package at.privatra.sdk.bluecodesdk.features.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentBottomSheetBinding
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.binding.viewLifecycleLazy
import at.privatra.sdk.bluecodesdk.presentation.extensions.height
import at.privatra.sdk.bluecodesdk.presentation.extensions.setBackgroundTint
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.ViewLifecycleObserver

class BottomSheetFragmentImpl : BottomSheetFragment(), KoinComponent {

    internal val viewModel by viewModel<BottomSheetViewModel>()
    private val viewLifecycleObserver: ViewLifecycleObserver by inject()
    private val viewStateRepository: ViewStateRepository by inject()

    internal var binding by viewLifecycleLazy { BcuiFragmentBottomSheetBinding.inflate(layoutInflater) }

    private fun createMaterialShapeDrawable(view: View): MaterialShapeDrawable {
        // Create a ShapeDrawable with the bottom sheet's shape appearance
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder(requireContext(), 0, R.style.BCUi_ShapeAppearanceOverlay_BottomSheet)
            .build()

        // Assumes the sheet already has a MaterialShapeDrawable background; its fill, tint,
        // elevation and stroke are copied so only the shape changes.
        val currentBackground = view.background as MaterialShapeDrawable

        return MaterialShapeDrawable(shapeAppearanceModel).apply {
            // We need to initialize this explicitly
            this.initializeElevationOverlay(context)

            // Copy properties from the original drawable
            this.fillColor = currentBackground.fillColor
            this.tintList = currentBackground.tintList
            this.elevation = currentBackground.elevation
            this.strokeWidth = currentBackground.strokeWidth
            this.strokeColor = currentBackground.strokeColor
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.setTheme(R.style.BCUi_Theme)
        // Must run before onCreateDialog, which passes theme to the dialog.
        setStyle(STYLE_NORMAL, R.style.BCUi_Theme_BottomSheetDialogStyle)

        lifecycle.addObserver(viewLifecycleObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // A WebNavigable top child that navigates back inside itself consumes the press;
            // otherwise a navigateBack event pops one level; with no child nothing happens.
            override fun onBackPressed() = viewModel.onBackPressed(childFragmentManager.fragments.lastOrNull())
        }

        // Outside taps never dismiss; closing goes through the close button or the back stack.
        dialog.setCanceledOnTouchOutside(false)

        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Each transition to expanded swaps in the shaped background; an
                // IllegalStateException leaves the old one in place.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    try {
                        ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable(bottomSheet))
                    } catch (_: IllegalStateException) {
                        // nothing we can do here
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

        dialog.behavior?.addBottomSheetCallback(bottomSheetCallback)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BcuiFragmentBottomSheetBinding.inflate(inflater, container, false)

        dialog?.setOnShowListener(ExpandOnShowListener(fragment = this))

        return binding.root
    }

    override fun onDestroy() {
        viewModel.onDismissed()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.apply {
            // The container fills the parent height, while the peek height below follows this
            // fragment's measured view height.
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior = BottomSheetBehavior.from(this)

            // Non-positive heights, as before layout, are skipped so the peek height never becomes
            // 0.
            view?.height(function = {
                if (it <= 0) return@height

                // keep the peek height in line with the measured content
                behavior.peekHeight = it
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer was registered in onCreate, but it gets the view only now that one exists.
        viewLifecycleObserver.init(view)

        // background color
        viewModel.model?.backgroundColor?.apply {
            binding.root.setBackgroundTint(this.toInt())
            binding.contentRoot.setBackgroundTint(this.toInt())
        }

        binding.backButton.setOnClickListener {
            viewModel.onBackPressed(childFragmentManager.fragments.lastOrNull())
        }

        binding.closeButton.setOnClickListener {
            viewModel.onClosePressed()
        }

        showFragment()

        lifecycleScope.launch {
            // Each event drops the top sheet; on the last one the whole sheet is closed.
            viewModel.navigateBack.collect {
                popBackStack()
            }
        }

        // Both flows are SharedFlows without replay, so events emitted while no collector is
        // active are dropped.
        lifecycleScope.launch {
            viewModel.dismiss.collect {
                // Allowing state loss keeps dismissal from throwing after state was saved.
                dismissAllowingStateLoss()
            }
        }

        // consume touch events on the content
        binding.content.setOnTouchListener { _, _ -> true }
    }

    override fun popBackStack() {
        // With 3 entries, the top is popped at once and the repository pops its model, leaving 2;
        // with 1 entry the whole sheet closes, with onWillDismiss called before the dismiss event.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStackImmediate()
            viewModel.popBackStack()
        } else {
            viewModel.onClosePressed()
        }
    }

    override fun showFragment(clearLastBackStackEntry: Boolean) {
        // The repository pops its entry before the model is read below; the child pop itself is
        // asynchronous.
        if (clearLastBackStackEntry) {
            childFragmentManager.popBackStack()
            viewModel.popBackStack()
        }

        // Nothing is shown when the model is null or creates no fragment.
        viewModel.model?.createFragment()?.let { fragment ->
            if (childFragmentManager.backStackEntryCount == 0) {
                viewModel.model?.let {
                    binding.toolbar.isVisible = it.isNavigationBarVisible
                }

                // apply the content height once the first fragment has started
                lifecycleScope.launch {
                    fragment.lifecycle.withStarted {
                        // Display height times heightInPercent/100, minus 45dp, floored at 0: 80%
                        // of 2000px is 1600, minus 90px at density 2 gives 1510.
                        fragment.view?.layoutParams?.height = viewModel.contentHeight
                    }
                }
            }

            viewModel.model?.title?.let {
                binding.title.text = it
            }

            fragment.view?.layoutParams?.height = viewModel.contentHeight

            childFragmentManager.beginTransaction().apply {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                replace(R.id.content, fragment)
                // Each entry is named after the fragment class, so a pop removes one pushed
                // fragment.
                addToBackStack(fragment::class.java.name)
            }.commitAllowingStateLoss()
        }
    }
}
