/*
 * Shows one of two location-permission dialogs for MapFragment, chosen by the action code given at
 * construction. Code 0 asks the user to allow location access, with yes/no buttons whose answer
 * goes to a NavigationActionHandler; any other code tells the user that access was denied and
 * offers only an OK button.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.NavigationActionHandler;

public final class MapPermissionRunnable implements Runnable {

    public final int action;
    public final MapFragment fragment;

    public MapPermissionRunnable(MapFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override public void run() {
        switch (this.action) {
            // The request dialog's answer is routed to NavigationActionHandler with code 9.
            case 0: {
                    MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromResources(
                            R.string.permission_alert_title,
                            R.string.permission_request_alert_location_message,
                            R.string.settings_yes, R.string.settings_no);
                    dialog.listener = new NavigationActionHandler(fragment, 9);
                    // Shown under the tag "PERMISSION", the same tag used by the denied dialog
                    // below.
                    dialog.show(fragment.getFragmentManager(), "PERMISSION");
                    break;
                }
            // Every code other than 0 lands here; the message is formatted with the app name, and
            // the null second button leaves only OK.
            default: {
                    String title = fragment.getString(R.string.permission_alert_title);
                    String message = fragment.getString(R.string.permission_denied_alert_location_message,
                            fragment.getString(R.string.app_name));
                    MessageDialogFragment.newInstanceFromStrings(title, message,
                            fragment.getString(R.string.alert_button_ok), null)
                            .show(fragment.getFragmentManager(), "PERMISSION");
                    break;
                }
        }
    }
}
