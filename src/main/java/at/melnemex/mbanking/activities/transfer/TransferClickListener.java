/*
 * Click handler for the transfer fragment, where kind picks the action. Kind 0 opens PFM category
 * selection through the fragment's result launcher, kind 1 resets the form and refills it, and any
 * other value finishes the activity.
 */
package at.melnemex.mbanking.activities.transfer;

import android.content.Intent;
import android.view.View;

import at.melnemex.mbanking.activities.pfm.PfmCategorySelectionActivity;
import at.melnemex.mbanking.models.TransferData;

import org.parceler.Parcels;

/**
 * Helper class to handle click on different views in the fragment.
 */
public final class TransferClickListener implements android.view.View.OnClickListener {
    public final TransferNewFragment fragment;
    public final int kind;

    public TransferClickListener(final TransferNewFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            case 0:
                this.fragment.activityResultLauncher.launch(new Intent(this.fragment.requireContext(), PfmCategorySelectionActivity.class));
                break;
            case 1:
                TransferViewModel vm = this.fragment.viewModel;
                vm.getClass();
                // The form is reset first. If the fragment arguments hold a TransferData under
                // param2, it is unwrapped with Parceler and loaded back in; if there is none, the
                // form stays reset.
                vm.resetForm(true);
                TransferData data = (TransferData) Parcels.unwrap(this.fragment.getArguments().getParcelable("param2"));
                if (data != null) {
                    this.fragment.viewModel.loadTransfer(data);
                }
                break;
            default:
                fragment.requireActivity().finish();
                break;
        }
    }
}
