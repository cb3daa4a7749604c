/*
 * Runs one of three branch contact actions, picked by the index fixed at construction: 0 opens
 * directions to the branch coordinates in a map page, 1 opens the dialer with the branch phone
 * number, and any other value opens an email chooser addressed to the branch. Branch data is read
 * from the fragment when the click happens.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import at.melnemex.mbanking.R;

import java.util.Locale;

public final class BranchContactClickListener implements View.OnClickListener {
    public final int index;
    public final FinderBranchFragment fragment;


    public BranchContactClickListener(FinderBranchFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Locale.US keeps the dot as the decimal separator, so a latitude of 48.2 becomes
                // 48.200000, where a German locale would write 48,200000.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.format(Locale.US, "https://maps.google.at/maps?daddr=%f,%f", new Object[]{fragment.branch.getLat(), fragment.branch.getLng()}))));
                break;
            case 1:
                FinderBranchFragment branchFragment = this.fragment;
                // Only the first number is used, so the telephone array needs at least one entry.
                String number = "tel:" + branchFragment.branch.getTelephone()[0];
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(number));
                if (branchFragment.getActivity().getPackageManager().resolveActivity(intent, 65536) != null) {
                    branchFragment.startActivity(intent);
                    return;
                } else {
                    at.melnemex.mbanking.activities.MonthHelpers.showToast(branchFragment.requireContext(), 1, R.style.stylabletoast_error, branchFragment.getString(R.string.error_dialer_not_available));
                    return;
                }
            default:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("message/rfc822");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{this.fragment.branch.getEmail()});
                this.fragment.startActivity(Intent.createChooser(intent2, ""));
                return;
        }
    }
}
