/*
 * Routes a click by the index fixed at construction: 0 calls onPrimaryClick, 1 calls
 * onSecondaryClick, and any other value calls neither.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public IndexedClickListener(int index) {
        super();
        this.index = index;
    }

    private final void onPrimaryClick(View v) {
    }

    private final void onSecondaryClick(View v) {
    }

    @Override
    public final void onClick(View v) {
        // The index is final, so one instance always takes the same branch.
        switch (index) {
            case 0:
                this.onPrimaryClick(v);
                break;
            case 1:
                this.onSecondaryClick(v);
                break;
            default:
        }
    }
}
