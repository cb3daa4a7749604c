package at.melnemex.mbanking.adapters;

import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.fragments.EBoxMessageDetailFragment;

import io.reactivex.functions.Consumer;

/**
 * Shows an error toast through the detail fragment held by the adapter's modelManager. Mode 0
 * shows the generic unknown-error text; any other mode shows the download-failed text.
 */
public final class ErrorToastConsumer implements Consumer {
    public final int mode;
    public final EboxMessageAdapter adapter;

    public ErrorToastConsumer(final EboxMessageAdapter adapter, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void accept(final Object object) {
        switch (this.mode) {
            case 0: {
                final Fragment fragment = (EBoxMessageDetailFragment)((EboxMessageAdapter) adapter).modelManager.fragment;
                // requireContext throws if the fragment is no longer attached when the error
                // arrives.
                MonthHelpers.showToast(fragment.requireContext(), 1, R.style.stylabletoast_error, fragment.getString(R.string.alert_generic_unknown_error));
                break;
            }

            default: {
                final Fragment fragment = (EBoxMessageDetailFragment)((EboxMessageAdapter) adapter).modelManager.fragment;
                MonthHelpers.showToast(fragment.requireContext(), 1, R.style.stylabletoast_error, fragment.getString(R.string.transfer_download_failed));
                break;
            }
        }
    }
}
