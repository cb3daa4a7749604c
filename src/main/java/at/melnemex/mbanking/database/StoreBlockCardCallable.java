/*
 * Rebuilds the block-card tables from one sync result: each BlockCardData row is written, then its
 * contacts linked to it, then each contact's phone entries linked to that contact. The DAOs are
 * created on the helper on first need. A failure on one contact and its entries is logged and
 * skipped, while a failure writing a data row ends the whole call.
 */
package at.melnemex.mbanking.database;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.BlockCardContact;
import at.melnemex.mbanking.models.BlockCardContactPhoneEntry;
import at.melnemex.mbanking.models.BlockCardData;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCard;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Converts a ServiceSyncBlockCard to database models and stores it in the database.
 */

public final class StoreBlockCardCallable implements Callable<Void> {

    public final CacheManager cacheManager;
    public final ServiceSyncBlockCard blockCardSync;

    public StoreBlockCardCallable(CacheManager cacheManager, ServiceSyncBlockCard blockCardSync) {
        this.cacheManager = cacheManager;
        this.blockCardSync = blockCardSync;
    }


    @Override
    public Void call() throws SQLException {
        // First clear all entries in tables
        this.cacheManager.databaseHelper.clearBlockCards();

        for (final BlockCardData blockCardData : blockCardSync.getBlockCardData()) {

            final MbankingDatabaseHelper databaseHelper = this.cacheManager.databaseHelper;
            if (databaseHelper.blockCardDataDao == null) {
                try {
                    databaseHelper.blockCardDataDao = databaseHelper.getDao(BlockCardData.class);
                } catch (final SQLException e) {
                    MbankingDatabaseHelper.LOG.warn("Unable to get BlockCardData database Dao", e);
                }
            }
            // Not inside the per-contact try, so an SQLException here propagates and rolls back
            // the transaction.
            databaseHelper.blockCardDataDao.create(blockCardData);
            for (final BlockCardContact blockCardContact : blockCardData.getContacts()) {
                try {
                    // Parent link set before create so the contact row refers to its data row.
                    blockCardContact.setBlockCardData(blockCardData);
                    if (databaseHelper.blockCardContactDao == null) {
                        try {
                            databaseHelper.blockCardContactDao = databaseHelper.getDao(BlockCardContact.class);
                        } catch (final SQLException e) {
                            MbankingDatabaseHelper.LOG.warn("Unable to get BlockCardContact database Dao", e);
                        }
                    }
                    databaseHelper.blockCardContactDao.create(blockCardContact);
                    for (final BlockCardContactPhoneEntry entry : blockCardContact.getEntries()) {
                        // Same for each phone entry, pointing at the contact just written.
                        entry.setBlockCardContact(blockCardContact);

                        if (databaseHelper.blockCardContactPhoneEntryDao == null) {
                            try {
                                databaseHelper.blockCardContactPhoneEntryDao = databaseHelper.getDao(BlockCardContactPhoneEntry.class);
                            } catch (final SQLException e) {
                                MbankingDatabaseHelper.LOG.warn("Unable to get BlockCardContactPhoneEntry database Dao", e);
                            }
                        }
                        databaseHelper.blockCardContactPhoneEntryDao.create(entry);
                    }
                    // Recorded after every contact that stored fully, with the same value each
                    // time: two data rows with three contacts each update it six times, and a sync
                    // with no contacts never updates it.
                    this.cacheManager.updateCacheInformation(Message.ResponseType.BLOCK_CARD, blockCardSync.getLastModified(), -1);
                } catch (final SQLException e) {
                    CacheManager.LOG.error("storeBlockCard", e);
                }
            }

        }
        return null;
    }
}
