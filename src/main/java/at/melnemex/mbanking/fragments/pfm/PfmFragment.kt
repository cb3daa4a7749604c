/*
 * Shows a scrolling statement list for either one account or a PFM filter, chosen by the fragment
 * arguments. onCreate reads the arguments and registers the result launcher. onCreateView hands
 * either the filter or the account id to the StatementListViewModel. onViewCreated wires up the
 * list, the menu, the scroll listener and back handling. Statements are reloaded on every resume
 * and reach the adapter through the view model's live data, while the companion helper decides
 * whether leaving reopens the PFM detail activity or finishes the host activity.
 */
package at.melnemex.mbanking.fragments.pfm

import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.viewmodel.common.Result2
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.pfm.PFMOverviewDetailActivity
import at.melnemex.mbanking.adapters.StatementListAdapter
import at.melnemex.mbanking.databinding.ButtonListBinding
import at.melnemex.mbanking.features.agreement.userupdate.BackPressCallback
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.viewmodel.StatementListViewModel
import org.parceler.Parcels
import org.slf4j.LoggerFactory

class PfmFragment : PfmSettingsFragmentBase() {

    /**
     * Read from the arguments and passed to the view model as its account id, but only when no PFM
     * filter was given.
     */
    var accountNumber: String? = null
    private var pfmDataMode: Int = 0
    private var allAccounts: Boolean? = null
    var navigateToLastScreen: Boolean? = null

    /**
     * A non-null filter switches the screen into PFM mode instead of single-account mode.
     */
    private var filter: PFMDataFilter? = null

    lateinit var adapter: StatementListAdapter
    lateinit var binding: ButtonListBinding

    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    var navigationCode: Int? = null
    val viewModel: StatementListViewModel by viewModels()
    private val menuProvider = PfmMenuProvider(this)
    private val scrollListener = PfmScrollListener(this)

    companion object {
        private val LOG = LoggerFactory.getLogger(PfmFragment::class.java)
        // Reopens the detail screen only when the filter has an account and navigationCode is
        // exactly 0. A null code, any other code or a missing account finishes the host activity
        // instead.
        fun navigateToDetailOrFinish(thisFragment: PfmFragment) {
            val account: Account? = thisFragment.filter?.account
            if (account != null) {
                if (thisFragment.navigationCode == 0) {
                    val intent = Intent(thisFragment.context, PFMOverviewDetailActivity::class.java)
                    // Clear-top keeps a single detail activity on the stack. The new filter copies
                    // the account and dates, so the detail screen reloads for the same period.
                    intent.setFlags(
                        intent.getFlags()
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    intent.putExtra("PFM_RELOAD", true)
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "DATE_FILTER",
                        Parcels.wrap(
                            PFMDataFilter(
                                account,
                                thisFragment.filter!!.startDate,
                                thisFragment.filter!!.endDate
                            )
                        )
                    )
                    intent.putExtras(bundle)
                    thisFragment.startActivity(intent)
                    // Returning here skips the finish below, so the host activity is not closed
                    // when the detail activity starts.
                    return
                }
            }
            thisFragment.requireActivity().finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        this.accountNumber = arguments.getString("accountNumber")
        Account.DisplayType.getByCode(arguments.getString("displayType"))
        this.filter = Parcels.unwrap<PFMDataFilter?>(arguments.getParcelable("pfmDataFilter"))
        this.pfmDataMode = arguments.getInt("pfmDataMode")
        // getBoolean yields false when the key is missing, so allAccounts is never null after
        // this.
        this.allAccounts = arguments.getBoolean("pfmDataIsAlle")
        this.navigateToLastScreen = arguments.getBoolean("navigateToLastScreen")
        // The Activity Result API requires the launcher to be registered during creation, before
        // the fragment is started.
        this.resultLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            StatementClickHandler(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding =
            DataBindingUtil.inflate(inflater, R.layout.account_fragment, container, false)
        this.binding.setVariable(BR.viewModel, viewModel)
        // On the filter path the mode and credit inclusion are set, and the account id is left
        // untouched.
        if (this.filter != null) {
            viewModel.pfmFilter = this.filter
            viewModel.pfmMode = this.pfmDataMode
            viewModel.includeCredits = this.allAccounts
        } else {
            // Example: an accountNumber of "  " becomes null through trimToNull, while " 123 "
            // becomes "123".
            viewModel.accountId = org.apache.commons.lang3.StringUtils.trimToNull(accountNumber)
        }
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a detail screen refreshes the list.
        viewModel.loadStatements(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menuHost: MenuHost = this.requireActivity()
        // Tying the provider to the view lifecycle removes the menu entries when the view is
        // destroyed.
        menuHost.addMenuProvider(menuProvider, this.viewLifecycleOwner)
        // Scroll position is restored only once the adapter has items, not against the empty list
        // shown before loading.
        this.adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // Values that are not a Result2 holding StatementsData with a statement list are ignored,
        // so an error result leaves the current items in place.
        viewModel.statementsLive.observe(this.viewLifecycleOwner) { statements ->
            ((statements as? Result2<*>)?.data as? StatementsData)?.statements?.let { adapter.clear(); adapter.setItems(it); adapter.notifyDataSetChanged() }
        }
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        val itemDecoration = SectionDividerItemDecoration(requireContext())
        val divider: Drawable? = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.listitem_divider
            )
        }
        // Throws if the fragment has no context or the drawable cannot be loaded.
        itemDecoration.divider = divider!!
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.setAdapter(this.adapter)
        binding.recyclerView.addOnScrollListener(scrollListener)
        // The same handler class is also the launcher's result callback registered in onCreate.
        this.adapter.clickListener = StatementClickHandler(this)
        // The callback is registered against the view lifecycle, so it is removed together with
        // the view.
        this.requireActivity().onBackPressedDispatcher
            .addCallback(this.viewLifecycleOwner, BackPressCallback(this, 6))
    }
}
