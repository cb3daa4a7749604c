/*
 * Receives the outcome of loading accounts for TransferStateActivity, with mode choosing how the
 * result is read. Mode 0 takes the account list and keeps regular accounts that pass
 * AccountService.filterAccounts, plus every electronic cash account. It then either shows a
 * blocking dialog when none remain, or builds the pager adapter, picks the start page and wires
 * pager and tabs together. Any other mode takes a Throwable, hides the progress bar, shows an
 * error toast and finishes the activity.
 */
package at.melnemex.mbanking.activities;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.MessageDialogFragment;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.services.account.AccountService;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class TransferStateResultConsumer implements Consumer {
   public final int mode;
   public final TransferStateActivity activity;

   public TransferStateResultConsumer(TransferStateActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void accept(Object result) {
      TransferStateActivity activity = this.activity;
      switch (this.mode) {
         case 0: {
            List accounts = (List)result;
            int defaultState = TransferStateActivity.DEFAULT_STATE;
            ArrayList regularAccounts = new ArrayList();
            ArrayList cashAccounts = new ArrayList();

            for (Account account : (List<Account>)accounts) {
               // Accounts flagged as electronic cash are cast to ElectronicCashAccount and bypass
               // filterAccounts entirely.
               if (account.getElectronicCashAccount()) {
                  cashAccounts.add((ElectronicCashAccount)account);
               } else {
                  regularAccounts.add(account);
               }
            }

            activity.progressBar.setVisibility(View.GONE);
            ArrayList displayedAccounts = new ArrayList();
            AccountService accountService = (AccountService)activity.accountManager;
            Account.DisplayType displayType = Account.DisplayType.ACCOUNT;
            // Filtered regular accounts come first and cash accounts after. For example, three
            // regular accounts of which the filter keeps one, plus two cash accounts, give three
            // pages with the regular one at index 0.
            displayedAccounts.addAll(accountService.filterAccounts(regularAccounts, null, null, false, false, false, false, displayType, true, true, false));
            displayedAccounts.addAll(cashAccounts);
            if (displayedAccounts.size() == 0) {
               MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(null,
                     activity.getString(R.string.alert_transfer_not_possible_description),
                     activity.getString(R.string.alert_transfer_not_possible_button), null);
               // Non-cancelable, so the dialog ends only through its button, handled by
               // NavigationActionHandler; the pager is left without an adapter.
               dialog.setCancelable(false);
               dialog.listener = new NavigationActionHandler(activity, 1);
               dialog.show(activity.getSupportFragmentManager(), "b1");
            } else {
               activity.pagerAdapter = new TransferAccountPagerAdapter(activity, activity, displayedAccounts, accounts);
               // The intent's start account is applied only while pendingRestore is false; a match
               // sets it, so a later delivery keeps the current position instead of jumping back.
               if (activity.getIntent().hasExtra("startAccount") && !activity.pendingRestore) {
                  String startAccount = activity.getIntent().getStringExtra("startAccount");
                  org.slf4j.Logger logger = activity.logger;
                  if (startAccount != null) {
                     for (int index = 0; index < displayedAccounts.size(); ++index) {
                        // The first display index whose account identifier equals startAccount
                        // wins; with no match currentPosition keeps its previous value.
                        if (startAccount.equals(((Account)displayedAccounts.get(index)).getAccountIdentifier())) {
                           activity.currentPosition = index;
                           activity.pendingRestore = true;
                           break;
                        }
                     }

                     if (!activity.pendingRestore) {
                        logger.getClass();
                     }
                  } else {
                     logger.getClass();
                  }
               }

               activity.viewPager.setAdapter(activity.pagerAdapter);
               activity.swipeTabsView.setAdapter(activity.pagerAdapter);
               activity.swipeTabsView.setViewPager2(activity.viewPager);
               // Passing false jumps straight to the page without a smooth scroll.
               activity.viewPager.setCurrentItem(activity.currentPosition, false);
               activity.swipeTabsView.selectTab(activity.currentPosition);
            }
            return;
         }
         default: {
            Throwable error = (Throwable)result;
            activity.progressBar.setVisibility(View.GONE);
            Context applicationContext = activity.getApplicationContext();
            String message = activity.getString(R.string.alert_generic_unknown_error);
            int errorStyle = R.style.stylabletoast_error;
            io.github.muddz.styleabletoast.StyleableToast.makeText(applicationContext, message, Toast.LENGTH_LONG, errorStyle).show();
            activity.finish();
            error.getMessage();
            activity.logger.getClass();
            return;
         }
      }
   }
}
