/*
 * Click handler for the authorization device detail buttons that opens a MessageDialogFragment
 * chosen by actionId. Id 0 asks to confirm deletion and id 1 asks to confirm locking; both name
 * the fragment's device and pass the answer to AuthorizationDeviceActions with the same id. Any
 * other id shows a notice that deletion is not allowed.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

import at.melnemex.mbanking.R;

public final class ButtonClickListener implements View.OnClickListener {

    public final int actionId;
    public final AuthorizationDeviceDetailFragment fragment;

    public ButtonClickListener(AuthorizationDeviceDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId)
        {
            case 0:
            {
                // The device name fills the placeholder in the delete text, so the fragment's
                // device must be set before the click, or this throws NullPointerException.
                MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(
                        this.fragment.getString(R.string.authorizationdevice_delete_dialog_title),
                        this.fragment.getString(R.string.authorizationdevice_delete_dialog_text, this.fragment.device.name),
                        this.fragment.getString(R.string.authorizationdevice_delete_dialog_positive),
                        this.fragment.getString(R.string.authorizationdevice_delete_dialog_negative));
                dialog.listener = new AuthorizationDeviceActions(this.fragment, 0);
                dialog.show(this.fragment.getFragmentManager(), "deleteDialog");
                return;
            }
            case 1:
            {
                MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(
                        this.fragment.getString(R.string.authorizationdevice_lock_dialog_title),
                        this.fragment.getString(R.string.authorizationdevice_lock_dialog_text, this.fragment.device.name),
                        this.fragment.getString(R.string.authorizationdevice_lock_dialog_positive),
                        this.fragment.getString(R.string.authorizationdevice_lock_dialog_negative));
                // The listener gets id 1, so a positive answer runs the lock path of
                // AuthorizationDeviceActions.
                dialog.listener = new AuthorizationDeviceActions(this.fragment, 1);
                dialog.show(this.fragment.getFragmentManager(), "lockDialog");
                return;
            }
        }
        // Only ids other than 0 and 1 reach this point, because both cases return. Null is passed
        // as the negative label, and DefaultDialogListener with code 1 handles the answer.
        MessageDialogFragment dialog = MessageDialogFragment.newInstanceFromStrings(
                this.fragment.getString(R.string.authorizationdevice_deletion_not_allowed_dialog_title),
                this.fragment.getString(R.string.authorizationdevice_deletion_not_allowed_dialog_text),
                this.fragment.getString(R.string.authorizationdevice_deletion_not_allowed_dialog_positive),
                null);
        dialog.listener = new DefaultDialogListener(1);
        dialog.show(this.fragment.getFragmentManager(), "noDeleteDialog");
    }
}
