/*
 * Binding for an electronic-cash card detail screen that binds no data. The public constructor
 * maps 25 slots (the root and 24 ids), hands thirteen of the located views to
 * CardInformationBaseBinding, tags the root and invalidates. The dirty flag has a single bit,
 * which invalidateAll sets and executeBindings clears. The only effect of a binding pass is
 * therefore that hasPendingBindings stops returning true.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;

import com.google.android.material.button.MaterialButton;
import android.widget.RelativeLayout;

public final class ElectroniccashDetailFragmentBindingImpl extends CardInformationBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Defaults to 0; the public constructor sets it to 1 through invalidateAll.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no change can make this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, although nothing is stored.
        return true;
    }
    static {
        // These numbers are the array indices read in the private constructor, so changing one
        // here also means changing the matching bindings[...] cast.
        viewIds.put(R.id.cardInformation, 1);
        viewIds.put(R.id.name_container, 2);
        viewIds.put(R.id.name_label, 3);
        viewIds.put(R.id.name_text, 4);
        viewIds.put(R.id.owner_container, 5);
        viewIds.put(R.id.owner_label, 6);
        viewIds.put(R.id.owner_text, 7);
        viewIds.put(R.id.cardnumber_container, 8);
        viewIds.put(R.id.cardnumber_label, 9);
        viewIds.put(R.id.cardnumber_text, 10);
        viewIds.put(R.id.iban_container, 11);
        viewIds.put(R.id.iban_label, 12);
        viewIds.put(R.id.iban_text, 13);
        viewIds.put(R.id.valid_container, 14);
        viewIds.put(R.id.valid_label, 15);
        viewIds.put(R.id.valid_text, 16);
        viewIds.put(R.id.state_container, 17);
        viewIds.put(R.id.state_label, 18);
        viewIds.put(R.id.state_text, 19);
        viewIds.put(R.id.cardServices, 20);
        viewIds.put(R.id.geocontrol_change_button, 21);
        viewIds.put(R.id.limit_change_button, 22);
        viewIds.put(R.id.card_lock_button, 23);
        viewIds.put(R.id.pin_reorder_button, 24);
    }

    /**
     * Stores the given views only; unlike the map-based path below, it neither tags the root nor
     * invalidates.
     */
    public ElectroniccashDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, com.google.android.material.button.MaterialButton cardLockButton, LinearLayout cardServices, TextView cardnumberLabel, TextView cardnumberText, com.google.android.material.button.MaterialButton geocontrolChangeButton, TextView ibanLabel, TextView ibanText, com.google.android.material.button.MaterialButton limitChangeButton, TextView nameLabel, TextView nameText, MaterialButton pinReorderButton, TextView ownerLabel, TextView ownerText) {
        super(bindingComponent, root, cardLockButton, cardServices, cardnumberLabel, cardnumberText, geocontrolChangeButton, ibanLabel, ibanText, limitChangeButton, nameLabel, nameText, pinReorderButton, ownerLabel, ownerText);
    }

    /** The generated entry point (DataBinderMapperImpl case 36): maps electroniccash_detail_fragment's 25 slots. */
    public ElectroniccashDetailFragmentBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 25 is the root slot plus the 24 ids registered above; a new id must raise this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIds));
    }

    private ElectroniccashDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 3, 4, 6 to 10, 12, 13 and 21 to 24 are handed on; slots 1, 2, 5, 11 and 14 to
        // 20 are located but not kept.
        this(bindingComponent, root, (MaterialButton) bindings[23], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (MaterialButton) bindings[21], (TextView) bindings[12], (TextView) bindings[13], (MaterialButton) bindings[22], (TextView) bindings[3], (TextView) bindings[4], (MaterialButton) bindings[24], (TextView) bindings[6], (TextView) bindings[7]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
