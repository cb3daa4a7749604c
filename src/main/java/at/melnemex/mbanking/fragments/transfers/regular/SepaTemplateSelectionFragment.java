/*
 * Shows the SEPA templates of one source account in a searchable list. After Hilt injection in
 * onAttach, onCreate reads the account from the arguments and onCreateView builds the RecyclerView
 * and adapter. Each onResume starts a backend request whose results TemplateListCallback writes
 * into the adapter, and onPause disposes that request. The search text in filterText is shared
 * with TemplateSearchListener, reapplied to the adapter on resume, and kept across recreation
 * through the saved state.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.adapters.TemplateAdapter;
import at.melnemex.mbanking.databinding.ListScreenBinding;
import at.melnemex.mbanking.fragments.FragmentFocusListener;
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration;
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;

import java.util.ArrayList;

public class SepaTemplateSelectionFragment extends HiltTransferFragmentBase {
    /**
     * Set by HiltTransferFragmentBase.injectDependencies() during attach. Every use casts it to
     * SessionManager, so the injected object has to be one.
     */
    public SessionEntryPoint sessionService;

    /**
     * Helper field for handling Disposables (e.g. REST service calls).
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * activity for the handling of service exceptions.
     * Must be a {@link MelneMexBaseActivity} to know the handleServiceException method.
     */
    public MelneMexBaseActivity activity;

    /**
     * adapter to show the fetched templates in the recyclerview.
     */
    public TemplateAdapter adapter;

    /**
     * User input in the search box.
     */
    public CharSequence filterText;

    /**
     * binding to show the layout.
     */
    public ListScreenBinding binding;

    /**
     * ID of the account to show templates for.
     */
    public String sourceAccount;

    /**
     * create a TemplateSelectionFragment.
     */
    public SepaTemplateSelectionFragment() {
    }

    /**
     * Calls super first so injection has run. The cast throws ClassCastException unless the host
     * is a MelneMexBaseActivity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MelneMexBaseActivity) activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user is logged out, no options menu is requested and sourceAccount stays null.
        if (((SessionManager) this.sessionService).isLoggedIn()) {
            /*  inform the framework that this fragment will add items to the menu*/
            setHasOptionsMenu(true);
            if (getArguments() != null) {
                this.sourceAccount = getArguments().getString("sourceAccount");
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.template_selection_menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        // A restored or earlier search text reopens the expanded search view with that query. An
        // empty but non-null text still expands it.
        if (this.filterText != null) {
            menuItem.expandActionView();
            searchView.setIconified(false);
            // The query is set before the listeners are attached below, so TemplateSearchListener
            // is not called for it. Passing false also keeps a submit from firing.
            searchView.setQuery(this.filterText, false);
            searchView.requestFocus();
        }
        searchView.setOnQueryTextListener(new TemplateSearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new FragmentFocusListener(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.sepa_template_selection_fragment, container, false);
        if (savedInstanceState != null) {
            // Reads the key written in onSaveInstanceState(). The filter itself is applied later,
            // in onResume().
            this.filterText = savedInstanceState.getCharSequence("stateFilter");
        }
        // A new adapter and an empty section list are built with every view, so nothing carries
        // over from an earlier view; the next onResume() reloads the data.
        this.adapter = new TemplateAdapter();
        this.adapter.sections = new ArrayList<>();
        this.adapter.sectionHelper = new SevenZip.Compression.LZMA.b_2(this, 15);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.recyclerView.setHasFixedSize(true);
        SectionDividerItemDecoration dividerItemDecoration2 = new SectionDividerItemDecoration(getContext());
        dividerItemDecoration2.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.listitem_divider));
        this.binding.recyclerView.addItemDecoration(dividerItemDecoration2);
        this.binding.recyclerView.setAdapter(this.adapter);
        return this.binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // clear() disposes the running template request, so no callback touches the binding while
        // the fragment is paused. Unlike dispose(), it leaves the container usable for the next
        // onResume().
        this.disposables.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Templates are fetched on every resume, but only for a logged-in session, with the
        // session id and portal id passed as the user and language arguments.
        if (((SessionManager) this.sessionService).isLoggedIn()) {
            SessionManager sessionManager = (SessionManager) this.sessionService;
            String userId = sessionManager.session.sessionId;
            String language = sessionManager.getPortalId();
            // TemplateListCallback types 0 to 3 show the progress bar, hide it after completion or
            // error, fill the adapter, and handle the error.
            this.disposables.add(sessionManager.backendService.getTemplates(userId, this.sourceAccount, language)
                    .flatMap(new SessionCallbackDispatcher(3))
                    .doOnSubscribe(new TemplateListCallback(this, 0))
                    .doAfterTerminate(new TemplateListCallback(this, 1))
                    .subscribe(new TemplateListCallback(this, 2), new TemplateListCallback(this, 3)));
        }
        TemplateAdapter templateAdapter = this.adapter;
        if (templateAdapter != null) {
            // This runs before the request above finishes, so it filters the items already in the
            // adapter. The adapter is null only if no view has been created yet.
            templateAdapter.getFilter().filter(this.filterText);
        }
    }

    /**
     * @param outState Bundle in which to place your saved state.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putCharSequence("stateFilter", this.filterText);
        super.onSaveInstanceState(outState);
    }

}
