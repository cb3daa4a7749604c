/*
 * Shows the accounts a transfer can pick from and filters them before handing them to the list
 * adapter. The accounts come from one of several sources, chosen by the hosting activity's intent
 * extras. Flags read from the extras in onActivityCreated steer the filter. loadAccounts runs on
 * every resume and either fills accounts directly or subscribes to the account service's state,
 * whose AccountLoadCallback instances write back into this fragment's public fields. Subscriptions
 * live in disposables and are cleared on pause, so a resumed fragment starts a fresh load, and a
 * successful path ends in showAccounts.
 */
package at.melnemex.mbanking.fragments.transfers.shared

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MelneMexBaseActivity
import at.melnemex.mbanking.activities.transfer.ItemClickHandler
import at.melnemex.mbanking.adapters.AccountSelectionAdapter
import at.melnemex.mbanking.fragments.CallbackDispatcher
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.uielements.ExtendedListView
import at.melnemex.mbanking.uielements.LoadState

class AccountSelectionFragment : BaseHiltFragment() {
    var session: SessionEntryPoint? = null
    var activityListener: TransferListener? = null
    var accountNumber: String? = null
    var sepaMode = false
    var selfExclusive = false
    var selfWithoutAccount = false
    var filterOwnAccounts = false
    var includeSelf = false
    var listView: ExtendedListView? = null
    var adapter: AccountSelectionAdapter? = null
    var retryListener: View.OnClickListener? = null
    var baseActivity: MelneMexBaseActivity? = null
    /**
     * Cleared rather than disposed in onPause, so it still accepts the subscriptions added on the
     * next resume.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var accounts: ArrayList<Account>? = null
    var accountsCopy: ArrayList<Account>? = null
    var accountService: AccountServiceMarker? = null
    /**
     * Filled only on the push path by AccountLoadCallback kind 1, and emptied in loadAccounts
     * before each push load.
     */
    val balanceAccounts: MutableList<Account> = ArrayList()
    val turnoverAccounts: MutableList<Account> = ArrayList()
    fun loadAccounts() {
        // Nothing loads unless the session is logged in. The extras keys are checked in this
        // order, so an intent carrying several keys takes the first matching branch. Each branch
        // assumes the intent has extras.
        if ((session as SessionManager?)!!.isLoggedIn()) {
            if (requireActivity().intent.extras!!.containsKey("bluecodeonboarding")) {
                // When the session holds no such list, nothing is shown and the list keeps
                // whatever state it had.
                if ((session as SessionManager?)!!.session.privatraAccounts != null) {
                    accounts = ArrayList((session as SessionManager?)!!.session.privatraAccounts as List<Account>)
                    showAccounts()
                }
            } else if (requireActivity().intent.extras!!.containsKey("push")) {
                turnoverAccounts.clear()
                balanceAccounts.clear()
                // The push path subscribes with only a success callback, unlike the default path
                // below, which also passes an error callback.
                disposables.add((accountService!! as AccountService).observeState()
                    .doOnSubscribe(CallbackDispatcher(AccountLoadCallback(this, 4), 10))
                    .doAfterTerminate {}
                    .subscribe(CallbackDispatcher(AccountLoadCallback(this, 1), 11)))
            } else if (requireActivity().intent.extras!!.containsKey("accounts")) {
                // Uses the account list passed in the intent as it is, without asking the account
                // service.
                accounts = requireActivity().intent.extras!!.getSerializable("accounts") as ArrayList<Account>?
                showAccounts()
            } else {
                disposables.add((accountService!! as AccountService).observeState()
                    .doOnSubscribe(CallbackDispatcher(AccountLoadCallback(this, 0), 12))
                    .doAfterTerminate {}
                    .subscribe(CallbackDispatcher(AccountLoadCallback(this, 2), 13), CallbackDispatcher(AccountLoadCallback(this, 3), 14)))
            }
        }
    }

    fun showAccounts() {
        listView!!.setState(LoadState.LIST)
        // These three codes go to filterAccounts together with the flags set in onActivityCreated.
        // The adapter only ever receives that filtered result, never the raw accounts, and
        // accounts must be set before this runs.
        val allowedTypes = ArrayList<String>()
        allowedTypes.add("EUR")
        allowedTypes.add("CZK")
        allowedTypes.add("HUF")
        val filteredAccounts = (accountService!! as AccountService).filterAccounts(accounts!!, accountNumber, allowedTypes, filterOwnAccounts,
               sepaMode, selfExclusive, selfWithoutAccount, Account.DisplayType.ACCOUNT, false, false, includeSelf)
        adapter!!.accounts = filteredAccounts
        adapter!!.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = requireActivity().intent.extras
        // accountNumber is read first because the self branch depends on it. With both
        // accountNumberExclusive and self, selfExclusive, filterOwnAccounts and includeSelf turn
        // on. With self alone, only selfWithoutAccount does.
        if (bundle!!.containsKey("accountNumberExclusive")) accountNumber = bundle!!.getString("accountNumberExclusive")
        if (bundle!!.containsKey("sepa")) sepaMode = true
        if (bundle!!.containsKey("self")) if (accountNumber != null) {
            selfExclusive = true
            filterOwnAccounts = true
            includeSelf = true
        } else  selfWithoutAccount = true
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The hosting activity must implement TransferListener and extend MelneMexBaseActivity, or
        // these casts throw ClassCastException.
        activityListener = activity as TransferListener
        this.baseActivity = activity as MelneMexBaseActivity
        adapter = AccountSelectionAdapter(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Replaces the adapter made in onAttach, using baseActivity, which onAttach set earlier in
        // the lifecycle.
        adapter = AccountSelectionAdapter(baseActivity)
        // The retry button wired in onCreateView reruns the whole load, including the choice of
        // source.
        retryListener = View.OnClickListener { loadAccounts() }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, parent, savedInstanceState)
        val contentView = inflater.inflate(R.layout.account_selection_fragment, parent, false) as ViewGroup
        listView = contentView.findViewById<ExtendedListView?>(R.id.account_list)
        if (listView != null) {
            listView!!.setLoadingProgressLabelText(getString(R.string.loading_data_progress_label))
            listView!!.getListView().dividerHeight = 0
            listView!!.setEmptyListText(resources.getString(R.string.account_selection_not_available))
            listView!!.errorMessageButton.setText(getString(R.string.list_button_retry))
            listView!!.errorMessageButton.setOnClickListener(retryListener)
            listView!!.errorMessageButton.visibility = View.VISIBLE
            listView!!.setOnItemClickListener(ItemClickHandler(this, 2))
            listView!!.setListAdapter(adapter)
        }
        // Runs even when the layout has no account_list view, so adapter must already exist from
        // onAttach or onCreate.
        adapter!!.notifyDataSetChanged()
        return contentView
    }

    override fun onPause() {
        super.onPause()
        // Stops delivery to the load callbacks while paused, so they no longer touch listView or
        // the account fields.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first, so the initial load starts here rather
        // than in onCreateView.
        loadAccounts()
    }
}
