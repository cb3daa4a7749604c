package at.melnemex.mbanking.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import resource.Resource;

import at.melnemex.mbanking.models.AbstractTransactionResult;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.services.backend.model.requests.StrongAuthenticationType;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

public class SecureLoginViewModelImpl extends AbstractTransactionViewModelImpl implements SecureLoginViewModel
{
    private static final Logger logger = LoggerFactory.getLogger(SecureLoginViewModelImpl.class);

    /** Transaction code that shows the user to enter it on the device, when the user has strong authentication */
    private ObservableField<String> verificationCode = new ObservableField<>();

    /** Show that we requested a TAN code for sca */
    private ObservableField<Boolean> codeRequested = new ObservableField<>();


    public SecureLoginViewModelImpl()
    {
        Injector.getInstance().inject(this);
        // Starts at false instead of null, so bindings read a definite value before any code is
        // requested.
        codeRequested.set(false);
    }

    @Override
    protected void onTransactionResult(AbstractTransactionResult result)
    {
        resultData.postValue(Resource.success(result));
    }

    @Override
    public void requestVerificationCode(StrongAuthenticationType strongAuthenticationType)
    {
        // selectedDevice must already be set. On success, the transaction id becomes txReference,
        // which is later used to load the result. Errors are ignored, so codeRequested keeps its
        // previous value.
        disposables.add(session.requestStrongAuthentication(selectedDevice.getId(), strongAuthenticationType)
                                .doOnSubscribe(disposable -> { })
                                .subscribe(authentication -> {
                                    verificationCode.set(authentication.getVerificationCode());
                                    txReference = authentication.getTransactionId();
                                    String verificationCode = authentication.getVerificationCode();
                                    codeRequested.set(true);
                                }, error -> { }));
    }
    @Override
    public void loadTransactionResult(@NonNull String txReference, @NonNull TransactionType transactionType)
    {

        // Only the two strong authentication types are handled. Any other type starts no request
        // and posts nothing.
        if (TransactionType.STRONG_AUTHENTICATION_LOGIN.equals(transactionType))
        {
            // inProgressData goes true on subscribe and back to false after success or error.
            disposables.add(session.requestStrongAuthenticationLogin(txReference, TransactionType.STRONG_AUTHENTICATION_LOGIN)
                                    .doOnSubscribe(disposable -> inProgressData.postValue(true))
                                    .doAfterTerminate(() -> inProgressData.postValue(false))
                                    .subscribe( this::onTransactionResult, this::onTransactionError));
        }
        else if (TransactionType.STRONG_AUTHENTICATION.equals(transactionType))
        {
            disposables.add(session.requestStrongAuthenticationType(txReference, TransactionType.STRONG_AUTHENTICATION)
                                    .doOnSubscribe(disposable -> inProgressData.postValue(true))
                                    .doAfterTerminate(() -> inProgressData.postValue(false))
                                    .subscribe( this::onTransactionResult, this::onTransactionError));
        }
    }

    /**
     * Devices delivered with the login data are used directly, skipping the request made by the
     * base implementation.
     */
    @Override
    public void startTransaction()
    {
        // In case we have result access devices from login, we can fill the data
        if (session.getLoginData().getScaLoginDevices() != null)
        {
            setAuthorizationDevices(session.getLoginData().getScaLoginDevices());
        }
        // Otherwise start the transaction via the base implementation
        else
        {
            super.startTransaction();
        }
    }

    /**
     * inProgressData is still reset by doAfterTerminate, so the progress state ends and
     * resultData gets the error.
     */
    @Override
    protected void onTransactionError(Throwable e)
    {
        // Errors are forwarded to the observers
        resultData.postValue(Resource.error(e));
    }

    // - Getter - //

    /**
     * Get the TAN code that shows the user the code to enter on the device
     *
     * @return TAN code that shows the user the code to enter on the device
     */
    @Override
    public ObservableField<String> getVerificationCode()
    {
        return verificationCode;
    }

    /**
     * Get the observable flag to notify ui that a TAN was requested
     *
     * @return observable flag to notify ui that a TAN was requested
     */
    @Override
    public ObservableField<Boolean> getCodeRequested()
    {
        return codeRequested;
    }

}
