/*
 * Shows the top-level PFM categories in a list and opens a detail fragment when one is tapped.
 * onCreateView sets up the RecyclerView with its adapter and divider. onViewCreated observes the
 * view model's result and either republishes cached items or starts loading categories. onResume
 * and onPause subscribe to and dispose of item clicks, so taps are handled only while the fragment
 * is resumed.
 */
package at.melnemex.mbanking.fragments.pfm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.PfmFragmentBinding
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.adapters.pfm.PfmTopCategoryAdapter
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryItemViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewLoadHandler
import at.melnemex.mbanking.viewmodel.pfm.CallbackAdapter
import io.reactivex.disposables.Disposable
import org.parceler.Parcels
import org.slf4j.LoggerFactory

open class PfmTopCategoriesFragment : PfmTopCategoriesFragmentBase() {
    lateinit var binding: PfmFragmentBinding

    private val viewModel: PfmCategoryItemViewModel by viewModels()

    /**
     * Created with the fragment, so the same adapter is reattached if the view is recreated.
     */
    val adapter: PfmTopCategoryAdapter = PfmTopCategoryAdapter()

    /**
     * Assigned in each onResume and disposed in onPause, which the lifecycle calls only after
     * onResume.
     */
    lateinit var itemClickSubscription: Disposable

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pfm_top_categories, container, false)

        binding.itemList.itemAnimator = DefaultItemAnimator()
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.viewModel = viewModel

        val divider = SectionDividerItemDecoration(requireContext())
        // The default divider is replaced only when the drawable resolves.
        ContextCompat.getDrawable(requireContext(), R.drawable.listitem_divider)?.let { divider.divider = it }
        binding.itemList.addItemDecoration(divider)
        binding.itemList.adapter = adapter
        return binding.root
    }

    final override fun onPause() {
        super.onPause()
        itemClickSubscription.dispose()
    }

    override fun onResume() {
        super.onResume()
        itemClickSubscription = adapter.itemClicks.subscribe {
            // Click items must be PfmCategory instances or the cast throws.
            val category: PfmCategory = it as PfmCategory
            openCategoryDetail(category)
        }
        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        val actionBar: ActionBar? = activity.supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.actionbar_title_pfm_categories_overview))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner, Observer { v ->
            if(v.data != null) {
                adapter.setData(v.data as List<*>)
            } else {
                at.melnemex.mbanking.helpers.ErrorUtils.showErrorDialog(v.error!!, childFragmentManager, requireActivity())
            }
        })
        val value = viewModel
        val categories = value.items
        // Cached items are re-posted with postValue, so the observer receives them on a later
        // main-thread pass rather than immediately.
        if (!categories.isEmpty()) {
            // categories already loaded, publish them again
            value.result.postValue(Result2.success(categories))
        } else {
            // loadCategories(false) is wired to PfmOverviewLoadHandler kind 0 on subscribe, kind 1
            // on each item and kind 2 on error, with the view model itself called on finish; the
            // disposable is kept in the view model's compositeDisposable.
            val disposable = value.categoryService.loadCategories(false)
                .doOnSubscribe(CallbackAdapter(PfmOverviewLoadHandler(value, 0), 13))
                .doFinally(CallbackAdapter(value, 14))
                .subscribe(
                    CallbackAdapter(PfmOverviewLoadHandler(value, 1), 15),
                    CallbackAdapter(PfmOverviewLoadHandler(value, 2), 16))
            value.compositeDisposable.add(disposable)
        }
    }

    open fun openCategoryDetail(category: PfmCategory) {
        val fragmentManager = requireActivity().supportFragmentManager

        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out)
        // Reordering lets the fragment manager optimise the replace and its back-stack pop; the
        // custom animations fade in and out in both directions.
        transaction.setReorderingAllowed(true)

        val bundle = Bundle()
        bundle.putParcelable("category", Parcels.wrap(category))
        val categoryFragment = PfmCategoryDetailFragment()
        categoryFragment.arguments = bundle

        transaction.replace(R.id.fragment_container, categoryFragment)

        // Adding to the back stack lets Back return to this list.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        val LOG = LoggerFactory.getLogger(PfmTopCategoriesFragment::class.java)
    }
}
