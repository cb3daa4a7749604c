/*
 * Starts an address search when the search action is pressed in the finder fragment's search
 * field. It hides the keyboard, then runs an AddressSearchTask with the fragment's geocoder, the
 * map's current location and the field's text.
 */
package at.melnemex.mbanking.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class FinderSearchActionListener implements TextView.OnEditorActionListener {
    public final FinderFragment finderFragment;

    public FinderSearchActionListener(FinderFragment finderFragment) {
        this.finderFragment = finderFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes it, while any other action
        // returns false and gets default handling.
        if (actionId == 3) {
            InputMethodManager imm = (InputMethodManager) this.finderFragment.getActivity().getSystemService("input_method");
            imm.hideSoftInputFromWindow(this.finderFragment.searchField.getWindowToken(), 0);
            new AddressSearchTask(this.finderFragment, this.finderFragment.geocoder, this.finderFragment.map.getMyLocation()).execute(new String[]{this.finderFragment.searchField.getText().toString()});
            result = true;
        }

        return result;
    }
}
