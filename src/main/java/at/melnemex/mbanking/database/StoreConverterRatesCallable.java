/*
 * Replaces the stored converter exchange rates with the given list and records the current time
 * with a three-minute lifetime; CacheManager runs it synchronously in a transaction.
 */
package at.melnemex.mbanking.database;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Stores the converter exchange rate currencies in the database.
 */

public final class StoreConverterRatesCallable implements Callable<Void> {
    public final CacheManager cacheManager;
    public final ArrayList<ConverterExchangeRateCurrency> currencies;

    public StoreConverterRatesCallable(CacheManager cacheManager, ArrayList<ConverterExchangeRateCurrency> currencies) {
        this.cacheManager = cacheManager;
        this.currencies = currencies;
    }

    @Override
    public Void call() {
        // First clear all entries in tables
        this.cacheManager.databaseHelper.clearConverterExchangeRates();

        // The first failing insert stops the rest but is caught, so call returns normally and the
        // transaction commits the rows written so far.
        try {
            for (final ConverterExchangeRateCurrency currency : this.currencies) {
                // createOrUpdate lets a currency with a repeated id overwrite the earlier one
                // instead of failing.
                this.cacheManager.databaseHelper.getConverterExchangeRateDao().createOrUpdate(currency);
            }
        } catch (final SQLException e) {
            CacheManager.LOG.error("storeConverterExchangeRateCurrencies", e);
        }

        // Device time is used here, not a server value as in the sync callables.
        final long timestamp = new Date().getTime();
        this.cacheManager.updateCacheInformation(Message.ResponseType.CONVERTER_EXCHANGE_RATE, timestamp, 180000L); // cache for 3min (3*60*1000 = 180.000)

        return null;
    }
}
