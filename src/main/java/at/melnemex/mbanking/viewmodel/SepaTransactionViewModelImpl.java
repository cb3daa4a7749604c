package at.melnemex.mbanking.viewmodel;

import android.support.annotation.NonNull;

import resource.Resource;

import at.melnemex.mbanking.models.AbstractTransactionResult;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.models.TransferData;

import schedulers.Schedulers;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

/**
 * Submits a SEPA transfer and loads its transaction result; results go to resultData and the
 * reference goes to txReferenceData.
 */
public class SepaTransactionViewModelImpl extends AbstractTransactionViewModelImpl implements SepaTransactionViewModel
{

    private static final Logger logger = LoggerFactory.getLogger(SepaTransactionViewModelImpl.class);


    public SepaTransactionViewModelImpl()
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
     * txReference is cleared first, so a failed submit leaves no stale reference. Map and the
     * callbacks run on the thread the response arrives on, and postValue hands values to the main
     * thread. transactionStarted becomes true after either outcome.
     */
    @Override
    public void submitTransfer(TransferData orderData)
    {
        // Reset previous results
        txReference = null;

        // Start transaction; do the server request to transfer the money
        disposables.add(
                backendService.sendTransfer(session.getSessionToken(), orderData)
                        .doOnSubscribe(disposable -> { })
                        .doAfterTerminate(() -> transactionStarted = true)
                        .subscribeOn(Schedulers.io())
                        .map(orderResponse -> {
                            // Server sent back txReference for further transactions. We need to store
                            // this transaction reference to be able to continue the transaction.
                            // txReference is used to get the transaction data from the backend
                            txReference = orderResponse.getTxReference();
                            return orderResponse;
                        })
                        .subscribe(orderResponse -> txReferenceData.postValue(Resource.success(orderResponse.getTxReference())),
                                error -> txReferenceData.postValue(Resource.error(error))));
    }

    /**
     * Success and failure both reach resultData through onTransactionResult and
     * onTransactionError.
     */
    @Override
    public void loadTransactionResult(@NonNull String txReference, @NonNull TransactionType transactionType)
    {
        disposables.add(
                backendService.getTransactionResult(session.getSessionToken(), txReference, transactionType)
                        .subscribe(SepaTransactionViewModelImpl.this::onTransactionResult, SepaTransactionViewModelImpl.this::onTransactionError));
    }

    /**
     * Errors are posted to the same resultData as successful results.
     */
    @Override
    protected void onTransactionError(Throwable e)
    {
        resultData.postValue(Resource.error(e));
    }
}
