/*
 * Copies the identifier of the account at a fixed list position to the clipboard as plain text
 * labelled "Account number", then shows a long info-styled toast. The mode set at construction
 * decides which pager adapter the stored adapter is cast to, and so which activity supplies the
 * Context: mode 0 reads StandingOrderAccountPagerAdapter.activity, and any other value reads
 * TransferAccountPagerAdapter.activity2. Apart from that, both branches do the same work.
 */
package at.melnemex.mbanking.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import io.github.muddz.styleabletoast.StyleableToast;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * OnClickListener that copies an account number to the clipboard and shows a Toast.
 */
public final class AccountNumberCopyClickListener implements View.OnClickListener {
    /**
     * Must match the adapter's class: 0 for StandingOrderAccountPagerAdapter, anything else for
     * TransferAccountPagerAdapter; otherwise onClick fails with a ClassCastException.
     */
    public final int mode;
    public final FragmentStateAdapter adapter;            // adapter that created the card
    /**
     * Raw list whose element at position must be an Account; in mode 0 it must also be an
     * ArrayList, because onClick casts it to one.
     */
    public final List accounts;
    public final int position;                           // this card's position

    public AccountNumberCopyClickListener(FragmentStateAdapter adapter, List accounts, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.accounts = accounts;
        this.position = position;
    }

    @Override public final void onClick(View v) {
        int p = position;
        List accountList = accounts;
        FragmentStateAdapter ad = adapter;

        if (mode == 0) {
            StandingOrderAccountPagerAdapter adp = (StandingOrderAccountPagerAdapter) ad;
            // The index is read when the button is tapped, not when the listener is made, so the
            // list must still hold an Account at that position at tap time.
            final String iban = ((Account) ((ArrayList) accountList).get(p)).getAccountIdentifier();
            int DEFAULT_POSITION = StandingOrderListActivity.DEFAULT_POSITION;

            Context ctx = adp.activity;

            ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("Account number", iban));

            StyleableToast.makeText(ctx.getApplicationContext(), ctx.getString(R.string.alert_copyiban_description), Toast.LENGTH_LONG, R.style.stylabletoast_info).show();
            return;
        }

        // any other mode
        int slot = p;
        List items = accountList;
        FragmentStateAdapter host = ad;
        TransferAccountPagerAdapter numberAdapter = (TransferAccountPagerAdapter) host;
        Context context = numberAdapter.activity2;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String accountNumber = ((Account) items.get(slot)).getAccountIdentifier();
        ClipData clip = ClipData.newPlainText("Account number", accountNumber);

        clipboard.setPrimaryClip(clip);

        Context applicationContext = context.getApplicationContext();
        String copied = context.getString(R.string.alert_copyiban_description);
        StyleableToast.makeText(
                applicationContext,
                copied,
                Toast.LENGTH_LONG,
                R.style.stylabletoast_info
        ).show();
    }
}
