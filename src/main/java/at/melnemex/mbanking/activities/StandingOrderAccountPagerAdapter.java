/*
 * Feeds a ViewPager2 with one StandingOrderListFragment per account in the pager list, telling
 * each fragment through its arguments which account to show. It also builds each page's swipe tab
 * as an account card bound to an AccountItemViewModel, whose copy button uses
 * AccountNumberCopyClickListener in mode 0.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.adapters.FragmentListStateAdapter;
import at.melnemex.mbanking.databinding.AccountShortcutBinding;
import at.melnemex.mbanking.fragments.StandingOrderListFragment;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;
import at.melnemex.mbanking.viewmodel.AccountItemViewModel;

import java.util.ArrayList;

/**
 * Adapter for the account pager.
 */
public final class StandingOrderAccountPagerAdapter extends FragmentListStateAdapter implements at.melnemex.mbanking.fragments.SwipeTabsAdapter {

            public final StandingOrderListActivity activity;
            public final ArrayList accounts;

            /**
             * pagerAccounts becomes the base-class list that drives pages and cards, while
             * accounts is kept only for the copy button. The two lists must be index-aligned so
             * that the copied number belongs to the card shown.
             */
            public StandingOrderAccountPagerAdapter(final StandingOrderListActivity activity, FragmentActivity fragmentActivity, final ArrayList pagerAccounts, final ArrayList accounts) {
                super(fragmentActivity, pagerAccounts);
                this.activity = activity;
                this.accounts = accounts;
            }

            @Override
            public final View createTabView(int position, ViewPager2SwipeTabsView parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                AccountShortcutBinding binding = DataBindingUtil.inflate(inflater, R.layout.card_swipe_item, parent, false);
                AccountItemViewModel viewModel = new AccountItemViewModel(parent.getContext());
                binding.setViewModel(viewModel);
                viewModel.bindAccount((Account) list.get(position));
                View tabView = binding.getRoot();

                // Mode 0 makes the listener cast the adapter back to this class and use its
                // activity for the clipboard and the toast.
                tabView.findViewById(R.id.buttonCopyAccountNumber).setOnClickListener(new AccountNumberCopyClickListener(this, accounts, position, 0));
                return tabView;
            }

            @Override
            public final Fragment createFragment(int position) {
                StandingOrderListFragment fragment = new StandingOrderListFragment();
                Account account = (Account) list.get(position);
                int defaultPosition = StandingOrderListFragment.NO_INDEX;
                Bundle arguments = new Bundle();

                // Only the account number travels to the fragment, under the key ACCOUNT_NUMBER.
                arguments.putString("ACCOUNT_NUMBER", account.getNumber());
                fragment.setArguments(arguments);
                return fragment;
            }
        }
