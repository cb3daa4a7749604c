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
import at.melnemex.mbanking.activities.pfm.PFMTransactionDetailsListActivity
import at.melnemex.mbanking.adapters.pfm.PfmCategoryAdapter
import at.melnemex.mbanking.databinding.PfmChartBinding
import at.melnemex.mbanking.helpers.DividerItemDecoration2
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.models.pfm.Summary
import at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel
import com.github.mikephil.charting.data.PieData
import io.reactivex.disposables.Disposable
import org.parceler.Parcels
import org.slf4j.LoggerFactory

/**
 * Shows the category breakdown for the mode and date filter passed in the arguments. The overview
 * data comes from the PFM category cache.
 */
class PFMCategoryDetailFragment : PfmCategoryDetailFragmentBase() {

    val viewModel by viewModels<PfmDetailsViewModel>()

    private lateinit var subscription: Disposable

    private var mode = -1
    private lateinit var categoryAdapter : PfmCategoryAdapter
    lateinit var binding: PfmChartBinding
    lateinit var resultLauncher : ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A result under "requestKey" is only logged.
        setFragmentResultListener("requestKey") { s, b ->
            logger.info("Received result for $s $b")
        }
        // Returning from the transaction list reloads the details with true.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                viewModel.loadDetails(true)
            }

        // requireArguments throws without arguments. A missing mode reads as 0.
        mode = requireArguments().getInt("PFM_DATA_MODE")
        viewModel.chartMode = mode

        val filter : PFMDataFilter? = Parcels.unwrap(requireArguments().getParcelable<Parcelable>("DATE_FILTER"))
        // A missing DATE_FILTER throws here.
        viewModel.dataFilter = filter!!

        // The overview is looked up under the filter's cache key. The cast throws if no Summary is
        // cached for that key, so the cache must be filled before this fragment opens.
        val cacheKey = at.melnemex.mbanking.services.pfm.PfmRepository.cacheKey(filter)
        val overview =
            viewModel.pfmService.pfmCache.getFromCategoryCache(cacheKey)
        viewModel.overview = overview as Summary

        // Posted so the list is filled once the listItems observer attaches in onViewCreated.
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
                CategoryDetailsChart(viewModel)
        }

        // No data text, disable until data is loaded
        binding.chartView.setNoDataText("")
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so clicks are handled only while the fragment is resumed.
        subscription.dispose()
    }

    override fun onResume() {
        super.onResume()

        // categoryAdapter is assigned in onViewCreated, which runs before onResume.
        subscription = categoryAdapter.getClicks().subscribe { item ->
            if (item.numEntries == 0) {
                return@subscribe
            }

            val intent = Intent(requireContext(), PFMTransactionDetailsListActivity::class.java)
            // The flavor decides which transaction content the list activity shows.
            if(ThemeAndFlavorResolver.isAlternativeFlavor(requireContext())){
                intent.putExtra(PfmFinance.PFM_DATA_CONTENT, PfmFinance.PFM_CONTENT_TRANSACTIONS_ALL_DETAILS)
            }
            else {
                intent.putExtra(PfmFinance.PFM_DATA_CONTENT, PfmFinance.PFM_CONTENT_TRANSACTIONS)
            }

            // The mode and filter are forwarded so the list uses the same data scope.
            intent.putExtra("PFM_DATA_MODE", mode)
            intent.putExtra(PfmFinance.PFM_CATEGORY_ITEM, item.label)
            intent.putExtra(PfmFinance.PFM_CATEGORY_ID, item.categoryIndex)
            intent.putExtra("DATE_FILTER", Parcels.wrap(viewModel.dataFilter))
            resultLauncher.launch(intent)
        }

        val activity = requireActivity()
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            // Mode 3 shows expenses and 4 shows income. Any other mode gets the combined title.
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
        // A new adapter is made for each view. A selectedIndex of -1 starts with nothing selected.
        with(PfmCategoryAdapter()) {
            selectedIndex = -1
            categoryAdapter = this
        }

        val recyclerView = binding.categoryRecycler
        recyclerView.setHasFixedSize(true)
        val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()

        recyclerView.itemAnimator = itemAnimator
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration2(requireContext())
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.listitem_divider)
        // A missing drawable leaves the decoration's default divider in place.
        if (divider != null) {
            dividerItemDecoration.divider = divider
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = this.categoryAdapter

        viewModel.chartEntries.observe(viewLifecycleOwner) { entries ->
            val dataSet = viewModel.createDataSet(entries)
            binding.chartView.data = PieData(dataSet)
            binding.chartView.invalidate()
        }

        viewModel.chartData.observe(viewLifecycleOwner) { entries ->
            viewModel.setChartData(entries)
        }

        viewModel.listItems.observe(viewLifecycleOwner) { entries ->
            categoryAdapter.setData(entries)
        }

        val currentActivity = activity
        // The flag is false when there is no activity or the extra is absent.
        val reload = currentActivity?.intent?.getBooleanExtra("PFM_RELOAD", false) == true
        viewModel.loadDetails(reload)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(PFMCategoryDetailFragment::class.java)
    }
}
