package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Hides the on screen keyboard when its search action is triggered.
 */
public final class FinderListSearchActionListener implements TextView.OnEditorActionListener {

	public final FinderListFragment finder;

	/**
	 * @param finderListFragment the fragment this listener should be bound to
	 */
	public FinderListSearchActionListener(FinderListFragment finderListFragment) {
		this.finder = finderListFragment;
	}

	@Override
	public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent keyEvent) {
		boolean handled = false;
		// Only the search action is consumed. Other actions return false, so the editor keeps its
		// default handling.
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			final InputMethodManager imm = (InputMethodManager) finder.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Needs searchText attached to a window, since its token selects the keyboard to hide.
			imm.hideSoftInputFromWindow(finder.searchText.getWindowToken(), 0);
			handled = true;
			break;
		default:
			// do nothing
			break;
		}
		return handled;
	}
}
