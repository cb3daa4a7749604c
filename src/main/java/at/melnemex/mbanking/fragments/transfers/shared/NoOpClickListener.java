/*
 * Click listener whose onClick only fetches the logger from TransferBaseFragment's companion and
 * discards it.
 */
package at.melnemex.mbanking.fragments.transfers.shared;

import android.view.View;

/**
 * Click listener that performs no action.
 */
public final class NoOpClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        org.slf4j.Logger log = TransferBaseFragment.Companion.getLog();
    }
}
