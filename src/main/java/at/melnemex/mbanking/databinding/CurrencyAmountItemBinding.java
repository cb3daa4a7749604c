/*
 * Binds a currency list item that has no variables or observed fields. It maps eight views from
 * the root relative layout, passes six of them to the superclass, and keeps a dirty flag that
 * invalidation sets to 1 and each bind pass clears.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.RelativeLayout;

public final class CurrencyAmountItemBinding extends AbstractCurrencyAmountBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_flag, 1);
        sViewsWithIds.put(R.id.tv_currency, 2);
        sViewsWithIds.put(R.id.rl_amount, 3);
        sViewsWithIds.put(R.id.et_amount, 4);
        sViewsWithIds.put(R.id.tv_currencysymbol, 5);
        sViewsWithIds.put(R.id.tv_currencyname, 6);
        sViewsWithIds.put(R.id.ib_grab, 7);
    }

    public CurrencyAmountItemBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, final EditText amountInput, final ImageView flagImage, final ImageView itemGrabHandle, final TextView transactionCurrencyInfoCode, final TextView transactionCurrencyInfoSymbol, final TextView transactionCurrencyInfoName) {
        super(dataBindingComponent, view, amountInput, flagImage, itemGrabHandle, transactionCurrencyInfoCode, transactionCurrencyInfoSymbol, transactionCurrencyInfoName);
    }

    /** The generated entry point (DataBinderMapperImpl case 30): maps currencyconverterfavorites_listitem's 8 slots. */
    public CurrencyAmountItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CurrencyAmountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the amount field, slot 1 the flag, slot 7 the grab handle, and slots 2, 5 and
        // 6 the code, symbol and name texts. Slot 3 (rl_amount) is mapped but not passed on.
        this(bindingComponent, root, (EditText) bindings[4], (ImageView) bindings[1], (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable slots are registered, so only invalidateAll marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // No variable is kept; every id is reported as set.
        return true;
    }
}
