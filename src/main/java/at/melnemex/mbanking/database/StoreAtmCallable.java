/*
 * Replaces all stored ATM rows with those of one sync result and records its last-modified time
 * with lifetime -1; CacheManager.store runs it inside one transaction.
 */
package at.melnemex.mbanking.database;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAtm;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Converts a ServiceSyncAtm to database models and stores it in the database.
 */

public final class StoreAtmCallable implements Callable<Void> {

    public final CacheManager cacheManager;
    public final ServiceSyncAtm atmSync;

    public StoreAtmCallable(CacheManager cacheManager, ServiceSyncAtm atmSync) {
        this.cacheManager = cacheManager;
        this.atmSync = atmSync;
    }


    @Override
    public Void call() throws SQLException {
        // First clear all entries in tables
        this.cacheManager.databaseHelper.clearAtms();

        // An insert failure propagates out of call, so the transaction rolls back and the cache
        // time is not updated.
        for (final Atm atm : atmSync.getData().getAtms()) {
            this.cacheManager.databaseHelper.getAtmDao().create(atm);
        }

        this.cacheManager.updateCacheInformation(Message.ResponseType.ATM, atmSync.getLastModified(), -1);

        return null;
    }
}
