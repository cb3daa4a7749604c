package at.melnemex.mbanking.viewmodel;

import backend.BackendService;

import android.arch.lifecycle.ViewModel;

import disposables.CompositeDisposable;

import callbacks.LogoutCallbacks;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import javax.inject.Inject;

import logout.LogoutService;

/**
 * Implementation of the logout view model
 */
public class LogoutViewModelImpl extends ViewModel implements LogoutViewModel
{
    /** Logger */
    private static Logger logger = LoggerFactory.getLogger(LogoutViewModelImpl.class);

    /** Instance of logout service injected via di annotation */
    @Inject
    public LogoutService logoutService;

    /** Instance of the backend service injected via di annotation */
    @Inject
    public BackendService backendService;

    /** Observable list of disposables to protect from memory leaks */
    CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Constructor
     */
    public LogoutViewModelImpl()
    {
        Injector.getInstance().inject(this);
    }

    /**
     * Values emitted after LogoutMapper are ignored. Only the shared LogoutCallbacks handlers
     * react to an error or to completion.
     */
    @Override
    public void logout()
    {
        disposables.add(
                logoutService.logout()
                        .map(new LogoutMapper(this))
                        .subscribe(
                                LogoutCallbacks.emptyConsumer(),
                                LogoutCallbacks.ON_ERROR, LogoutCallbacks.ON_COMPLETE, LogoutCallbacks.emptyConsumer()
                        )
        );
    }
    /**
     * Dispose all observables ass this view model is no more
     */
    @Override
    protected void onCleared()
    {
        super.onCleared();
        // clear() disposes a logout still in progress but keeps the container usable.
        disposables.clear();
    }
}
