package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.services.account.AccountItemSlot;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The view model of a document download: the object graph builds it with the no-argument
 * constructor and sets every field, its events, its visibilities (View.GONE to start) and its
 * services.
 */
public final class DocumentDownloadViewModel extends ViewModel {
    public SingleLiveEvent sessionHelper;
    public SingleLiveEvent errorHelper;
    public SingleLiveEvent loadingHelper;
    public SingleLiveEvent dataHelper;
    public ObservableField titleField;
    public ObservableField amountField;
    public ObservableField statusField;
    public ObservableField dateField;
    public CompositeDisposable subscriptions;
    public AccountItemSlot accountService;
    public DownloadHelper downloadService;
    public Context context;

    @Override
    public void onCleared() {
        super.onCleared();
        if (this.subscriptions != null) {
            this.subscriptions.clear();
        }
    }
}
