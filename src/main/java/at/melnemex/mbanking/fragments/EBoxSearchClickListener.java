/*
 * Handles the two buttons of the e-box search screen by index: 0 starts the result activity with a
 * filter built from the fragment's calendars and search text, and any other index resets the text
 * field and refreshes the date labels.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.view.View;

import org.parceler.Parcels;

import at.melnemex.mbanking.activities.EBoxSearchResultActivity;
import at.melnemex.mbanking.models.EBoxSearchFilter;

public final class EBoxSearchClickListener implements View.OnClickListener {
    public final int index;
    public final EBoxSearchFragment fragment;


    public EBoxSearchClickListener(EBoxSearchFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Intent intent = new Intent(fragment.getContext(), EBoxSearchResultActivity.class);
                EBoxSearchFilter filter = new EBoxSearchFilter();
                filter.setFromDate(fragment.startCalendar.getTime());
                filter.setToDate(fragment.endCalendar.getTime());
                filter.setText(fragment.binding.searchTextInput.getText().toString());
                // The filter is wrapped with Parceler under the key EBOX_FILTER, so the result
                // activity has to unwrap it from that key.
                intent.putExtra("EBOX_FILTER", Parcels.wrap(filter));
                fragment.startActivity(intent);
                break;
            default:
                // Only the search text is cleared here, and the calendars are left as they are.
                fragment.binding.searchTextInput.setText("");
                fragment.updateDateLabels();
                break;
        }
    }
}
