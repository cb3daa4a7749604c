/*
 * Loads the electronic cash limit for one card from the backend and exposes it to the UI as live
 * data. Two visibility fields, one for a progress bar and one for the content, both start as GONE.
 * loadLimit hands each stage of the request to a small handler class built with this view model,
 * so those handlers can reach its fields. The request is held in the composite disposable until
 * the view model is cleared.
 */
package at.melnemex.mbanking.viewmodel;

import backend.BackendService;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableField;
import android.view.View;

import resource.Resource;

import at.melnemex.mbanking.models.LimitElectronicCash;
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit;

import disposables.CompositeDisposable;

import injection.Injector;

import javax.inject.Inject;

public class LimitInitialViewModelImpl extends ViewModel implements LimitInitialViewModel
{
    /** Backend service to access the webservices */
    @Inject
    public BackendService backendService;

    /** Disposables to be disposed for backend requests */

    CompositeDisposable disposables = new CompositeDisposable();
    /** Observable to control progressbar visibility */
    ObservableField<Integer> progressVisibility = new ObservableField<>(View.GONE);
    /** Observable to control content visibility */
    ObservableField<Integer> contentVisibility = new ObservableField<>(View.GONE);


    /** Mutable live data to pass details and error to the ui */
    MutableLiveData<Resource<LimitElectronicCash>> limitData = new MutableLiveData<>();


    public LimitInitialViewModelImpl()
    {
        // Fills backendService, so it must run before loadLimit calls the backend.
        Injector.getInstance().inject(this);
    }



    @Override
    public ObservableField<Integer> getContentVisibility()
    {
        return contentVisibility;
    }

    /**
     * Load the limit for given card
     */
    @Override
    public void loadLimit(final AEServiceEdit edit)
    {
        // The card is chosen by the edit's account number and card index, and a null edit throws
        // here before any request is made.
        disposables.add(backendService.getElectronicCashLimit(edit.getAccountNumber(), edit.getCardIndex())
                                 .doOnSubscribe(new LimitInitialSubscribeHandler(this))
                                 .map(new LimitInitialMapper(this))
                                 .subscribe(new LimitInitialSuccess(this), new LimitInitialError(this)));
    }

    @Override
    public MutableLiveData<Resource<LimitElectronicCash>> getLimitData()
    {
        return limitData;
    }

    @Override
    public ObservableField<Integer> getProgressVisibility()
    {
        return progressVisibility;
    }

    @Override
    protected void onCleared()
    {
        // Disposing ends any request still pending, so no handler runs after the view model is
        // gone.
        disposables.dispose();
        super.onCleared();
    }
}
