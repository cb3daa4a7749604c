/*
 * Screen logic for an account turnover push alert form with two amount inputs. onCreate creates an
 * AccountTurnoverSettingViewModel scoped to this fragment and starts loading accounts.
 * onCreateView inflates the data-binding layout, hands it that view model and attaches focus and
 * Enter-key listeners to each input. onAccountSelected then updates the account picker and the
 * decimal precision of both inputs, so it relies on onCreateView having set binding first.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.TransferFormBindingBase;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.viewmodel.BaseViewModel;
import at.melnemex.mbanking.viewmodel.AccountTurnoverSettingViewModel;

import org.slf4j.LoggerFactory;

public class AccountTurnoverPushAlertFragment extends HiltAmountInputFragmentBase {

    public TransferFormBindingBase binding;

    public final static int DEFAULT_INDEX = 0;

    static {
        LoggerFactory.getLogger(AccountTurnoverPushAlertFragment.class);
    }

    public AccountTurnoverPushAlertFragment() {
        super();
        this.injected2 = false;
    }

    @Override
    public final void onAccountSelected(Account selectedAccount) {
        // Whether the account picker stays clickable follows the view model's isTargetAllowed
        // value, cast to Boolean.
        binding.accountSelection.setAccountSelectionClickable((Boolean) ((BaseViewModel) viewModel).isTargetAllowed.get());
        binding.accountSelection.setAccount(selectedAccount);

        // Both inputs get the decimal digit count of the selected account's country, so either
        // field is entered with the same precision.
        binding.firstAmountInput.setNumberOfDecimalDigits(Country.findByCode(selectedAccount.getCountry()).getAmountDecimalDigits());
        binding.secondAmountInput.setNumberOfDecimalDigits(Country.findByCode(selectedAccount.getCountry()).getAmountDecimalDigits());
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, so a fragment recreated
        // after a configuration change gets the same instance back.
        viewModel = new ViewModelProvider(this).get(AccountTurnoverSettingViewModel.class);

        // Accounts load only on a fresh creation; when saved state exists the load is skipped.
        if (savedInstanceState == null)
            ((BaseViewModel) viewModel).loadAccounts();
    }



    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_turnover_push_alert, container, false);
        // Passes the view model from onCreate to the layout; the lifecycle runs onCreate first, so
        // it is already set here.
        binding.setVariable(16, viewModel);

        // Focus and key listeners for the two amount inputs.
        binding.firstAmountInput.setOnFocusChangeListener(new CurrencyFocusListener(this, 0));
        binding.secondAmountInput.setOnFocusChangeListener(new CurrencyFocusListener(this, 1));
        // The key listeners use the same 0 and 1 indexes as the focus listeners to tell the two
        // inputs apart.
        binding.firstAmountInput.setOnKeyListener(new EnterKeyListener(this, 0));
        binding.secondAmountInput.setOnKeyListener(new EnterKeyListener(this, 1));


        return binding.getRoot();
    }
}
