/*
 * Presents a data-bound form for picking an account and entering two amounts, backed by an
 * AccountBalanceSettingViewModel held in the inherited viewModel field. Either onAttach overload
 * wraps the host context and then runs inject once. onCreate obtains the view model and requests
 * accounts, and onCreateView inflates the layout and installs focus and key listeners on both
 * amount fields. When an account is chosen, onAccountSelected pushes it into the selector and sets
 * both inputs' decimal precision from the account's country, so it needs the binding that
 * onCreateView creates.
 */
package at.melnemex.mbanking.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.AccountTransferFormBinding;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.viewmodel.AccountBalanceSettingViewModel;
import at.melnemex.mbanking.viewmodel.BaseViewModel;
import at.melnemex.mbanking.viewmodel.PushSettingsActions;

public class AccountBalancePushNotificationFragment extends AccountSelectionBaseFragment {

    /**
     * Null until the first attach; ensureComponentContext fills it once, and getContext returns it
     * from then on.
     */
    public android.content.ContextWrapper componentContext;

    /**
     * Holds whether Hilt's getContext fix is disabled; when true, getContext keeps returning the
     * wrapper even after the framework context is gone.
     */
    public boolean hasBaseContext;

    public AccountTransferFormBinding binding;

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity, as with a fragment reattached to a new host.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public final void inject() {
        // Both onAttach overloads call this, and the flag lets only the first call proceed.
        if (!injected) {
            injected = true;
            ((AccountBalancePushNotificationFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAccountSelected(Account selectedAccount) {
        binding.accountSelector.setAccountSelectionClickable((Boolean) ((BaseViewModel) viewModel).isSourceAllowed.get());
        binding.accountSelector.setAccount(selectedAccount);
        // Both inputs get the same digit count from the account's country; if
        // getAmountDecimalDigits returns 2, each field accepts two decimals.
        binding.amountInput.setNumberOfDecimalDigits(Country.findByCode(selectedAccount.getCountry())
                .getAmountDecimalDigits());
        binding.secondAmountInput.setNumberOfDecimalDigits(Country.findByCode(selectedAccount.getCountry())
                .getAmountDecimalDigits());
    }

    public final void ensureComponentContext() {
        // Created only once; later calls keep the first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the fix enabled: this returns null like a plain fragment instead of the
        // stale wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AccountBalanceSettingViewModel.class);
        // Accounts are requested only on first creation, not when the fragment is restored from
        // saved state.
        if(savedInstanceState == null) {
            ((BaseViewModel) viewModel).loadAccounts();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_balance_push_notification, container,
                false);
        binding.setVariable(16, viewModel);
        binding.amountInput.setOnFocusChangeListener(new AccountBalanceFocusListener(this, 0));
        binding.secondAmountInput.setOnFocusChangeListener(new AccountBalanceFocusListener(this, 1));
        // The indices are crossed relative to the focus listeners: the second field's key listener
        // gets 0 and the first field's gets 1.
        binding.secondAmountInput.setOnKeyListener(new MultiKeyListener(this, 0));
        binding.amountInput.setOnKeyListener(new MultiKeyListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment rather than the bare
        // inflater context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
