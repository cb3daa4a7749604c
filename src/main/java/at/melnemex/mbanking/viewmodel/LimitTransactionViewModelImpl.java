package at.melnemex.mbanking.viewmodel;

import android.support.annotation.NonNull;

import resource.Resource;

import at.melnemex.mbanking.entitymanager.EntityManager;
import at.melnemex.mbanking.models.AbstractTransactionResult;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;

import mainthread.AndroidSchedulers;

import schedulers.Schedulers;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

/**
 * Submits an electronic cash limit change and loads its transaction result; results are posted to
 * resultData and the reference to txReferenceData.
 */
public class LimitTransactionViewModelImpl extends AbstractTransactionViewModelImpl implements LimitTransactionViewModel
{

    private Logger logger = LoggerFactory.getLogger(LimitTransactionViewModelImpl.class);


    public LimitTransactionViewModelImpl()
    {
        Injector.getInstance().inject(this);
    }


    /**
     * Transfer was submitted and the result was fetched successfully.
     * We can notify the observers now with the transaction result data.
     *
     * @param result transaction result data
     */
    @Override
    protected void onTransactionResult(AbstractTransactionResult result)
    {
        resultData.postValue(Resource.success(result));
    }

    /**
     * txReference is cleared first, so a failed submit cannot leave an older reference behind.
     * transactionStarted becomes true once the request ends, whether it succeeded or failed. Map
     * and callbacks run on the main thread.
     */
    @Override
    public void submitLimitEdit(LimitEdit limitEdit)
    {
        // Reset previous results
        txReference = null;

        // Start transaction; do the server request to update the electronic cash limit
        disposables.add(
                backendService.updateElectronicCashLimit(session.getSessionToken(), limitEdit)
                        .doOnSubscribe(disposable -> { })
                        .doAfterTerminate(() -> transactionStarted = true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(orderResponse -> {
                            // Server sent back txReference for further transactions. We need to store
                            // this transaction reference to be able to continue the transaction.
                            // txReference is used to get the transaction data from the backend
                            txReference = orderResponse.getTxReference();
                            // This runs only on a successful response and before the reference is
                            // posted, so observers never see the reference while the session cache
                            // is still valid.
                            EntityManager.getInstance().getSessionManager().invalidateCacheAfterEService();

                            return orderResponse;
                        })
                        .subscribe(orderResponse -> txReferenceData.postValue(Resource.success(orderResponse.getTxReference())),
                                error -> txReferenceData.postValue(Resource.error(error))));
    }

    /**
     * Success and failure go through onTransactionResult and onTransactionError, so both reach
     * resultData.
     */
    @Override
    public void loadTransactionResult(@NonNull String txReference, @NonNull TransactionType transactionType)
    {
        disposables.add(
                backendService.getTransactionResult(session.getSessionToken(), txReference, transactionType)
                        .subscribe(LimitTransactionViewModelImpl.this::onTransactionResult, LimitTransactionViewModelImpl.this::onTransactionError));
    }

    /**
     * Errors are posted to the same resultData as successes, wrapped in Resource.error.
     */
    @Override
    protected void onTransactionError(Throwable e)
    {
        resultData.postValue(Resource.error(e));
    }
}
