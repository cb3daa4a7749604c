/*
 * Click handler that returns the tapped symbol to the calling screen.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import at.melnemex.mbanking.activities.transfers.sepa.ConstantSymbolActivity;

public final class ConstantSymbolItemClickListener implements AdapterView.OnItemClickListener
{
    public final ConstantSymbolFragment fragment;

    public ConstantSymbolItemClickListener(final ConstantSymbolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        // Looks the item up through the clicked view's own adapter at the given position.
        final String symbol = (String)((ListAdapter)adapterView.getAdapter()).getItem(n);
        // Hand the chosen symbol back to the calling screen and close it
        final Activity activity = (ConstantSymbolActivity)this.fragment.listener;
        // -1 is Activity.RESULT_OK, and the symbol travels under the form extra; the listener must
        // be a ConstantSymbolActivity, or the cast above throws.
        activity.setResult(-1, new Intent().putExtra("form", symbol));
        activity.finish();
    }
}
