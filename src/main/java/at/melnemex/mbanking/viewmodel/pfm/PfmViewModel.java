/*
 * Keeps the state of a PFM view: the current PFMDataFilter, a LiveData of Result2 outcomes, an
 * observable loading flag and an item count. The success and error callbacks each post one Result2
 * to results, and the success path also updates itemCount first. The CompositeDisposable gathers
 * subscriptions and is cleared in onCleared.
 */
package at.melnemex.mbanking.viewmodel.pfm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.pfm.PFMDataFilter;
import at.melnemex.mbanking.services.pfm.PfmRepository;
import at.melnemex.mbanking.viewmodel.common.Result2;

import java.util.List;

public final class PfmViewModel extends ViewModel {

    /**
     * Receives either a Result2 success holding the entry list or a Result2 failure holding the
     * error. Because postValue is used, either callback may run off the main thread.
     */
    public final MutableLiveData results;
    public final PfmRepository pfmService;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final ObservableField loading;
    public final ObservableField itemCount;

    public PFMDataFilter filter;

    /** The filter under the name the overview page reads it by. */
    public PFMDataFilter getPfmDataFilter() {
        return filter;
    }

    public void setPfmDataFilter(PFMDataFilter pfmDataFilter) {
        this.filter = pfmDataFilter;
    }

    public PfmViewModel(PfmRepository pfmService) {
        this.pfmService = pfmService;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.results = new MutableLiveData();
        this.loading = new ObservableField(Boolean.FALSE);
        // Starts at 0 until a successful load sets it to the list size.
        this.itemCount = new ObservableField(Integer.valueOf(0));
    }

    /**
     * The loaded detail entries go to results, and their number to itemCount.
     */
    public final void onDetailsSucess(List list) {
        // A null list throws NullPointerException here, before anything is posted. An empty list
        // sets the count to 0 and still posts a success.
        this.itemCount.set(Integer.valueOf(list.size()));
        this.results.postValue(Result2.success(list));
    }

    public final void onDetailsError(Throwable throwable) {
        this.results.postValue(Result2.failure(throwable));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing the pending subscriptions here stops their callbacks from posting to results
        // after the ViewModel is cleared.
        this.disposables.clear();
    }
}
