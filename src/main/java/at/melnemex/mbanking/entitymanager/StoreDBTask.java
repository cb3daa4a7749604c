/*
 * Writes one server response into the app database off the main thread, choosing which part of the
 * response to store from the response type carried with it.
 */
package at.melnemex.mbanking.entitymanager;

import android.os.AsyncTask;

import at.melnemex.mbanking.service.responses.ConverterExchangeRateResponse;
import at.melnemex.mbanking.service.responses.CountryExchangeRateResponse;
import at.melnemex.mbanking.service.responses.SyncResponse;

import storage.AppDatabase;

/**
 * internal class to store data in db with async task
 */
final class StoreDBTask extends AsyncTask<StoreDBTaskParam, Void, Void> {

    @Override
    protected Void doInBackground(StoreDBTaskParam... params) {
        // Only the first parameter is read, so any extra parameters are ignored, and calling
        // execute with none fails with an index error.
        StoreDBTaskParam param = params[0];
        AppDatabase db = AppDatabase.getInstance();

        // Each case casts the response to the class that carries that part, so a type paired with
        // the wrong response class fails with a ClassCastException; most types read from a
        // SyncResponse.
        switch(param.type) {
            case AD_ARTICLE:
                db.store(((SyncResponse) param.response).getAds());
                break;
            case ATM:
                db.store(((SyncResponse) param.response).getAtm());
                break;
            case BRANCH:
                db.store(((SyncResponse) param.response).getBranch());
                break;
            case BLOCK_CARD:
                db.store(((SyncResponse) param.response).getBlockCard());
                break;
            case COUNTRY_INFOS:
                db.store(((SyncResponse) param.response).getCountryInfos());
                break;
            case CONVERTER_EXCHANGE_RATE:
                db.store(((ConverterExchangeRateResponse) param.response).getCurrencies());
                break;
            case COUNTRY_EXCHANGE_RATE:
                // Country exchange rates go through their own storeCountryExchangeRates method
                // rather than store.
                db.storeCountryExchangeRates(((CountryExchangeRateResponse) param.response).getCurrencies());
                break;
            case IMPRINT:
                db.store(((SyncResponse) param.response).getImprint());
                break;
            case HELP_AND_FEEDBACK:
                db.store(((SyncResponse) param.response).getHelpAndFeedback());
                break;
            default:
                throw new RuntimeException("unsupported parameter type for StoreDBTask!");
        }

        return null;
    }
}
