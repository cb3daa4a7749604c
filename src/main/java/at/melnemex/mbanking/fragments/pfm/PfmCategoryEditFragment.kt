/*
 * Hosts the screen that creates or edits a PFM category through a fragment-scoped
 * PfmCategoryEditViewModel. onCreate reads the category and parent id from the arguments and, on
 * first creation only, puts the view model into create mode with a blank category or into edit
 * mode with the given one. onCreateView binds the layout to the view model. onViewCreated then
 * reads the chosen mode for the title and wires the view model's events to their handlers.
 */
package at.melnemex.mbanking.fragments.pfm

import _COROUTINE.AppUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.FunctionObserverAdapter
import at.melnemex.mbanking.databinding.PfmCategoryEditBinding
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryEditViewModel
import org.parceler.Parcels

class PfmCategoryEditFragment : PfmCategoryEditFragmentBase() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    private val viewModelDelegate = viewModels<PfmCategoryEditViewModel>()
    val viewModel get() = viewModelDelegate.value

    var category: PfmCategory? = null
    var parentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        category = Parcels.unwrap<PfmCategory>(arguments?.getParcelable("category"))
        parentId = arguments?.getString("parent_id")

        // After recreation the retained view model already holds mode, category and edited fields,
        // so setting them again would overwrite the user's input.
        if (savedInstanceState == null) {
            val currentCategory = category
            // if category is set, the fragments is in edit mode, ortherwise in create mode
            if (currentCategory == null) {
                viewModel.mode = PfmCategoryEditViewModel.Mode.CREATE
                // The new category keeps only the parent id, which may be null, with blank text
                // fields and 0 in the fourth position.
                viewModel.category = PfmCategory(
                    "",
                    "",
                    "",
                    0,
                    "",
                    true,
                    parentId
                )
                // Delete is hidden in create mode and shown in edit mode.
                viewModel.deleteButtonVisibility.set(View.GONE)
            } else {
                viewModel.mode = PfmCategoryEditViewModel.Mode.EDIT
                viewModel.category = currentCategory
                viewModel.deleteButtonVisibility.set(View.VISIBLE)
                // copy model data to view
                viewModel.apply {
                    name.set(viewModel.category.categoryName)
                    // Save starts enabled only if the existing name has non-whitespace text.
                    saveEnabled.set(viewModel.category.categoryName.isNotBlank())
                }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PfmCategoryEditBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).apply {
            supportActionBar?.apply {
                // The title depends on the mode set in onCreate, which survives recreation with
                // the view model.
                title = when (viewModel.mode) {
                    PfmCategoryEditViewModel.Mode.CREATE -> viewModel.context.getString(R.string.actionbar_title_pfm_category_create)
                    PfmCategoryEditViewModel.Mode.EDIT -> viewModel.context.getString(R.string.actionbar_title_pfm_category_edit)
                }
            }
        }

        // Each handler and adapter get the same number: 0 for save results, 1 for delete results,
        // 2 for delete requests. Observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.saveResult.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmCategoryEditResultHandler(this, 0), 0))
        viewModel.deleteResult.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmCategoryEditResultHandler(this, 1), 1))
        viewModel.deleteRequested.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmCategoryEditResultHandler(this, 2), 2))

        // Every error message from the view model is shown as an alert under the generic error
        // title.
        viewModel.snackbarEvent.observe(viewLifecycleOwner) { message ->
            AppUtils.showAlert(requireContext(), getString(R.string.dialog_title_error), message)
        }
    }

}
