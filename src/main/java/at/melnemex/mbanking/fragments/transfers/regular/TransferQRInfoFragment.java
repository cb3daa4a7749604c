/*
 * Info screen whose single button opens the QR scanner in place of the current activity.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;

public class TransferQRInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's layout parameters are not applied.
        contentView = (ViewGroup) inflater.inflate(R.layout.qr_info_fragment, null);
        Button start = (Button) contentView.findViewById(R.id.qrScanStart);
        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the scanner, and
        // finishing right after lets the scanner answer the original caller.
        start.setOnClickListener(v -> { startActivity(new android.content.Intent(getActivity(), at.melnemex.mbanking.activities.QrScannerActivity.class).addFlags(android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT)); getActivity().finish(); });
        return contentView;
    }

    public ViewGroup contentView;
}
