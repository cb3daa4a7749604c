/*
 * Shows one level of the category tree for choosing a category. The first level is the instance
 * with no "category" argument. Picking an entry there pushes a new instance, built by newInstance,
 * for that entry's children. Picking an entry on that next level returns it to the calling
 * activity and finishes the activity. The view model is scoped to the fragment and receives the
 * level's category in onViewCreated, and the selected id travels along through the arguments.
 */
package at.melnemex.mbanking.fragments.pfm

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryItemViewModel as PfmCategorySelectionViewModel
import org.parceler.Parcels

class PfmCategoryFragment : PfmTopCategoriesFragment() {
    /**
     * All three helpers share one lazy whose value is this fragment, so the view model lives in
     * this fragment's own store.
     */
    private val viewModel: PfmCategorySelectionViewModel by run {
        // Owner of the view model store, resolved on first access
        val viewModelOwner = lazy(
            LazyThreadSafetyMode.NONE,
            { this@PfmCategoryFragment },
        )
        createViewModelLazy(
            PfmCategorySelectionViewModel::class,
            ViewModelStoreProvider(viewModelOwner, 0) as () -> ViewModelStore,
            CategoryCreationExtras(viewModelOwner),
            CategoryFactoryProvider(this, viewModelOwner),
        )
    }
    /**
     * Null on the first level; set from the arguments in onCreate, before the view is created.
     */
    private var category: PfmCategory? = null

    override fun openCategoryDetail(category: PfmCategory) {
        // At the first level, replace this fragment with the next level and keep the step on the
        // back stack so that back returns here.
        if (this.category == null) {
            val tr = requireActivity().supportFragmentManager.beginTransaction()
            tr.setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out,
            )
            tr.setReorderingAllowed(true)
            tr.replace(R.id.fragment_container, newInstance(category, adapter.selectedCategoryId))
            tr.addToBackStack(null)
            tr.commit()
        } else {
            // On a deeper level the picked category is handed back under "selected_category" with
            // result code 1.
            requireActivity().setResult(1, Intent().putExtra("selected_category", Parcels.wrap(category)))
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The adapter's selected id is only overwritten when the argument is present.
        if (arguments?.getString("SELECTED_CATEGORY_ID") != null) {
            adapter.selectedCategoryId = arguments?.getString("SELECTED_CATEGORY_ID")
        }
        category = Parcels.unwrap<PfmCategory>(arguments?.getParcelable<Parcelable>("category"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // With no back stack entry this is the first level, so home closes the activity
                // instead of popping.
                if (requireActivity().supportFragmentManager.getBackStackEntryCount() < 1) {
                    requireActivity().finish()
                } else {
                    requireActivity().supportFragmentManager.popBackStack()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val category = this.category
        // On a deeper level the list is filled directly from the category's children and the
        // superclass setup is skipped.
        if (category != null) {
            adapter
                .categories
                .clear()
            adapter
                .categories
                .addAll(category.children)
            viewModel.bindCategory(category)
            adapter
                .notifyDataSetChanged()
        } else {
            super.onViewCreated(view, savedInstanceState)
            viewModel.bindCategory(null)
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.actionbar_title_pfm_category_selection))
    }

    companion object {
        /** The next category level: onViewCreated reads "category" and "SELECTED_CATEGORY_ID". */
        fun newInstance(category: PfmCategory?, selectedCategoryId: String?): PfmCategoryFragment {
            val fragment = PfmCategoryFragment()
            val args = Bundle()
            args.putParcelable("category", Parcels.wrap(category))
            args.putString("SELECTED_CATEGORY_ID", selectedCategoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
