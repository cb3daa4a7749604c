/*
 * Replaces all stored imprint rows with those of one sync result and records its last-modified
 * time with lifetime -1.
 */
package at.melnemex.mbanking.database;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.Imprint;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncImprint;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Converts a ServiceSyncImprint to database models and stores it in the database.
 */

public final class StoreImprintCallable implements Callable<Void> {

    public final CacheManager cacheManager;
    public final ServiceSyncImprint imprintSync;

    public StoreImprintCallable(CacheManager cacheManager, ServiceSyncImprint imprintSync) {
        this.cacheManager = cacheManager;
        this.imprintSync = imprintSync;
    }


    @Override
    public Void call() throws SQLException {
        // First clear all entries in tables
        this.cacheManager.databaseHelper.clearImprints();

        // An insert failure propagates, so the surrounding transaction rolls back and the cache
        // time stays unchanged.
        for (final Imprint imprint : imprintSync.getImprintArray()) {
            this.cacheManager.databaseHelper.getImprintDao().create(imprint);
        }

        // Reached only when every imprint was inserted; an empty array still clears the table and
        // updates the time.
        this.cacheManager.updateCacheInformation(Message.ResponseType.IMPRINT, imprintSync.getLastModified(), -1);

        return null;
    }
}
