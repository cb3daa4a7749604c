/*
 * Maps a dialog's primary and secondary actions onto an account-selection fragment, with caseId
 * picking the behaviour. Id 0 deletes through the fragment's view model on primary and ignores
 * secondary. Any other id opens AdviserActivity and then finishes the current activity on primary,
 * and just finishes it on secondary.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;

import at.melnemex.mbanking.activities.AdviserActivity;

public final class AdviserDialogListener implements ActionCallbacks {
    public final int caseId;
    public final AccountSelectionBaseFragment owner;

    public AdviserDialogListener(AccountSelectionBaseFragment accountSelectionBaseFragment, int i) {
        this.caseId = i;
        this.owner = accountSelectionBaseFragment;
    }

    private void noOp() {}

    @Override
    public final void onPrimaryAction() {
        switch (caseId) {
            case 0:
                owner.viewModel.delete();
                break;
            default:
                Intent intent = new Intent(owner.requireActivity(), AdviserActivity.class);
                owner.requireActivity().startActivity(intent);
                owner.requireActivity().finish();
                break;
        }
    }

    @Override
    public final void onSecondaryAction() {
        switch (caseId) {
            case 0:
                break;
            default:
                owner.requireActivity().finish();
                break;
        }
    }
}
