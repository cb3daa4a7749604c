/*
 * Offers the way back to the overview on a signing screen. When signing starts it clears the
 * session caches and posts primaryCommand; it makes no requests of its own.
 */
package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.SigningEventListener
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager

class OverviewSigningViewModel(
    context: Context,
    downloadService: DownloadHelper,
    val bankingSessionService: SessionEntryPoint
) : BaseSigningViewModel(context, downloadService), SigningEventListener {
    /**
     * Shows only the main button with the back-to-overview title; the footer and secondary row
     * stay hidden.
     */
    init {
        footerVisibility.set(View.GONE)
        buttonVisibility.set(View.VISIBLE)
        title.set(context.getString(R.string.transfer_btn_to_overview))
        secondaryVisibility.set(View.GONE)
    }

    /**
     * Caches are cleared before primaryCommand is posted, so whatever reacts to the command finds
     * them already cleared. Requires a SessionManager.
     */
    override fun onSigningStarted() {
        (bankingSessionService as SessionManager).clearCaches()
        primaryCommand.postValue(true)
    }

    /**
     * Nothing happens when signing ends; all the work is done in onSigningStarted.
     */
    override fun onSigningFinished() {}
}
