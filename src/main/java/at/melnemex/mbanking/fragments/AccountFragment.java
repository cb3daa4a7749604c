/*
 * Shows account statements, either for one account number or for the results of a search form, and
 * wires the list, options menu and result handling around a StatementListViewModel. onCreate reads
 * the arguments and registers the result launcher. onCreateView hands the view model either the
 * search form or the trimmed account id. onViewCreated sets up the RecyclerView and its listeners,
 * and onResume triggers loading. The view model is declared as StatementListContract, but every
 * use casts it to StatementListViewModel, so it must be that class.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.parceler.Parcels;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.StatementSearchActivity;
import at.melnemex.mbanking.adapters.StatementListAdapter;
import at.melnemex.mbanking.databinding.ButtonListBinding;
import at.melnemex.mbanking.features.main.DrawerRouter;
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.models.SearchForm;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.StatementListContract;
import at.melnemex.mbanking.viewmodel.StatementListViewModel;

public class AccountFragment extends HiltBaseFragment {

	public static final Logger LOGGER = LoggerFactory.getLogger(AccountFragment.class);

	public SessionManager sessionService;
	public StatementListAdapter accountAdapter;
	public ButtonListBinding binding;
	public StatementListContract viewModel;
	public String accountNumber;
	public Account.DisplayType displayType;
	/**
	 * When non-null the fragment shows search results: onCreateView passes this to the view model
	 * instead of the account id, and onCreateOptionsMenu adds no account menu.
	 */
	public SearchForm searchForm;
	/**
	 * Filled with getBoolean, so a missing argument gives false; it decides where the Up button
	 * leads in onOptionsItemSelected.
	 */
	public Boolean navigateToLastScreen;

	public ActivityResultLauncher<Intent> resultLauncher;

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Scoped to this fragment, so the same instance comes back after a configuration change
		// and the loaded statements survive it.
		this.viewModel = new ViewModelProvider(this).get(StatementListViewModel.class);

		// getArguments() must be non-null here or this line throws; a missing key gives a null
		// account number, which later trims to a null account id.
		String accountNumber = getArguments().getString("accountNumber");
		this.accountNumber = accountNumber;
		displayType = Account.DisplayType.Companion.getByCode(getArguments().getString("displayType"));
		searchForm = Parcels.unwrap(getArguments().getParcelable("searchMode"));
		navigateToLastScreen = getArguments().getBoolean("navigateToLastScreen");

        // AndroidX accepts registerForActivityResult only while the fragment is being created, so
        // it is done here and not from a click handler.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new StatementsClickHandler(this)
        );

		// Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
		// invoked.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		this.binding = DataBindingUtil.inflate(inflater, R.layout.account_fragment, container, false);

		this.binding.setVariable(BR.viewModel, this.viewModel);

		// Only one source is set: a search form wins and accountId is left alone; otherwise the
		// number is trimmed, so "  123 " becomes "123" and a blank or missing number becomes null.
		if (this.searchForm != null) {
			((StatementListViewModel) this.viewModel).searchForm = this.searchForm;
		} else {
			((StatementListViewModel) this.viewModel).accountId = org.apache.commons.lang3.StringUtils.trimToNull(this.accountNumber);
		}

		return this.binding.getRoot();
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter has
		// items, so a position saved before rotation is applied once statements arrive.
		// accountAdapter must already be assigned, because it is dereferenced here.
		this.accountAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);

		//Observe the statement list
		((StatementListViewModel) this.viewModel).statementsLive.observe(this.getViewLifecycleOwner(), new at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver(this, 2));

		this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

		final SectionDividerItemDecoration decoration = new SectionDividerItemDecoration(this.getContext());
		decoration.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.listitem_divider));
		// Starts the login screen with origin UPGRADE under request code 1; onActivityResult
		// matches that code to reload the list.
		this.binding.addButton.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), at.melnemex.mbanking.activities.SecureLoginActivity.class).putExtra("ORIGIN", "UPGRADE"), 1));
		this.binding.recyclerView.addItemDecoration(decoration);
		this.binding.recyclerView.setAdapter(this.accountAdapter);
		this.binding.recyclerView.addOnScrollListener(new PaginationScrollListener(this));
        // Row clicks go to a separate StatementsClickHandler instance from the one registered as
        // the launcher callback in onCreate.
        this.accountAdapter.clickListener = new StatementsClickHandler(this);
	}

	/**
	 * Loads with false on every resume, including the first display and each return from another
	 * screen; only the upgrade result below passes true.
	 */
	@Override
	public void onResume() {
		super.onResume();

		((StatementListViewModel) this.viewModel).loadStatements(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 1: request code 1 is the add button's login screen, and result code 1
		// is Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so a plain successful finish does not
		// reload.
		if (requestCode == 1 && resultCode == 1) {
			((StatementListViewModel) this.viewModel).loadStatements(true);
		}
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// This requires sessionService to be a SessionManager, or the cast throws. The account
		// menu appears only for a logged-in user viewing an ACCOUNT display type, never for search
		// results.
		if (this.sessionService.isLoggedIn() && searchForm == null) {
			if (this.displayType != null && this.displayType == Account.DisplayType.ACCOUNT) {
				// Clearing first drops any items already in this menu, so only the account menu's
				// entries remain.
				menu.clear();
				inflater.inflate(R.menu.account_menu, menu);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
		int id = item.getItemId();
		// The Up arrow either just closes the activity, returning to the screen below it, or opens
		// the financial overview through DrawerRouter before closing this one.
		if (id == android.R.id.home) {
			if (navigateToLastScreen) {
				requireActivity().finish();
			} else {
				DrawerRouter.openScreen(requireActivity(), "Financial Overview Screen", DrawerItemIdentifier.FinancialOverview.INSTANCE, true);
				requireActivity().finish();
			}
			return true;
		} else if (id == R.id.menu_search) {
			final Intent intent = new Intent(getActivity(), StatementSearchActivity.class);
			// All arguments, including accountNumber, displayType and searchMode, are copied so
			// the search screen starts with the same account context.
			intent.putExtras(getArguments());
			startActivity(intent);
			return true;
		} else {
			// Other items fall through to the default handling, which returns false so the
			// activity can process them.
			return super.onOptionsItemSelected(item);
		}
	}
}
