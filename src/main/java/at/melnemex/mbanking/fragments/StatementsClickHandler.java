/*
 * Opens the detail screen for a tapped statement and handles its result. When the detail screen
 * reports a changed PFM category, the flag is passed on as the hosting activity's own result, and
 * the view model is marked as fetching.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import at.melnemex.mbanking.activities.StatementDetailActivity;
import at.melnemex.mbanking.adapters.StatementClickListener;
import at.melnemex.mbanking.models.Statement;
import at.melnemex.mbanking.viewmodel.StatementListViewModel;

import org.parceler.Parcels;
import org.slf4j.Logger;

public final class StatementsClickHandler implements StatementClickListener, ActivityResultCallback {
    public final AccountFragment fragment;

    public StatementsClickHandler(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override // at.melnemex.mbanking.adapters.StatementClickListener
    public void onStatementClicked(Statement stmt) {
        Logger logger = AccountFragment.LOGGER;
        AccountFragment accountFragment = this.fragment;
        accountFragment.getClass();
        Intent intent = new Intent(accountFragment.getContext(), StatementDetailActivity.class);
        // The account number and the Parceler-wrapped statement are the extras the detail activity
        // receives; the launch goes through the fragment's resultLauncher.
        intent.putExtra("accountNumber", accountFragment.accountNumber);
        intent.putExtra("statement", Parcels.wrap(stmt));
        accountFragment.resultLauncher.launch(intent);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Logger logger = AccountFragment.LOGGER;
        AccountFragment accountFragment = this.fragment;
        accountFragment.getClass();
        // -1 is RESULT_OK. All three conditions must hold, and a missing extra counts as false.
        if (result.getResultCode() == -1 && result.getData() != null && result.getData().getBooleanExtra("pfm_category_changed", false)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("pfm_category_changed", true);
            // Forwarding the flag as RESULT_OK lets the caller of the hosting activity see the
            // change too.
            accountFragment.requireActivity().setResult(-1, resultIntent);
            ((StatementListViewModel) accountFragment.viewModel).isFetching = Boolean.TRUE;
        }
    }
}
