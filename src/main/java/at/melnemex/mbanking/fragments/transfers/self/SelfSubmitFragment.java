/*
 * Result screen shown after a self transfer. It sets its layout and restyles the inherited
 * positive and negative buttons. onFormRefresh() replaces the current activity with
 * TransferActivity in SELF mode.
 */
package at.melnemex.mbanking.fragments.transfers.self;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;

public class SelfSubmitFragment extends HiltSelfTransferSubmitBase {

    @Override
    public final void onFormRefresh() {
        // Redirects to a new but empty self transfer form
        Intent intent = new Intent(getContext(), TransferActivity.class);
        // SELF here plays the role that SEPA plays in SepaSubmitFragment.
        intent.putExtra("TRANSFER_MODE", "SELF");
        startActivity(intent);
        // Finishing the host activity keeps Back on the new form from returning to this result.
        getActivity().finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate() and before onCreateView() runs in the lifecycle.
        layoutResId = R.layout.selftransfer_submit_fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // This runs after super.onCreateView() so the buttons exist. The alternative flavor swaps
        // textcolor_dark and corporate for the accent colour, while the negative text always uses
        // backgroundColor.
        this.getPositiveButton().setText(R.string.selftransfer_btn_new_selftransfer);
        this.getPositiveButton().setBackgroundColor(getContext().getResources().getColor(R.color.mat_button_secondary_background_enabled));
        this.getPositiveButton().setTextColor(ThemeAndFlavorResolver.isAlternativeFlavor(requireContext())
                ? ContextCompat.getColor(requireContext(), R.color.accent)
                : getContext().getResources().getColor(R.color.textcolor_dark));
        this.getNegativeButton().setBackgroundColor(ThemeAndFlavorResolver.isAlternativeFlavor(requireContext())
                ? ContextCompat.getColor(requireContext(), R.color.accent)
                : getContext().getResources().getColor(R.color.corporate));
        this.getNegativeButton().setTextColor(getContext().getResources().getColor(R.color.backgroundColor));

        return v;
    }

}
