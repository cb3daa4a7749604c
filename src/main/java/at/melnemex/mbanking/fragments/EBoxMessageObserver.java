/*
 * Reacts to Resource updates for EBoxMessageDetailFragment. In mode 0 it fills the fragment's
 * adapter with the delivered list when the status matches 1, and shows a generic error toast and
 * closes the activity when it matches 2. Any other mode finishes the activity with result 1 and
 * the message uuid on status 1, or shows the deletion-failed toast on status 2. Statuses other
 * than 1 and 2 change nothing.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;

import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.adapters.EboxMessageAdapter;
import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.viewmodel.common.Resource;

import java.util.List;

/**
 * Observer class for {@link EBoxMessageDetailFragment}
 */


public final class EBoxMessageObserver implements Observer {
    public final EBoxMessageDetailFragment fragment;

    public final int mode;

    public EBoxMessageObserver(final EBoxMessageDetailFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final int mode = this.mode;
        Resource resource = (Resource) obj;
        EBoxMessageDetailFragment eBoxMessageDetailFragment = this.fragment;
        eBoxMessageDetailFragment.getClass();
        switch (mode) {
            case 0:
                if (MonthHelpers.isEqual(1, resource.status)) {
                    fragment.adapter.clear();
                    EboxMessageAdapter adapter2 = fragment.adapter;
                    // resource.data is cast to List without a check, and the message from
                    // getMessage is attached alongside it, so the adapter holds both.
                    List list = ((List) resource.data);
                    EBoxMessage message = fragment.getMessage();
                    adapter2.setItems(list);
                    adapter2.eboxMessage = message;
                    // Notified only after both the items and the message are set, so the refresh
                    // sees the full state.
                    fragment.adapter.notifyDataSetChanged();
                } else if (MonthHelpers.isEqual(2, resource.status)) {
                    int stylabletoastError = R.style.stylabletoast_error;
                    String alertGenericUnknownError = fragment.getString(R.string.alert_generic_unknown_error);
                    io.github.muddz.styleabletoast.StyleableToast.makeText(fragment.requireContext(), alertGenericUnknownError, 1, stylabletoastError).show();
                    fragment.getActivity().finish();
                }
                break;
            default:
                if (MonthHelpers.isEqual(1, resource.status)) {
                    fragment.getActivity().setResult(1);
                    Intent intent = new Intent();
                    // The caller receives the message uuid under the extra key uuid, read from
                    // getMessage at finish time.
                    intent.putExtra("uuid", fragment.getMessage().getUuid());
                    fragment.getActivity().setResult(1, intent);
                    fragment.getActivity().finish();
                } else if (MonthHelpers.isEqual(2, resource.status)) {
                    int stylabletoastError = R.style.stylabletoast_error;
                    String alertGenericUnknownError = fragment.getString(R.string.ebox_deletion_failed_message);
                    MonthHelpers.showToast(fragment.requireContext(), 1, stylabletoastError, alertGenericUnknownError);
                }
                break;

        }
    }
}
