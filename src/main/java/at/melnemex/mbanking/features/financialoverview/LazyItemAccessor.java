/*
 * Reads items by index from the List held in a map entry's value, returning either an
 * AccountItem's hash code as its key or the item itself.
 */
package at.melnemex.mbanking.features.financialoverview;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LazyItemAccessor implements Function1 {
    public final int mode;
    public final Map.Entry entry;

    public LazyItemAccessor(Map.Entry entry, int i) {
        this.mode = i;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        // Mode 0 yields the item's key, the other modes yield the item itself.
        switch (mode) {
            case 0:
                // Equal AccountItems yield the same key; an index outside the list makes List.get
                // throw.
                return ((AccountItem) ((List) entry.getValue()).get(intValue)).hashCode();
            case 1:
                return ((List) entry.getValue()).get(intValue);
            default:
                return ((List) entry.getValue()).get(intValue);
        }
    }
}
