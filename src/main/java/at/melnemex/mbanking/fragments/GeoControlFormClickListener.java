/*
 * Routes a click on the geo-control form by action code. Code 1 sets up the date pickers, while
 * code 0 and every other code replace the content with GeoControlInfoFragment.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

public final class GeoControlFormClickListener implements View.OnClickListener {
    public final int action;
    public final GeoControlFormFragment host;

    public GeoControlFormClickListener(GeoControlFormFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        GeoControlFormFragment geoControlFormFragment = this.host;
        switch (i) {
            case 0:
                geoControlFormFragment.replaceContentFragment(GeoControlInfoFragment.class);
                return;
            case 1:
                geoControlFormFragment.setupDatePickers();
                return;
            // The default branch repeats case 0, so unknown codes fall back to the info screen.
            default:
                geoControlFormFragment.replaceContentFragment(GeoControlInfoFragment.class);
                return;
        }
    }
}
