/*
 * Forwards a dialog button click to the listener that MessageDialogFragment.resolveListener finds
 * for the owner: index 0 calls onPrimaryAction and any other index calls onSecondaryAction. The
 * button argument passed by the dialog is not read, so the index fixed at construction alone
 * decides.
 */
package at.melnemex.mbanking.fragments;

import android.content.DialogInterface;

public final class MessageDialogButtonListener implements DialogInterface.OnClickListener {
    public final MessageDialogFragment owner;
    public final int index;

    public MessageDialogButtonListener(MessageDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (this.index) {
            case 0:
                MessageDialogFragment.resolveListener(this.owner).onPrimaryAction();
                break;
            default:
                MessageDialogFragment.resolveListener(this.owner).onSecondaryAction();
                break;
        }

    }
}
