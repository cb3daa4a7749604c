/*
 * Builds, once when the class loads, a table from small integer keys to property names, so code
 * holding a key can read its name with keyNames.get(key).
 */
package at.melnemex.mbanking;

import android.util.SparseArray;

public abstract class BindingKeyNames {
    public static final SparseArray keyNames;

    static {
        // A capacity of 17 matches keys 0 to 16. Any other key, for example 17 or -1, makes
        // SparseArray.get return null rather than throw.
        SparseArray intKeyNameMap = new SparseArray<>(17);
        keyNames = intKeyNameMap;
        intKeyNameMap.put(0, "_all");
        intKeyNameMap.put(1, "accountName");
        intKeyNameMap.put(2, "accountNumber");
        intKeyNameMap.put(3, "accountOwner");
        intKeyNameMap.put(4, "amountBalance");
        intKeyNameMap.put(5, "amountColor");
        intKeyNameMap.put(6, "availableAmount");
        intKeyNameMap.put(7, "fragment");
        intKeyNameMap.put(8, "icon");
        intKeyNameMap.put(9, "lineColor");
        intKeyNameMap.put(10, "loading");
        intKeyNameMap.put(11, "negativeText");
        intKeyNameMap.put(12, "positiveText");
        intKeyNameMap.put(13, "showArrow");
        intKeyNameMap.put(14, "showCheckmark");
        intKeyNameMap.put(15, "showIcon");
        intKeyNameMap.put(16, "viewModel");
    }
}
