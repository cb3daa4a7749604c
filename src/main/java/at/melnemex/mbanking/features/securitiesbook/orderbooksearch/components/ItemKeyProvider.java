package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components;

import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.ui.component.DropDownItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Key for the list item at an index; kind 0 reads a drop-down item's id, any other kind a device's hash code
public final class ItemKeyProvider implements Function1 {
    /**
     * Must match the list's element type: 0 expects DropDownItem elements, anything else
     * AuthorizationDevice elements. A mismatch throws ClassCastException.
     */
    public final int kind;
    public final ArrayList list;

    public ItemKeyProvider(int kind, ArrayList list) {
        this.kind = kind;
        // The list is held by reference and read on each call. An index outside its current size
        // throws.
        this.list = list;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                int index = ((Integer) p1).intValue();
                return ((DropDownItem) this.list.get(index)).getId();
            default:
                int index2 = ((Integer) p1).intValue();
                // Keys come from hashCode, so two devices with equal hash codes produce the same
                // key.
                return Integer.valueOf(((AuthorizationDevice) this.list.get(index2)).hashCode());
        }
    }
}
