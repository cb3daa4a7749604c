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
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.pfm.PFMSettingsActivity
import at.melnemex.mbanking.adapters.PfmOverviewAdapter
import at.melnemex.mbanking.databinding.ChartBinding
import at.melnemex.mbanking.helpers.DividerItemDecoration2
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
 * first, and the details load once overviewResult reports true.
 */
class PFMOverviewFragment : PfmOverviewFragmentBase() {
    var optionsMenu: Menu? = null

    var selectedDateRangeIndex = -1
    var uncheckedButtonId = -1
    lateinit var binding: ChartBinding
    val adapter: PfmOverviewAdapter = PfmOverviewAdapter()

    private lateinit var filterLauncher : ActivityResultLauncher<Intent>

    val viewModel: PfmOverviewViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. The result code is ignored, so even a cancelled settings screen
     * requests a reload.
     */
    val settingsLauncher : ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            viewModel.showResultException(ReloadRequiredException())
        }

    /**
     * Any return from an item opened by the adapter posts a full-reload change. The modelChanges
     * observer answers it with reloadData(false).
     */
    val reloadLauncher : ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            viewModel.modelChanges.postValue(PfmChanges(PfmChanges.RELOAD_REQUIRED))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cache is cleared only on a fresh start. After recreation the cached data is kept.
        if (savedInstanceState==null) {
            // remove cached data
            viewModel.pfmService.pfmCache.clearCache()
        }

        // Registering here is still early enough, since onCreate runs before the fragment is
        // started.
        filterLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                viewModel.showResultException(ReloadRequiredException())
            }

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_pfm_overview, menu)
        // The settings item is inflated but hidden. onOptionsItemSelected still handles it if it
        // is ever shown.
        menu.findItem(R.id.menu_settings)?.isVisible = false
        optionsMenu = menu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChartBinding.inflate(inflater)
        binding.viewModel = viewModel

        // The default button is checked before the listener below is added. This initial check
        // therefore does not set selectedDateRange.
        if (savedInstanceState == null) {
            if (ThemeAndFlavorResolver.isAlternativeFlavor(context)) {
                binding.toggleGroup.check(R.id.date_range_button1)
            } else {
                binding.toggleGroup.check(R.id.date_range_button4)
            }
        }

        // Items open through reloadLauncher so that coming back forces a reload.
        adapter.itemClickListener = { intent: Intent -> reloadLauncher.launch(intent) }

        // Set before the coroutine starts so the spinner shows at once. It is cleared by
        // resultEvent, or by a false overviewResult.
        viewModel.loading.set(true)
        viewModel.viewModelScope.launch {
            viewModel.loadAccounts()
        }

        // Every range ends on the first of the current month M. Button3 starts at the first of
        // M-1, button1 at M-2, button2 twelve months back, and any other button at M-5.
        binding.toggleGroup.addOnButtonCheckedListener() { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener

            if (checkedId == R.id.date_range_button3)
                viewModel.selectedDateRange.set(DateRange(LocalDate.now().withDayOfMonth(1).minusMonths(1), LocalDate.now().withDayOfMonth(1)))
            else if (checkedId == R.id.date_range_button2)
                viewModel.selectedDateRange.set(DateRange(LocalDate.now().withDayOfMonth(1).minusYears(1), LocalDate.now().withDayOfMonth(1)))
            else if (checkedId == R.id.date_range_button1)
                viewModel.selectedDateRange.set(DateRange(LocalDate.now().withDayOfMonth(1).minusMonths(2), LocalDate.now().withDayOfMonth(1)))
            else
                viewModel.selectedDateRange.set(DateRange(LocalDate.now().withDayOfMonth(1).minusMonths(5), LocalDate.now().withDayOfMonth(1)))
        }

        binding.chart.setTouchEnabled(false)

        // No data text, disable until data is loaded
        binding.chart.setNoDataText("")

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_settings -> {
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
        val dividerItemDecoration = DividerItemDecoration2(requireContext())
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.listitem_divider)
        // Throws if the divider drawable cannot be resolved.
        dividerItemDecoration.divider = divider!!
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = adapter

        // show errors in a toast
        viewModel.errorEvent.observe(viewLifecycleOwner){ ev ->
            if (ev != null) {
                // A toast appears only when this yields non-null content.
                val errorText = ev.getContentIfNotHandled()

                if (errorText != null) {
                    Toast.makeText(requireContext(), "$errorText", Toast.LENGTH_SHORT).show()
                }

                return@observe
            }
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { ev ->
            if (ev != null) {
                // The content is consumed but not used. Any loading event just turns the spinner
                // on.
                ev.getContentIfNotHandled()
                viewModel.loading.set(true)
                return@observe
            }
        }

        viewModel.reloadEvent.observe(viewLifecycleOwner) { ev ->
            if (ev != null) {
                val errorText: Exception? = ev.getContentIfNotHandled()

                if (errorText != null) {
                    // Only ReloadRequiredException triggers a reload. Other exceptions are
                    // consumed and dropped.
                    if (errorText is ReloadRequiredException)
                        reloadData()
                }

                return@observe
            }
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) { ev ->
            val errorText: Exception? = ev?.getContentIfNotHandled()
            if (errorText != null) {
                Toast.makeText(requireContext(), "Fehler: $errorText", Toast.LENGTH_SHORT).show()
            }
        }

        // Every result ends loading, and loadFailed mirrors the success flag.
        viewModel.resultEvent.observe(viewLifecycleOwner) { res ->
            viewModel.loading.set(false)
            if (!res.success) {
                viewModel.loadFailed.set(true)
            } else {
                viewModel.loadFailed.set(false)
            }
        }

        viewModel.accountSelected.observe(viewLifecycleOwner) { _ ->
            viewModel.loadDetails()
        }

        // accounts loaded -> load pfm details
        viewModel.overviewResult.observe(viewLifecycleOwner) { res: Boolean ->
            if (res) {
                viewModel.loadDetails()
            } else {
                // The details are not requested, so the spinner has to be stopped here.
                viewModel.loading.set(false)
            }
        }

        viewModel.modelChanges.observe(viewLifecycleOwner, Observer { changes ->
            if (changes.isFullReloadRequired) {
                reloadData(false)
            }
        })
    }

    companion object {
        val logger: Logger = LoggerFactory.getLogger(PFMOverviewFragment::class.java)
    }
}
