/*
 * Binds a push-alert list row that shows an account with its balance and its lower and upper
 * limits. The public constructor has mapBindings collect fifteen slots, with sViewsWithIds placing
 * the fourteen id-bearing views at slots 1 to 14 and the root at slot 0. The private constructor
 * then hands eleven of them to the superclass in its parameter order. No variables are bound, so
 * mDirtyFlags only tracks the first pass: invalidateAll sets it to 0x1 and executeBindings clears
 * it.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;

import at.melnemex.mbanking.R;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

public final class ListitemPushAlertAccountBalanceBindingImpl extends at.melnemex.mbanking.databinding.AccountBalanceBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flag
    public long mDirtyFlags;

    static {
        // These slot numbers must match the indices read in the private constructor; changing one
        // side alone passes the wrong view.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.amount_container, 3);
        sViewsWithIds.put(R.id.accountImg, 4);
        sViewsWithIds.put(R.id.accountName, 5);
        sViewsWithIds.put(R.id.amountBalance, 6);
        sViewsWithIds.put(R.id.accountOwner, 7);
        sViewsWithIds.put(R.id.accountNumber, 8);
        sViewsWithIds.put(R.id.icon_container, 9);
        sViewsWithIds.put(R.id.arrowImg, 10);
        sViewsWithIds.put(R.id.lowerLabel, 11);
        sViewsWithIds.put(R.id.lower_limit, 12);
        sViewsWithIds.put(R.id.upperLabel, 13);
        sViewsWithIds.put(R.id.upper_limit, 14);
    }

    public ListitemPushAlertAccountBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, android.widget.ImageView accountImg,
            android.widget.TextView accountName, android.widget.TextView amountBalance, android.widget.TextView accountOwner,
            android.widget.TextView accountNumber, android.widget.TextView lowerLabel, android.widget.TextView lowerLimit,
            android.widget.TextView upperLabel, android.widget.TextView upperLimit, android.widget.TextView arrowImg, View categoryColor
    ) {
        super(bindingComponent, root, accountImg, accountName, amountBalance, accountOwner, accountNumber, lowerLabel, lowerLimit, upperLabel, upperLimit, arrowImg, categoryColor
        );
    }

    /** The generated entry point (DataBinderMapperImpl case 99): maps listitem_push_alert_account_balance's 15 slots. */
    public ListitemPushAlertAccountBalanceBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 15 is one more than the highest slot, 14, so index 0 is free for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ListitemPushAlertAccountBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. For example, arrowImg is read from slot 10 but
        // passed tenth, after the limit views from slots 11 to 14. categoryColor is the view
        // mapped from R.id.line at slot 2.
        this(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[10], (View) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the root tag is set, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Non-zero keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so field changes never mark this row dirty.
        return false;
    }
}
