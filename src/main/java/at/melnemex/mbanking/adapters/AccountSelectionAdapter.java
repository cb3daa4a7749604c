/*
 * Feeds account rows into an AdapterView, drawing each one through a recycled AccountSelectionView
 * and marking the row whose display number matches the number passed in the launching intent.
 * Other code assigns the accounts list after construction, and until then the adapter reports no
 * rows.
 */
package at.melnemex.mbanking.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.Account;

import java.util.ArrayList;

public final class AccountSelectionAdapter extends BaseAdapter {
    public final Activity activity;

    /**
     * Holds Account objects and stays null until other code assigns it; getItem and getView read
     * it without a null check.
     */
    public ArrayList accounts;

    public final String selectedAccountNumber;

    public AccountSelectionAdapter(Activity activity) {
        super();
        this.activity = activity;
        // Read once, at construction; the launching intent must carry extras, or getExtras()
        // returns null here.
        this.selectedAccountNumber = (String) activity.getIntent().getExtras().get("accountNumberSelection");
    }

    @Override
    public int getCount() {
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int index) {
        return (Account) accounts.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position itself is the id, so ids follow positions rather than accounts.
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        AccountSelectionHolder holder = null;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.account_selection_item, parent, false);

            holder = new AccountSelectionHolder();
            holder.accountSelection = view.findViewById(R.id.account);

            view.setTag(holder);
        } else {
            holder = (AccountSelectionHolder) view.getTag();
        }

        Account account = (Account) accounts.get(index);

        holder.accountSelection.setAccount(account);
        // Recomputed on every bind because a recycled view still carries the previous row's flag;
        // StringUtils.equalsIgnoreCase treats two nulls as equal and a single null as unequal.
        holder.accountSelection.setAccountSelected(org.apache.commons.lang3.StringUtils.equalsIgnoreCase(selectedAccountNumber, account.getAccountNumberDisplay()));
        holder.accountSelection.setAccountSelectionClickable(false);

        return view;
    }

}
