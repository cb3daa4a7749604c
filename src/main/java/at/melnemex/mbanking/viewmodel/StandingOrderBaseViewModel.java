/*
 * Holds public fields for a standing-order screen: a context, download and account services,
 * observable display fields, single-shot live events and a CompositeDisposable. No constructor or
 * method assigns them, so every field stays null until other code sets it. The static block only
 * creates a logger and keeps no reference to it.
 */
package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.StandingOrder;
import at.melnemex.mbanking.services.account.AccountServiceMarker;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.LoggerFactory;

public final class StandingOrderBaseViewModel extends ViewModel implements StandingOrderContract {
    public Context context;
    public DownloadHelper downloadService;
    public AccountServiceMarker accountService;

    public SingleLiveEvent errorHelper;
    public ObservableField titleField;
    public ObservableField dateField;
    public SingleLiveEvent downloadHelper;
    public SingleLiveEvent loadingHelper;
    public ObservableField amountField;
    public CompositeDisposable subscriptions;
    public SingleLiveEvent dataHelper;
    public ObservableField statusField;

    /**
     * The standing order that the display fields describe.
     */
    public StandingOrder standingOrder;

    static {
        LoggerFactory.getLogger(StandingOrderBaseViewModel.class);
    }
}
