package at.melnemex.mbanking.viewmodel;

import android.support.annotation.NonNull;

import resource.Resource;

import at.melnemex.mbanking.models.AbstractTransactionResult;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit;

import mainthread.AndroidSchedulers;

import schedulers.Schedulers;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

/**
 * Submits a geo control change and loads its transaction result; results are posted to resultData
 * and the transaction reference to txReferenceData.
 */
public class GeoControlTransactionViewModelImpl extends AbstractTransactionViewModelImpl implements GeoControlTransactionViewModel
{

    private static final Logger logger = LoggerFactory.getLogger(GeoControlTransactionViewModelImpl.class);


    public GeoControlTransactionViewModelImpl()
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
     * txReference is cleared first, so a failed submit cannot leave the reference from an earlier
     * submit in place. transactionStarted is set after the request ends, on success and on error
     * alike. Because of observeOn, map and both callbacks run on the main thread.
     */
    @Override
    public void submitGeoControlEdit(GeoControlEdit geoControlEdit)
    {
        // Reset previous results
        txReference = null;

        // Start transaction; do the server request to update the geo control state
        disposables.add(
                backendService.updateGeoControlState(session.getSessionToken(), geoControlEdit)
                        .doOnSubscribe(disposable -> { })
                        .doAfterTerminate(() -> transactionStarted = true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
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
     * The result goes through onTransactionResult and errors through onTransactionError, so both
     * end up in resultData.
     */
    @Override
    public void loadTransactionResult(@NonNull String txReference, @NonNull TransactionType transactionType)
    {
        disposables.add(
                backendService.getTransactionResult(session.getSessionToken(), txReference, transactionType)
                        .subscribe(GeoControlTransactionViewModelImpl.this::onTransactionResult, GeoControlTransactionViewModelImpl.this::onTransactionError));
    }

    /**
     * Errors are wrapped in Resource.error and posted to the same resultData as successes.
     */
    @Override
    protected void onTransactionError(Throwable e)
    {
        resultData.postValue(Resource.error(e));
    }
}
