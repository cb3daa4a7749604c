/*
 * Builds one page per account for a paged transfer-state view: each page is a
 * TransfersStateFragment given the account number, plus the card index for electronic cash
 * accounts. Each tab view gets left and right shortcuts chosen from the account's category,
 * transferability and details flag, and click listeners for copying the account number and for the
 * shortcuts, all tied to the tab's position.
 */
package at.melnemex.mbanking.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.adapters.AccountPagerAdapter;
import at.melnemex.mbanking.fragments.TransfersStateFragment;
import at.melnemex.mbanking.helpers.AccountCategory;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

import java.util.ArrayList;
import java.util.List;

public final class TransferAccountPagerAdapter extends AccountPagerAdapter {

    /**
     * Used as the Context for loading shortcut drawables and strings in createTabView.
     */
    public final TransferStateActivity activity2;
    /**
     * Second list, handed only to the copy and shortcut click listeners.
     */
    public final List accountList;

    public TransferAccountPagerAdapter (
            final TransferStateActivity activity,
            final FragmentActivity fragmentActivity,
            final ArrayList accountList,
            final List accountList2) {
        // The first list goes to the base adapter; pages and item count come from the inherited
        // accounts field.
        super(fragmentActivity, accountList);
        this.activity2 = activity;
        this.accountList = accountList2;
    }

    @Override
    public final Fragment createFragment(final int position) {
        final Account account = this.accounts.get(position);

        String accountNumber;

        // The cast below throws ClassCastException if an account flagged as electronic cash is not
        // an ElectronicCashAccount.
        if (account.getElectronicCashAccount()) {
            final String cardIndex;
            accountNumber = account.getNumber();
            cardIndex = ((ElectronicCashAccount) account).getCardIndex();

            final Bundle bundle = new Bundle();
            bundle.putString("ACCOUNT_NUMBER", accountNumber);
            // CARD_INDEX is omitted when null, so the fragment receives only ACCOUNT_NUMBER in
            // that case.
            if (cardIndex != null) {
                bundle.putString("CARD_INDEX", cardIndex);
            }
            final Fragment fragment = new TransfersStateFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            // Non-electronic-cash accounts get ACCOUNT_NUMBER alone.
            accountNumber = this.accounts.get(position).getNumber();

            final Bundle bundle = new Bundle();
            bundle.putString("ACCOUNT_NUMBER", accountNumber);
            final Fragment fragment = new TransfersStateFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    @Override
    public final int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public final View createTabView(int position,final ViewPager2SwipeTabsView parent) {
        final Context context = this.activity2;

        Account account = this.accounts.get(position);
        // A null category skips every shortcut setter below; a non-null one must match an
        // AccountCategory constant name or valueOf throws IllegalArgumentException.
        String category = this.categories.get(this.accounts.get(position).getCategory());

        if (category != null) {
            if (account.getTransferable()) {
                // Savings accounts get the self-transfer shortcut; every other transferable
                // category gets the SEPA transfer shortcut.
                if (AccountCategory.SAVINGS_ACCOUNT.equals(AccountCategory.valueOf(category)))
                {
                    setLeftIcon(ContextCompat.getDrawable(context, R.drawable.icon_selftransfer));
                    setLeftText(context.getString(R.string.navigation_ebanking_booktransfer));
                    setLeftVisible(true);
                }
                else
                {
                    setLeftIcon(ContextCompat.getDrawable(context, R.drawable.icon_transfer));
                    setLeftText(context.getString(R.string.navigation_ebanking_sepatransfer));
                    setLeftVisible(true);
                }
            }

            // Accounts with details get a turnover shortcut on the right.
            if (account.getDetails()) {
                setRightIcon(ContextCompat.getDrawable(context, R.drawable.icon_finance));
                setRightText(context.getString(R.string.accountaction_turnover));
                setRightVisible(true);
            }
        }

        // The shortcut setters run before the base class builds the tab view.
        final View result = super.createTabView(position, parent);

        final String fetchedCategory = this.categories.get(this.accounts.get(position).getCategory());

        // Variant 1 with the tab position and the second list; this listener is attached for every
        // tab, regardless of category.
        result.findViewById(R.id.buttonCopyAccountNumber).setOnClickListener(new AccountNumberCopyClickListener( this,this.accountList, position, 1));
        // Shortcut listeners are attached only with a known category, using variant 0 for left and
        // 1 for right.
        if (fetchedCategory != null)
        {
            result.findViewById(R.id.shortcutLeft).setOnClickListener(new AdapterClickListener(this, fetchedCategory,this.accountList, position, 0));
            result.findViewById(R.id.shortcutRight).setOnClickListener(new AdapterClickListener(this, fetchedCategory,this.accountList, position, 1));
        }
        return result;
    }

}
