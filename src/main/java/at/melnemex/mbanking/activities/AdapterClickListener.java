/*
 * Handles clicks on list items, with the integer mode choosing both the branch and how the untyped
 * fields are cast. Modes 0 and 1 serve TransferAccountPagerAdapter: the category name and account
 * list locate the clicked Account. Mode 0 then opens TransferActivity in SEPA or SELF mode, and
 * mode 1 opens AccountActivity. Any other mode serves EboxMessageAdapter: it confirms the message
 * as accepted through the session manager's backend service and passes the outcome to
 * MessageReadConsumer or ErrorToastConsumer.
 */
package at.melnemex.mbanking.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.adapters.EboxMessageAdapter;
import at.melnemex.mbanking.adapters.ErrorToastConsumer;
import at.melnemex.mbanking.adapters.MessageReadConsumer;
import at.melnemex.mbanking.adapters.VisibilityAction;
import at.melnemex.mbanking.helpers.AccountCategory;
import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.EBoxMessageDetail;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.services.backend.model.requests.EBoxConfirmationType;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewholder.ItemViewHolder;

import java.util.List;

public final class AdapterClickListener implements View.OnClickListener {
   public final RecyclerView.Adapter adapter;
   /**
    * Holds a category name String in modes 0 and 1 and an EBoxMessageDetail in any other mode; a
    * mismatch fails with ClassCastException at the cast in onClick.
    */
   public final Object primary;
   /**
    * Holds a List of Account in modes 0 and 1 and the clicked row's ItemViewHolder otherwise.
    */
   public final Object secondary;
   /**
    * Index into the account list in modes 0 and 1; in the message mode it is only handed to
    * MessageReadConsumer.
    */
   public final int position;
   public final int mode;

   public AdapterClickListener(RecyclerView.Adapter adapter, Object primary, Object secondary, int position, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.primary = primary;
      this.secondary = secondary;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            TransferAccountPagerAdapter pagerAdapter = (TransferAccountPagerAdapter)this.adapter;
            AccountCategory accountCategory = AccountCategory.ACCOUNT;
            String categoryName = (String)this.primary;
            boolean isAccount = accountCategory.equals(AccountCategory.valueOf(categoryName));
            List accounts = (List)this.secondary;
            int accountIndex = this.position;
            Context context = pagerAdapter.activity2;
            // This check and the one below are separate ifs. ACCOUNT with a transferable account
            // starts a SEPA transfer, and SAVINGS_ACCOUNT with getSettlementCreditor true starts a
            // SELF transfer. For example, SAVINGS_ACCOUNT with that flag false, or any other
            // category, leaves the click without effect.
            if (isAccount && ((Account)accounts.get(accountIndex)).getTransferable()) {
               Intent intent = new Intent(context, TransferActivity.class);
               TransferData transferData = new TransferData();
               // Only the settlement account identifier is filled in; the data travels
               // Parceler-wrapped under TRANSFER_DATA next to the TRANSFER_MODE string.
               transferData.setSettlementAccount(((Account)accounts.get(accountIndex)).getAccountIdentifier());
               intent.putExtra("TRANSFER_MODE", "SEPA");
               intent.putExtra("TRANSFER_DATA", org.parceler.Parcels.wrap(transferData));
               context.startActivity(intent);
            }

            if (AccountCategory.SAVINGS_ACCOUNT.equals(AccountCategory.valueOf(categoryName)) && ((Account)accounts.get(accountIndex)).getSettlementCreditor()) {
               Intent intent = new Intent(context, TransferActivity.class);
               TransferData transferData = new TransferData();
               transferData.setSettlementAccount(((Account)accounts.get(accountIndex)).getAccountIdentifier());
               intent.putExtra("TRANSFER_MODE", "SELF");
               intent.putExtra("TRANSFER_DATA", org.parceler.Parcels.wrap(transferData));
               context.startActivity(intent);
            }
            return;
         }
         case 1: {
            TransferAccountPagerAdapter pagerAdapter = (TransferAccountPagerAdapter)this.adapter;
            AccountCategory accountCategory = AccountCategory.ACCOUNT;
            String categoryName = (String)this.primary;
            // Both ACCOUNT and SAVINGS_ACCOUNT open the account screen with no transferability
            // check; other categories do nothing.
            if (accountCategory.equals(AccountCategory.valueOf(categoryName)) || AccountCategory.SAVINGS_ACCOUNT.equals(AccountCategory.valueOf(categoryName))) {
               Intent intent = new Intent(pagerAdapter.activity2, AccountActivity.class);
               TransferData transferData = new TransferData();
               List accounts = (List)this.secondary;
               int accountIndex = this.position;
               transferData.setSettlementAccount(((Account)accounts.get(accountIndex)).getAccountIdentifier());
               // AccountActivity is keyed by the account number, not by the identifier used for
               // transfers.
               intent.putExtra("accountNumber", ((Account)accounts.get(accountIndex)).getNumber());
               intent.addFlags(335544320);
               pagerAdapter.activity2.startActivity(intent);
            }
            return;
         }
         default: {
            EboxMessageAdapter messageAdapter = (EboxMessageAdapter)this.adapter;
            SessionEntryPoint sessionEntryPoint = messageAdapter.sessionService;
            String uuid = ((EBoxMessageDetail)this.primary).getUuid();
            EBoxConfirmationType confirmationType = EBoxConfirmationType.ACCEPTED;
            // Session id, portal id and backend service are read from SessionManager, so the entry
            // point must be that class or the cast throws.
            SessionManager sessionManager = (SessionManager)sessionEntryPoint;
            String sessionId = sessionManager.session.sessionId;
            String code = confirmationType.getCode();
            String portalId = sessionManager.getPortalId();
            ItemViewHolder viewHolder = (ItemViewHolder)this.secondary;
            // The VisibilityAction with mode 1 runs when the call is subscribed and the one with
            // mode 0 after it ends, on success or error alike; success hands the row position and
            // view holder to MessageReadConsumer.
            sessionManager.backendService.confirmEboxMessage(sessionId, uuid, code, portalId)
                  .doAfterTerminate(new VisibilityAction(0, viewHolder))
                  .doOnSubscribe(new VisibilityAction(1, viewHolder))
                  .subscribe(new MessageReadConsumer(messageAdapter, this.position, viewHolder, 1), new ErrorToastConsumer(messageAdapter, 0));
            return;
         }
      }
   }
}
