/*
 * Observer that casts each value to Result2 and reads StandingOrderListActivity.DEFAULT_POSITION,
 * using neither further.
 */
package at.melnemex.mbanking.activities;

import androidx.lifecycle.Observer;

import at.melnemex.mbanking.viewmodel.common.Result2;

public final class StandingOrderObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Result2 result = (Result2) obj;
        int defaultPosition = StandingOrderListActivity.DEFAULT_POSITION;
        result.getClass();
    }
}
