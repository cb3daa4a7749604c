/*
 * Handles clicks for an AuthorizationFragment, where the index given at construction picks the
 * action. Index 0 swaps in the fragment's target content, and any other index opens device
 * selection and waits for a result.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;
import android.view.View;

import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;

public final class ActionClickListener implements View.OnClickListener {
    public final AuthorizationFragment f;
    public final int i;
    public ActionClickListener(AuthorizationFragment f, int i) {
        this.i = i;
        this.f = f;
    }
    @Override
    public final void onClick(View v) {
        switch (i){
            case 0: {
                f.replaceContentFragment(f.getTargetClass());
                return;
            }
            default: {
                Intent activity = new Intent(f.getActivity(), AuthorizationDeviceSelectionActivity.class);
                // The device list is wrapped with Parceler under the key extra. Request code 1 is
                // the code the fragment's onActivityResult checks for.
                activity.putExtra("extra", org.parceler.Parcels.wrap(((BaseTransactionViewModel) f.getViewModel()).devices));
                f.startActivityForResult(activity, 1);
                return;
            }
        }
    }
}
