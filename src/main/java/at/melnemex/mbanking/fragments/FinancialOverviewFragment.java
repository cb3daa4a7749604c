/*
 * Shows the account groups from FinancialOverviewViewModelImpl in a RecyclerView whose adapter
 * list holds, for each group, a category header followed by its account rows. onCreate builds the
 * adapter and gives it the context and value formatter from the application component.
 * onCreateView wires the click listener and observes the groups, and the view model is refreshed
 * on every resume. Tapping an account that has details and is available opens DepotActivity or
 * AccountActivity; any other tap shows a snackbar.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.AccountActivity;
import at.melnemex.mbanking.activities.DepotActivity;
import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.AccountGroup;

import base.BaseFragment;

import com.google.android.material.snackbar.Snackbar;

import viewmodels.FinancialOverviewViewModel;
import viewmodels.FinancialOverviewViewModelImpl;

import resource.Resource;
import resource.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import jd.b;
import jd.c_2;

import components.FragmentComponent;

import di.ViewModelFactory;

import n.a;

import adapters.AccountItem;
import adapters.CategoryHeaderItem;
import adapters.FinancialOverviewAdapter;

import formatting.ValueFormatter;

import databinding.FinancialOverviewFragmentBinding;

public class FinancialOverviewFragment extends BaseFragment {
    public static final b LOG = c_2.c(FinancialOverviewFragment.class);
    public FinancialOverviewFragmentBinding binding;
    public ViewModelFactory viewModelFactory;
    public FinancialOverviewViewModel viewModel;

    public FinancialOverviewAdapter adapter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentComponent component;
        component = (FragmentComponent) getFragmentComponent();
        viewModelFactory = component.viewModelFactory();
        adapter = new FinancialOverviewAdapter();
        Context context = component.applicationComponent.context();
        a.n0(context, "Cannot return null from a non-@Nullable component method");
        adapter.context = context;
        ValueFormatter valueFormatter = component.applicationComponent.valueFormatter();
        a.n0(valueFormatter, "Cannot return null from a non-@Nullable component method");
        adapter.valueFormatter = valueFormatter;
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FinancialOverviewViewModelImpl.class);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.financial_overview_fragment, container, false);
        binding.setVariable(BR.viewModel, viewModel);
        // openAccount is handed to the adapter as its listener for account rows.
        adapter.listener = this::openAccount;
        viewModel.getAccountGroups().observe(getViewLifecycleOwner(), this::updateOverview);
        return binding.getRoot();
    }

    public void openAccount(AAccount account, List<String> accountGroupNumbers) {
        // A non-null display type, details and availability are all required; if any one is
        // missing, only the snackbar below is shown.
        if (account.getDisplayType() != null && account.isDetails() && account.isUnavailable() == false) {
            // Depot accounts open DepotActivity and every other display type opens
            // AccountActivity; both receive the same "accountNumber" and "accountGroupNumbers"
            // extras, the latter as a String array.
            if (account.getDisplayType() == AAccount.DisplayType.DEPOT) {
                String number = account.getNumber();
                String[] groupNumbers = (String[]) accountGroupNumbers.toArray(new String[accountGroupNumbers.size()]);
                Intent intent = new Intent(FinancialOverviewFragment.this.getActivity(), DepotActivity.class);
                intent.putExtra("accountNumber", number);
                intent.putExtra("accountGroupNumbers", groupNumbers);
                FinancialOverviewFragment.this.startActivity(intent);

            } else {
                String number = account.getNumber();
                String[] groupNumbers = (String[]) accountGroupNumbers.toArray(new String[accountGroupNumbers.size()]);
                Intent intent = new Intent(FinancialOverviewFragment.this.getActivity(), AccountActivity.class);
                intent.putExtra("accountNumber", number);
                intent.putExtra("accountGroupNumbers", groupNumbers);
                FinancialOverviewFragment.this.startActivity(intent);
            }
        } else {
            Snackbar.make(binding.getRoot(), R.string.account_no_details, Snackbar.LENGTH_LONG).show();
        }
        account.getAccountIdentifier();
    }

    public void updateOverview(final Resource data) {
        if (Status.SUCCESS.equals(data.status)) {
            // A TreeMap iterates in key order, so the groups appear sorted by their keys.
            TreeMap accountGroups = (TreeMap) data.data;
            // Both collections are cleared so that each new emission rebuilds the list instead of
            // appending to it.
            adapter.accountGroupNumbers.clear();
            adapter.items.clear();
            // One header per category, followed by its visible accounts
            for (AccountGroup group : (Collection<AccountGroup>) accountGroups.values()) {
                adapter.accountGroupNumbers.put(group.getCategory(), new ArrayList<>());
                CategoryHeaderItem header = new CategoryHeaderItem();
                // The header's name and colour come from the group's first account, so each group
                // needs at least one account; a null colour falls back to the transparent
                // "#00000000".
                header.name = ((AAccount) group.getAccounts().get(0)).getCategoryName();
                String categoryColor = ((AAccount) group.getAccounts().get(0)).getCategoryColor();
                if (categoryColor == null) {
                    categoryColor = "#00000000";
                }
                header.color = categoryColor;
                adapter.items.add(header);
                for (AAccount account : group.getAccounts()) {
                    // The number list takes only accounts that have details, are available and are
                    // not hidden, while rows include every available account that is not hidden.
                    // Example: accounts A with details, B without details and C hidden give rows A
                    // and B and the numbers [A]; tapping B shows the snackbar.
                    if (account.isDetails() && !account.isUnavailable() && !account.isHidden()) {
                        adapter.accountGroupNumbers.get(group.getCategory()).add(account.getNumber());
                    }
                    if (!account.isUnavailable() && !account.isHidden()) {
                        AccountItem accountItem = new AccountItem();
                        accountItem.account = account;
                        adapter.items.add(accountItem);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else if (Status.ERROR.equals(data.status)) {
            Snackbar.make(binding.getRoot(), R.string.alert_generic_unknown_error, Snackbar.LENGTH_LONG).show();
            FinancialOverviewFragment.this.getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is created in onCreateView, so the RecyclerView can only be set up once the
        // view exists.
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the overview, for example after returning from an
        // account or depot screen.
        viewModel.refresh();
    }
}
