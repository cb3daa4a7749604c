/*
 * Holds the standing order under signing and answers signing events by posting TRUE to command
 * fields of BaseSigningViewModel: onSigningStarted posts to primaryCommand and onSigningFinished
 * to secondaryCommand.
 */
package at.melnemex.mbanking.viewmodel.signing;

import android.content.Context;

import at.melnemex.mbanking.activities.signing.SigningEventListener;
import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

public final class StandingOrderSigningScreenViewModel
extends BaseSigningViewModel
implements SigningEventListener {

    /**
     * Stays null until setSignable or a direct assignment gives it an order; getSignable then
     * returns that same reference.
     */
    public StandingOrder order;

    /** The signed order was deleted (its id) or cancelled. */
    public final SingleLiveEvent<Long> deletedEvent = new SingleLiveEvent<>();
    /**
     * Neither this event nor deletedEvent is posted from this class.
     */
    public final SingleLiveEvent<Boolean> canceledEvent = new SingleLiveEvent<>();

    /** The order being signed, under the name the signing screen uses. */
    public StandingOrder getSignable() {
        return this.order;
    }

    public void setSignable(StandingOrder signable) {
        this.order = signable;
    }

    public StandingOrderSigningScreenViewModel(Context context, DownloadHelper downloadHelper) {
        super(context, downloadHelper);
    }

    @Override
    public final void onSigningStarted() {
        Boolean Primary = Boolean.TRUE;
        this.primaryCommand.postValue(Primary);
    }

    @Override
    public final void onSigningFinished() {
        Boolean Primary = Boolean.TRUE;
        this.secondaryCommand.postValue(Primary);
    }
}
