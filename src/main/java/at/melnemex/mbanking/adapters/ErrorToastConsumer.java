/*
 * RxJava error consumer for the e-box message adapter: whatever object it receives, it shows a
 * long, error-styled toast through MonthHelpers.showToast using the adapter's context.
 */
package at.melnemex.mbanking.adapters;

import android.content.Context;
import android.widget.Toast;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.fragments.EBoxMessageDetailFragment;

import io.reactivex.functions.Consumer;

/**
 * Shows an error toast with the adapter's (application) context. Mode 0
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
        // The received error is never read and only mode picks the text. Mode 1, used for
        // attachment downloads, shows transfer_download_failed, as does every other value except
        // 0.
        switch (this.mode) {
            case 0: {
                final Context context = adapter.context;
                MonthHelpers.showToast(context, Toast.LENGTH_LONG, R.style.stylabletoast_error, context.getString(R.string.alert_generic_unknown_error));
                break;
            }

            default: {
                final Context context = adapter.context;
                MonthHelpers.showToast(context, Toast.LENGTH_LONG, R.style.stylabletoast_error, context.getString(R.string.transfer_download_failed));
                break;
            }
        }
    }
}
