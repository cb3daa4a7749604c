/*
 * Loads the user's e-boxes for a screen. loadBoxes subscribes to the service stream, handlers
 * built with this view model receive the result or error, and the list is exposed through one
 * LiveData holder. onCleared clears the pending load.
 */
package at.melnemex.mbanking.viewmodel;

import api.ApiService;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import data.Resource;

import at.melnemex.mbanking.models.EBox;

import rx.CompositeDisposable;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import java.util.List;

public class EboxViewModelImpl extends ViewModel implements EboxViewModel {

    private static final Logger logger = LoggerFactory.getLogger(EboxViewModelImpl.class);

    private CompositeDisposable disposables = new CompositeDisposable();

    public ApiService navigator;

    MutableLiveData<Resource<List<EBox>>> boxesResource = new MutableLiveData<>();

    public EboxViewModelImpl() {
        Injector.getInstance().inject(this);
    }

    @Override
    public void loadBoxes() {
        // Every call starts a new request; an earlier one that is still running is not cancelled.
        disposables.add(
                navigator.loadEBoxes()
                        .subscribe(new LoadBoxesSuccess(this), new LoadBoxesError(this))
        );
    }

    @Override
    public MutableLiveData<Resource<List<EBox>>> getBoxesResource() {
        return boxesResource;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the pending load so its handlers no longer run after teardown.
        disposables.clear();
    }
}
