/*
 * Lists an account's standing orders in a RecyclerView. onCreate obtains the view model and
 * observes its live list, and onCreateView binds the layout and gives the adapter an agreement
 * handler. onViewCreated then sets up the list, shows the progress bar, applies the account filter
 * from the arguments and starts loading. Loading runs again whenever any activity result returns.
 * The adapter is a lateinit field that must be assigned before onCreateView reads it.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver
import at.melnemex.mbanking.R
import at.melnemex.mbanking.adapters.StandingOrderAdapter
import at.melnemex.mbanking.databinding.FragmentListStandingorderBinding
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration
import at.melnemex.mbanking.viewmodel.StandingOrdersContract
import at.melnemex.mbanking.viewmodel.StandingOrdersViewModel
import org.slf4j.LoggerFactory

/**
 * Displays the list of standing orders for the selected account
 */
open class StandingOrderListFragment : Hilt_StandingOrderListFragment() {

    lateinit var adapter : StandingOrderAdapter
    lateinit var binding : FragmentListStandingorderBinding
    lateinit var viewModel : StandingOrdersContract

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The live list is observed with the fragment itself as lifecycle owner, so the
        // subscription lasts for the fragment's whole life, across any view recreation.
        viewModel = ViewModelProvider(this).get(StandingOrdersViewModel::class.java)
       (viewModel as StandingOrdersViewModel).standingOrdersLive.observe(this, ModelChangeObserver(this, 10))
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The reload that follows ignores requestCode and resultCode, so a cancelled result also
        // triggers a fetch.
        super.onActivityResult(requestCode, resultCode, data)
        (viewModel as StandingOrdersViewModel).loadStandingOrders()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_standingorder, container, false)
        binding.setVariable(16, viewModel)
        adapter.agreementHandler = BigDataAgreementListener(this, 29)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the RecyclerView that content changes do not alter its own size, letting it skip
        // relayouts.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // show dividers in the recycler view
        val decoration = SectionDividerItemDecoration(requireContext())
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.listitem_divider)!!)
        binding.recyclerView.addItemDecoration(decoration)

        binding.recyclerView.adapter = adapter

        // Nothing in this class hides the bar again. The filter is set before loadStandingOrders,
        // so the first load is limited to this account. Missing arguments or a missing
        // ACCOUNT_NUMBER throw.
        binding.progressBar.visibility = View.VISIBLE
        (viewModel as StandingOrdersViewModel).setAccountNumberFilter(arguments!!.getString("ACCOUNT_NUMBER")!!)
        (viewModel as StandingOrdersViewModel).loadStandingOrders()
    }

    companion object {
        const val NO_INDEX = 0
        val logger = LoggerFactory.getLogger(StandingOrderListFragment::class.java)
    }
}
