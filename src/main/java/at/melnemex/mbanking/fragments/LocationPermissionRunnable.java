/*
 * Shows a location-permission dialog for a FinderFragment, and the mode picks which one. Mode 0
 * asks whether to open the settings and passes the answer to a NavigationActionHandler in mode 7.
 * Any other mode shows a denial message that names the app and offers only an OK label. Both
 * dialogs use the tag PERMISSION.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.NavigationActionHandler;

public final class LocationPermissionRunnable implements Runnable {

	public final int mode;
	public final FinderFragment fragment;


	public LocationPermissionRunnable(final FinderFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}


	@Override
	public final void run() {
		switch (this.mode) {
		case 0:
			MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromResources(
					R.string.permission_alert_title, R.string.permission_request_alert_location_message,
					R.string.settings_yes, R.string.settings_no);
			dialog.listener = new NavigationActionHandler(this, 7);
			dialog.show(this.fragment.getFragmentManager(), "PERMISSION");
			break;
		default:
			// No listener is set, so closing this dialog triggers nothing further in this code.
			MessageDialogFragment.newInstanceFromStrings(
					this.fragment.getString(R.string.permission_alert_title),
					this.fragment.getString(R.string.permission_denied_alert_location_message,
							this.fragment.getString(R.string.app_name)),
					this.fragment.getString(R.string.alert_button_ok), null).show(this.fragment.getFragmentManager(),
							"PERMISSION");
		}
	}
}
