/*
 * Runs e-box message searches for a list screen. search stores the filter and subscribes to the
 * ApiService search stream. Results and errors go to handlers built with this view model, which
 * can fill the messages holder and the empty-state fields. onCleared clears the pending searches.
 */
package at.melnemex.mbanking.viewmodel;

import api.ApiService;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableField;

import data.Resource;

import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.models.EBoxSearchFilter;

import rx.CompositeDisposable;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import java.util.List;

public class EBoxMessageListViewModelImpl extends ViewModel implements EBoxMessageListViewModel {

    private static final Logger logger = LoggerFactory.getLogger(EBoxMessageListViewModelImpl.class);

    public ApiService navigator;

    public Context context;

    /**
     * The most recent filter passed to search. It is stored before the request starts so the
     * handlers can read it.
     */
    EBoxSearchFilter searchFilter;

    MutableLiveData<Resource<List<EBoxMessage>>> messagesResource = new MutableLiveData<>();

    /**
     * Not set in this class; it stays null until something else sets it.
     */
    ObservableField<Boolean> emptyVisible = new ObservableField<>();

    ObservableField<String> emptyText = new ObservableField<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    public EBoxMessageListViewModelImpl() {
        Injector.getInstance().inject(this);
    }

    @Override
    public MutableLiveData<Resource<List<EBoxMessage>>> getMessagesResource() {
        return messagesResource;
    }

    @Override
    public void search(EBoxSearchFilter searchFilter) {
        this.searchFilter = searchFilter;

        // Each call adds a new subscription without cancelling earlier ones, so overlapping
        // searches can finish in any order.
        disposables.add(
                navigator.searchMessages(searchFilter)
                        .subscribe(new SearchSuccess(this), new SearchError(this))
        );
    }

    @Override
    public ObservableField<Boolean> getEmptyVisible() {
        return emptyVisible;
    }

    @Override
    public ObservableField<String> getEmptyText() {
        return emptyText;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears after the base teardown so the handlers stop once the screen's view model is
        // gone.
        disposables.clear();
    }
}
