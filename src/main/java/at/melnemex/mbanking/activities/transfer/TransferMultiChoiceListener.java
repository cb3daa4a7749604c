package at.melnemex.mbanking.activities.transfer;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Helper class to handle click on different objects in popups of the fragment.
 */
public final class TransferMultiChoiceListener implements android.content.DialogInterface.OnMultiChoiceClickListener {
    /**
     * The caller's list is stored by reference and changed in place as boxes toggle.
     */
    public final ArrayList selected;
    public final StandingOrderMonthHolder data;

    public TransferMultiChoiceListener(final ArrayList selected, final StandingOrderMonthHolder data) {
        this.selected = selected;
        this.data = data;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
        if (isChecked) {
            // add does not check for duplicates, and remove drops only the first equal entry.
            this.selected.add(this.data.months[which]);
        } else {
            // Else, if the item is already in the array, remove it
            this.selected.remove(this.data.months[which]);
        }
    }
}
