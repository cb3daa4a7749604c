/*
 * Handles a swipe on a row of the authorization-device list by either asking the user to confirm
 * deletion or refusing it. It reads the device list from the owning fragment's adapter. It writes
 * the swiped device, or null, into the fragment's view model as the pending deletion target. The
 * confirmation dialog reports to the fragment's shared callback, and the refusal dialog reports to
 * an AuthorizationDeleteCallback in mode 1.
 */
package at.melnemex.mbanking.fragments;

import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.adapters.OnItemSwipeListener;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.AuthorizationDeviceState;
import at.melnemex.mbanking.viewholder.HasRootView;

public final class AuthorizationDeviceDeleteHandler implements OnItemSwipeListener {

	
	public final AuthorizationDeviceListFragment	fragment;


	public AuthorizationDeviceDeleteHandler(final AuthorizationDeviceListFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
		// Swipes on view holders that do not implement HasRootView are ignored, and no dialog
		// appears.
		if(viewHolder instanceof HasRootView) {
			// A device may only be deleted while more than one unlocked device exists.
			boolean check = true;
			// A null list counts as having no unlocked devices, so deletion is refused.
			if(this.fragment.adapter.devices == null) {
				check = false;
			} else {
				int countUnlockedDevices = 0;
				for(AuthorizationDevice device : (java.util.List<AuthorizationDevice>) this.fragment.adapter.devices) {
					// Counting stops at the second unlocked device because two are enough. For
					// states UNLOCKED, other, UNLOCKED, the loop breaks on the third row with a
					// count of 2 and deletion is allowed; a list with one UNLOCKED row ends at 1
					// and is refused.
					if(AuthorizationDeviceState.UNLOCKED.equals(device.state) && ++countUnlockedDevices > 1) {
						break;
					}
				}
				if(countUnlockedDevices <= 1) {
					check = false;
				}
			}
			if(check) {

				final AuthorizationDevice selection = (AuthorizationDevice) this.fragment.adapter.devices.get(position);
				// Kept in the view model so the callback knows which device to delete once the
				// user confirms.
				this.fragment.viewModel.device = selection;

				MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(
						this.fragment.getString(R.string.authorizationdevice_delete_dialog_title),
						this.fragment.getString(R.string.authorizationdevice_delete_dialog_text, selection.name),
						this.fragment.getString(R.string.authorizationdevice_delete_dialog_positive),
						this.fragment.getString(R.string.authorizationdevice_delete_dialog_negative));
				dialog.listener = this.fragment.callback;
				dialog.show(this.fragment.getFragmentManager(), "quitterDialog");
			} else {
				// Cleared so that no earlier selection stays pending while deletion is refused.
				this.fragment.viewModel.device = null;
				MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(
						this.fragment.getString(R.string.authorizationdevice_deletion_not_allowed_dialog_title),
						this.fragment.getString(R.string.authorizationdevice_deletion_not_allowed_dialog_text),
						this.fragment.getString(R.string.authorizationdevice_deletion_not_allowed_dialog_positive), null);
				dialog.listener = new AuthorizationDeleteCallback(this.fragment, 1);
				dialog.show(this.fragment.getFragmentManager(), "noDeleteDialog");
			}
		}
	}
}
