/*
 * Lists the statements that match a SearchForm for one account, page by page, with the account
 * header above the list. onResume loads the accounts, which bind the header through
 * bindAccountInfo, and loads the first page if no statements are held yet. handleStatements
 * appends each page to statementsData, and updateView copies the whole list into the adapter and
 * sets the list state. loadMore is called by the list's load-more widget. It fetches the next 30
 * entries, or it opens SecureLoginActivity when the last page reported an SCA limit.
 * onActivityResult resumes paging after a result code of 1.
 */
package at.melnemex.mbanking.fragments.statementsearch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.SecureLoginActivity;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.BasicAccount;
import at.melnemex.mbanking.models.SearchForm;
import at.melnemex.mbanking.models.Statement;
import at.melnemex.mbanking.models.StatementsData;
import at.melnemex.mbanking.services.backend.BackendErrorCode;
import at.melnemex.mbanking.services.backend.ResultType;
import at.melnemex.mbanking.uielements.ExtendedListView;
import at.melnemex.mbanking.uielements.LoadMoreWidget;

import base.BaseFragment;

import errors.ErrorUtils;

import j9.a;

import java.util.ArrayList;
import java.util.List;

import di.ActivityComponent;

import accounts.AccountService;

import adapters.StatementListAdapter;

import backend.Backend;

import results.BackendResult;

import util.Utils;

public class StatementSearchDetailFragment extends BaseFragment implements LoadMoreWidget
        .LoadMoreListener {

    public AccountService accountService;
    public Backend backend;

    /**
     * updateView keeps the list in LOADING until both flags are true.
     */
    public boolean accountsLoaded;
    public boolean statementsLoaded;
    
    /**
     * Only read here: it is passed along with the clicked statement to the host's click listener.
     */
    public String selectedAccountId;    
    
    public SearchForm searchForm;
    public StatementListAdapter adapter;
    /**
     * Accumulates every page received. It is null until the first handleStatements call and is
     * never cleared in this class.
     */
    public StatementsData statementsData;
    public MelneMexBaseActivity activity;
    public boolean hasMoreEntries;

    public LoadMoreWidget.LoadMoreListener loadMoreListener;

    public ArrayList<AAccount> accounts;

    public StatementListAdapter.StatementClickListener statementClickListener;

    // detail window
    public TextView accountName;
    public TextView accountNumber;
    public TextView accountHolderName;
    public TextView separator;

    public ExtendedListView statementList;

    public a disposables = new a();

    /**
     * Being retained keeps statementsData and the flags across configuration changes, so onResume
     * does not reload page one when statements are already held.
     */
    public StatementSearchDetailFragment() {
        this.setRetainInstance(true);
    }

    /**
     * Clears statementsLoaded so updateView shows LOADING until the page arrives. The arguments
     * are a page size of 30, null as the prior list and false. Failures go to showError.
     */
    public final void loadFirstPage() {

        statementsLoaded = false;
        hasMoreEntries = true;

        disposables.b(backend.searchStatements(searchForm, 30, null, false)
                .A(this::handleStatements, e -> showError(e), n9.a.c, n9.a.d));

        updateView();
    }

    public void loadMore() {
        // Once a page reports the SCA limit, paging stops here and SecureLoginActivity opens with
        // ORIGIN=UPGRADE under request code 1. onActivityResult picks up from there.
        if (statementsData != null && statementsData.isScaLimit()) {
            Intent i = new Intent(getContext(), SecureLoginActivity.class);
            i.putExtra("ORIGIN", "UPGRADE");
            startActivityForResult(i, 1);
        } else {
            // Nothing happens while a search is running, so repeated load-more triggers start no
            // parallel request. Without data it falls back to the first page. Otherwise the
            // current list and true are passed to get the next 30.
            if (!backend.isSearchRunning()) {
                if (statementsData == null || statementsData.getStatements() == null) {
                    loadFirstPage();
                } else {
                    disposables.b(backend.searchStatements(searchForm, 30, statementsData.getStatements(), true)
                            .A(this::handleStatements, e -> showError(e), n9.a.c, n9.a.d));
                }
            }
        }
    }

    public final void bindAccountInfo() {
        // Finds the account whose id matches the form's account number. The cast throws
        // ClassCastException for an account that is not a BasicAccount.
        AAccount account = (BasicAccount) accountService.findAccount(accounts,
                searchForm.getAccountNumber());

        accountName.setText(account.getDisplayName());
        accountNumber.setText(account.getFormattedAccountNumberDisplay());
        accountHolderName.setText(account.getAccountOwner());

        if (account.getCategoryColor() != null) {
            int color = Color.parseColor(account.getCategoryColor());
            separator.setBackgroundColor(color);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 clears the SCA flag, resets the backend search
        // and loads more. Any other result leaves the SCA prompt shown.
        if (requestCode == 1) {
            if (resultCode == 1) {
                statementsData.setScaLimit(false);
                backend.resetStatementSearch();
                loadMore();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fresh adapter is created on each attach. updateView refills its items completely, so
        // no items carry over.
        this.adapter = new StatementListAdapter(activity);
        this.activity = (MelneMexBaseActivity) activity;
        // The hosting activity must be a MelneMexBaseActivity that also implements
        // StatementClickListener.
        statementClickListener = (StatementListAdapter.StatementClickListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ActivityComponent component = ((ActivityComponent) getActivityComponent());

        AccountService accountService = component.appComponent.accountService();
        Utils.checkNotNull(accountService, "Cannot return null from a non-@Nullable component method");
        this.accountService = accountService;
        Backend backend = component.appComponent.backend();
        Utils.checkNotNull(backend, "Cannot return null from a non-@Nullable component method");
        this.backend = backend;
        
        hasMoreEntries = true;
        // This must be set before onCreateView hands it to the list as the load-more listener.
        loadMoreListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with a null root, so no layout params from the container are applied.
        final ViewGroup v = (ViewGroup) inflater.inflate(R.layout.statement_search_detail_fragment, null);

        // Bind view elements from here on
        accountName = v.findViewById(R.id.account_name);
        accountNumber = v.findViewById(R.id.account_number);
        accountHolderName = v.findViewById(R.id.account_holder_name);
        separator = v.findViewById(R.id.line);

        View listContainer = v.findViewById(R.id.statement_list);
        statementList = (ExtendedListView) listContainer;
        statementList.setLoadingProgressLabelText(getString(R.string.loading_data_progress_label));
        statementList.setEmptyListText(getString(R.string.statement_list_zero_statements));
        statementList.setOnLoadMoreListener(loadMoreListener);
        statementList.setListAdapter(adapter);

        statementList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Statement statement = (Statement) ((ListAdapter) parent.getAdapter()).getItem
                        (position);

                // open statement details
                statementClickListener.onStatementClick(selectedAccountId, statement);
            }
        });

        // show account info if the accounts are already loaded
        if (accounts != null) {
            bindAccountInfo();
        }

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();

        disposables.d();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The lambda given to l sets accountsLoaded to false. The one given to A sets it to true,
        // copies the list and binds the header. The third puts the list into its error state with
        // a message from ErrorUtils.
        disposables.b(backend.getAccounts(false)
                .l(d -> accountsLoaded = false)
                .A(list -> {

                    accountsLoaded = true;
                    accounts = new ArrayList<>(list);
                    if (list != null) {
                        bindAccountInfo();
                    }
                }, e -> {
                    statementList.setState(ExtendedListView.State.ERROR);
                    statementList.setErrorMessageText(ErrorUtils.getErrorMessage(getContext(), e));
                }, n9.a.c, n9.a.d));
        // A retained instance that already holds pages keeps them and only refreshes the view.
        if (statementsData == null || statementsData.getStatements() == null) {
            loadFirstPage();
        }
        updateView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void updateView() {

        statementList.setState((accountsLoaded && statementsLoaded) ? ExtendedListView.State.LIST : ExtendedListView.State.LOADING);
        List<Statement> entries = null;
        if (statementsData != null) {
            entries = statementsData.getStatements();
        }

        // The items are replaced with all accumulated statements every time instead of being
        // appended, so the adapter mirrors statementsData exactly.
        adapter.items.clear();
        if (entries != null) {
            adapter.items.addAll(entries);
        }
        adapter.notifyDataSetChanged();

        // Under the SCA limit the load-more widget shows the SCA-required text without its
        // progress view, instead of the has-more state.
        if (statementsData != null && statementsData.isScaLimit()) {
            statementList.loadMoreWidget.labelView.setText(R.string.load_more_sca_required);
            statementList.loadMoreWidget.progressView.setVisibility(View.GONE);
        } else {
            statementList.setHasMoreEntries(hasMoreEntries);
        }
    }

    public final void showError(Throwable e) {

        // Every error puts the list into its error state. Only errors whose status code maps to a
        // BREAK result type are also passed to the activity's handleBackendError.
        statementList.setState(ExtendedListView.State.ERROR);
        statementList.setErrorMessageText(ErrorUtils.getErrorMessage(getContext(), e));

        BackendResult result = ErrorUtils.getBackendResult(e);
        if (result != null) {
            if (ResultType.BREAK.equals(BackendErrorCode.getByStatusCode(result.status.getCode()).getResultType())) {
                activity.handleBackendError(result);
            }
        }
    }

    public final void handleStatements(StatementsData data) {
        statementsLoaded = true;
        // hasMoreEntries ends false when the page is null or empty, or when its size equals the
        // number already held. Example: holding 30, a page of 30 stops paging, while a page of 12
        // keeps it going.
        hasMoreEntries = true;
        if (data == null || data.getStatements() == null || data.getStatements().size() == 0) {
            hasMoreEntries = false;
        }
        if (statementsData != null && data != null && data.getStatements() != null && data
                .getStatements().size() == statementsData.getStatements().size()) {
            hasMoreEntries = false;
        }

        // The first call creates an empty container. Every non-null page is appended, and the SCA
        // flag is taken from the latest page.
        if (statementsData == null) {
            statementsData = new StatementsData(new ArrayList(), false);
        }
        if (data != null && data.getStatements() != null) {
            statementsData.getStatements().addAll(data.getStatements());
        }
        if (data != null) {
            statementsData.setScaLimit(data.isScaLimit());
        }
        updateView();
    }
}
