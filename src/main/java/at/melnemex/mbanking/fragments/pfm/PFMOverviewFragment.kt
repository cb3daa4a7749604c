/*
 * Drives the PFM overview screen. onCreate clears the PFM cache on a fresh start and registers the
 * SCA result launcher. Like the two field launchers, it hands results to PfmOverviewResultHandler
 * with its own index. onCreateView starts loading accounts and maps the checked date-range button
 * to a DateRange in the view model. onViewCreated sets up the list, shows error messages as toasts
 * and sends seven view-model LiveData streams to PfmOverviewActionHandler instances, indexed 0 to
 * 6.
 */
package at.melnemex.mbanking.fragments.pfm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.pfm.PFMSettingsActivity
import at.melnemex.mbanking.activities.signing.FunctionObserverAdapter
import at.melnemex.mbanking.adapters.PfmOverviewAdapter
import at.melnemex.mbanking.databinding.ChartBinding
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.pfm.DateRange
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel
import at.melnemex.mbanking.viewmodel.pfm.loadAccounts
import kotlinx.coroutines.launch
import java.time.LocalDate
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Overview screen for PFM data. The date-range toggle sets selectedDateRange, accounts are loaded
 * first, and the overview loads for the selected account.
 */
class PFMOverviewFragment : PfmOverviewFragmentBase() {
    /**
     * Null until onCreateOptionsMenu runs; then it holds the inflated menu.
     */
    var optionsMenu: Menu? = null

    /**
     * Holds the checked button's view id, not a position; stays -1 until the toggle listener sees
     * a button become checked.
     */
    var selectedDateRangeIndex = -1
    var uncheckedButtonId = -1
    lateinit var binding: ChartBinding
    /**
     * Created once with the fragment and attached again to each new RecyclerView in onViewCreated.
     */
    val adapter: PfmOverviewAdapter = PfmOverviewAdapter()

    lateinit var scaActivityLauncher : ActivityResultLauncher<Intent>

    val viewModel: PfmOverviewViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. It returns from the account selection with the chosen account.
     */
    val settingsLauncher : ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PfmOverviewResultHandler(this, 1))

    /**
     * Returns from the date selection with the chosen range, which the overview then loads.
     */
    val reloadLauncher : ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PfmOverviewResultHandler(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a first creation rather than a recreation, so cached PFM data is
        // dropped only then and kept across a rotation.
        if (savedInstanceState==null) {
            // remove cached data
            viewModel.pfmService.pfmCache.clearCache()
        }

        scaActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PfmOverviewResultHandler(this, 0))

        // Without this the host would call neither onCreateOptionsMenu nor onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pfm_overview, menu)
        // The settings item starts hidden, so the menu_settings branch in onOptionsItemSelected
        // can only fire once the item is made visible through optionsMenu.
        menu.findItem(R.id.menu_settings)?.isVisible = false
        optionsMenu = menu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pfm_overview, container, false)
        binding.setViewModel(viewModel)

        // The default button is checked only on a first creation. The listener is added further
        // down, so this check does not reach it and does not set selectedDateRange.
        if (savedInstanceState == null) {
            if (ThemeAndFlavorResolver.isAlternativeFlavor(context)) {
                binding.toggleGroup.check(R.id.date_range_button1)
            } else {
                binding.toggleGroup.check(R.id.date_range_button4)
            }
        }

        // Set before the coroutine starts so the spinner shows at once. It is cleared when the
        // overview request ends.
        viewModel.loading.set(true)
        // The launch uses viewModelScope, so the load survives view destruction and is cancelled
        // only when the view model is cleared; each onCreateView starts another load.
        viewModel.viewModelScope.launch {
            viewModel.loadAccounts()
        }

        binding.toggleGroup.addOnButtonCheckedListener() { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            selectedDateRangeIndex = checkedId

            // Every range ends on the first day of the current month. button3 starts 1 month
            // earlier, button2 12 months, button1 2 months, and any other id, such as button4, 5
            // months.
            if (checkedId == R.id.date_range_button3)
                viewModel.selectedDateRange.set(DateRange(LocalDate.now().withDayOfMonth(1).minusMonths(1), LocalDate.now().withDayOfMonth(1)))
            else if (checkedId == R.id.date_range_button2)
                viewModel.selectedDateRange.set(DateRange(LocalDate.now().withDayOfMonth(1).minusYears(1), LocalDate.now().withDayOfMonth(1)))
            else if (checkedId == R.id.date_range_button1)
                viewModel.selectedDateRange.set(DateRange(LocalDate.now().withDayOfMonth(1).minusMonths(2), LocalDate.now().withDayOfMonth(1)))
            else
                viewModel.selectedDateRange.set(DateRange(LocalDate.now().withDayOfMonth(1).minusMonths(5), LocalDate.now().withDayOfMonth(1)))
        }

        // The chart ignores touch gestures, so it cannot be highlighted or zoomed.
        binding.chart.setTouchEnabled(false)

        // No data text, disable until data is loaded
        binding.chart.setNoDataText("")

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_settings -> {
                // Started with startActivity rather than a launcher, so no result comes back to
                // this fragment.
                val intent = Intent(requireContext(), PFMSettingsActivity::class.java)
                startActivity(intent)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()
        binding.recyclerView.itemAnimator = itemAnimator
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = mLayoutManager
        val dividerItemDecoration = SectionDividerItemDecoration(requireContext())
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.listitem_divider)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.divider = divider!!
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = adapter

        // show errors in a toast
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorText ->
            if (errorText != null) {
                Toast.makeText(requireContext(), "$errorText", Toast.LENGTH_SHORT).show()
            }
        }

        // Each stream's observer is bound to viewLifecycleOwner and pairs the handler and the
        // adapter with the same index.
        viewModel.barData.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewActionHandler(this, 0), 0))
        viewModel.strongAuthRequired.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewActionHandler(this, 1), 1))
        viewModel.accountSelectionRequested.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewActionHandler(this, 2), 2))
        // The selected account is shown in the selector.
        viewModel.selectedAccount.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewActionHandler(this, 3), 3))
        viewModel.yearButtonClicked.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewActionHandler(this, 4), 4))
        // no account: refer to the adviser
        viewModel.emptyState.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewActionHandler(this, 5), 5))
        viewModel.overviewItems.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmOverviewActionHandler(this, 6), 6))
    }

    companion object {
        /**
         * Public, unlike the logger in the category detail fragment, so code outside this class
         * can use it.
         */
        val logger: Logger = LoggerFactory.getLogger(PFMOverviewFragment::class.java)
    }
}
