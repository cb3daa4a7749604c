/*
 * Result screen shown after a SEPA transfer. It sets its layout, then restyles the positive and
 * negative buttons inherited from SharedTransferListHiltBase. onFormRefresh() starts
 * TransferActivity in SEPA mode and closes the current activity.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;

public class SepaSubmitFragment extends SharedTransferListHiltBase {
    @Override
    public final void onFormRefresh() {
        // Redirects to a new but empty sepa transfer form
        Intent intent = new Intent(getContext(), TransferActivity.class);
        // Tags the intent with TRANSFER_MODE set to SEPA; SelfSubmitFragment uses SELF in the same
        // place.
        intent.putExtra("TRANSFER_MODE", "SEPA");
        startActivity(intent);
        // Finishing the current activity takes this result screen off the back stack, so Back from
        // the new form does not return here.
        getActivity().finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate() and before onCreateView() runs in the lifecycle.
        layoutResId = R.layout.sepa_submit_fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Styling must follow super.onCreateView() so the buttons exist. In the alternative
        // flavor, the accent colour replaces textcolor_dark on the positive text and corporate on
        // the negative background, while the negative text always uses backgroundColor.
        this.getPositiveButton().setText(R.string.sepa_btn_new_sepa);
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
