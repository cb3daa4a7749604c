// Stand-in for MPAndroidChart's IndexAxisValueFormatter (MPAndroidChart v3.1.0, served only from
// JitPack): the label at a value's rounded index, or "" outside the list.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values != null ? new ArrayList<>(values) : new ArrayList<String>();
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.size() || index != (int) value) {
            return "";
        }
        return mValues.get(index);
    }
}
