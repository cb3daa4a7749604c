package at.melnemex.mbanking.viewmodel;

import backend.BackendService;

import session.SessionStore;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import resource.Resource;

import at.melnemex.mbanking.models.EncryptUserData;
import at.melnemex.mbanking.models.Login;

import disposables.CompositeDisposable;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import javax.inject.Inject;

import navigation.Navigator;

/**
 * View model for the login fragment
 */
public class LoginFragmentViewModelImpl extends ViewModel implements LoginFragmentViewModel
{
    private static final Logger logger = LoggerFactory.getLogger(LoginFragmentViewModelImpl.class);

    /** Backend service to access the webservice api */
    @Inject
    public BackendService backendService;
    @Inject
    public SessionStore sessionStore;

    @Inject
    public Navigator navigator;
    /** Live data object to notify observers about login data */
    MutableLiveData<Resource<Login>> loginData = new MutableLiveData<>();

    /** Composite disposable that will hold the backend requests
     * that can be disposed. */
    private CompositeDisposable disposables = new CompositeDisposable();

    /** Object to encrypt the user data */
    private EncryptUserData encryptUserData = new EncryptUserData();

    /**
     * Constructor
     */
    public LoginFragmentViewModelImpl()
    {
        Injector.getInstance().inject(this);
    }

    /**
     * Get the object to encrypt the user data
     * @return the object to encrypt the user data
     */
    @Override
    public EncryptUserData getEncryptedUserData()
    {
        // login() reads getEncryptedData() from this same instance, so whatever the caller puts
        // here is what gets sent with the login.
        return encryptUserData;
    }

    /**
     * Start the login.
     * @param userName user name
     * @param pin pin
     */
    @Override
    public void login(String userName, String pin, boolean appActivation)
    {
        // The success handler receives appActivation and userName along with this view model. Both
        // handlers write to loginData through the reference they hold.
        disposables.add(
                backendService.login(userName, pin, encryptUserData.getEncryptedData())
                        .subscribe(new LoginSuccess(this, appActivation, userName),
                                   new LoginError(this)));
    }

    /**
     * Get the live data object to receive login data
     * @return the live data object to receive login data
     */
    @Override
    public MutableLiveData<Resource<Login>> getLoginData()
    {
        return loginData;
    }

    /**
     * Dispose the pending backend requests when the view model is cleared
     */
    @Override
    protected void onCleared()
    {
        disposables.clear();
        super.onCleared();
    }
}
