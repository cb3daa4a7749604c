/*
 * Shows the PFM category details for one chart mode and date filter. onCreate reads the mode and
 * the Parceler-wrapped filter from the arguments. It puts the Summary already cached for that
 * filter into PfmDetailsViewModel and posts the formatted amounts as list items. onViewCreated
 * builds the category list, sends chart entries, chart data and list items to PfmOverviewCallback
 * instances, and starts loadDetails. Each onResume subscribes to adapter clicks and sets the
 * action bar title from the mode, and the next onPause disposes that subscription.
 */
package at.melnemex.mbanking.fragments.pfm

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.FunctionObserverAdapter
import at.melnemex.mbanking.adapters.pfm.PfmCategoryAdapter
import at.melnemex.mbanking.databinding.PfmChartBinding
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.models.pfm.Summary
import at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel
import com.github.mikephil.charting.data.PieData
import io.reactivex.disposables.Disposable
import org.parceler.Parcels
import org.slf4j.LoggerFactory

class PFMCategoryDetailFragment : PfmCategoryDetailFragmentBase() {

    /**
     * Scoped to this fragment by viewModels(), so the loaded details outlive a configuration
     * change but not the fragment itself.
     */
    val viewModel by viewModels<PfmDetailsViewModel>()

    /**
     * Assigned anew in every onResume and disposed in the following onPause, so at most one click
     * subscription is live at a time.
     */
    private lateinit var subscription: Disposable

    /**
     * Stays -1 until onCreate reads PFM_DATA_MODE; the same value is copied into
     * viewModel.chartMode, which onResume reads for the title.
     */
    var mode = -1
    lateinit var categoryAdapter : PfmCategoryAdapter
    lateinit var binding: PfmChartBinding
    lateinit var accountActivityLauncher : ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener only logs the key and bundle it receives; no state changes.
        setFragmentResultListener("requestKey") { s, b ->
            logger.info("Received result for $s $b")
        }
        // Returning from the account turnovers reloads the details with true.
        accountActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                viewModel.loadDetails(true)
            }

        // requireArguments throws if the fragment was created without arguments; getInt yields 0
        // when the key is absent.
        mode = requireArguments().getInt("PFM_DATA_MODE")
        viewModel.chartMode = mode

        // The !! on the next line throws if DATE_FILTER is missing or unwraps to null, so callers
        // must always pass a filter.
        val filter : PFMDataFilter? = Parcels.unwrap(requireArguments().getParcelable<Parcelable>("DATE_FILTER"))
        viewModel.dataFilter = filter!!

        // The same filter that goes to the view model produces the key for the category cache
        // lookup.
        val cacheKey = at.melnemex.mbanking.services.pfm.PfmRepository.cacheKey(filter)
        val overview =
            viewModel.pfmService.pfmCache.getFromCategoryCache(cacheKey)
        // Precondition: the category cache must already hold a Summary for this key, otherwise
        // this cast throws.
        viewModel.overview = overview as Summary

        // postValue hands the value over asynchronously; LiveData keeps it, so the observer added
        // in onViewCreated still receives it.
        viewModel.listItems.postValue(viewModel.formatOverviewAmount())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PfmChartBinding.inflate(inflater)
        binding.viewModel = viewModel

        binding.composeView.setContent {
                DateRangeText()
        }

        // No data text, disable until data is loaded
        binding.chartView.setNoDataText("")
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While paused, clicks reach no handler; the next onResume subscribes again.
        subscription.dispose()
    }

    override fun onResume() {
        super.onResume()

        // categoryAdapter is assigned in onViewCreated, which runs before onResume. A click hands
        // the row and its position to the category callback.
        subscription = categoryAdapter.clicks.subscribe { position ->
            PfmOverviewCallback(this, 3).invoke(Pair(categoryAdapter.items[position], position))
        }

        // The cast assumes the host is an AppCompatActivity and throws ClassCastException
        // otherwise.
        val activity = requireActivity()
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            // chartMode 3 picks the expenses title and 4 the income title; any other value,
            // including the initial -1, falls back to the combined income and expenses title.
            val title = when (viewModel.chartMode) {
                3 -> viewModel.context.getString(R.string.actionbar_title_pfm_expenses)
                4 -> viewModel.context.getString(R.string.actionbar_title_pfm_income)
                else -> viewModel.context.getString(R.string.actionbar_title_pfm_income_expenses)
            }
            actionBar.setTitle(title)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view.
        with(PfmCategoryAdapter()) {
            categoryAdapter = this
        }

        val recyclerView = binding.categoryRecycler
        // Declares that content changes do not alter the RecyclerView's own size, letting it skip
        // a full re-layout on updates.
        recyclerView.setHasFixedSize(true)
        val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()

        recyclerView.itemAnimator = itemAnimator
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = mLayoutManager
        val dividerItemDecoration = SectionDividerItemDecoration(requireContext())
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.listitem_divider)
        // If the drawable cannot be loaded, the decoration keeps whatever divider it already has.
        if (divider != null) {
            dividerItemDecoration.divider = divider
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = this.categoryAdapter

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // again for each new view; each adapter gets the same index as its callback.
        viewModel.chartEntries.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewCallback(this, 0), 0))
        viewModel.chartData.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewCallback(this, 1), 1))
        viewModel.listItems.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewCallback(this, 2), 2))

        val currentActivity = activity
        // The == true check turns a missing activity, intent or extra into false, so the default
        // is loadDetails(false); only an explicit true extra requests a reload.
        val reload = currentActivity?.intent?.getBooleanExtra("PFM_RELOAD", false) == true
        viewModel.loadDetails(reload)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(PFMCategoryDetailFragment::class.java)
    }
}
