/*
 * Rebuilds the help and feedback tables from one sync result. For each HelpAndFeedback item it
 * writes the row, then its single HelpAndFeedbackData linked back to it, then that data's
 * contacts, FAQs and FAQ URLs linked to the data; child DAOs are created on the helper on first
 * need. Each item has its own try block, so a failing item is logged and the rest are still
 * stored. call never throws an SQLException, so the transaction commits whatever succeeded.
 */
package at.melnemex.mbanking.database;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.HelpAndFeedback;
import at.melnemex.mbanking.models.HelpAndFeedbackContact;
import at.melnemex.mbanking.models.HelpAndFeedbackData;
import at.melnemex.mbanking.models.HelpAndFeedbackFaq;
import at.melnemex.mbanking.models.HelpAndFeedbackFaqUrl;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedback;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Converts a ServiceSyncHelpAndFeedback to database models and stores it in the database.
 */

public final class StoreHelpAndFeedbackCallable implements Callable<Void> {

    public final CacheManager cacheManager;
    public final ServiceSyncHelpAndFeedback helpAndFeedbackSync;

    public StoreHelpAndFeedbackCallable(CacheManager cacheManager, ServiceSyncHelpAndFeedback helpAndFeedbackSync) {
        this.cacheManager = cacheManager;
        this.helpAndFeedbackSync = helpAndFeedbackSync;
    }

    @Override
    public Void call() {
        final MbankingDatabaseHelper databaseHelper = this.cacheManager.databaseHelper;
        // First clear all entries in tables
        databaseHelper.clearHelpAndFeedback();

        final HelpAndFeedback[] helpAndFeedback = helpAndFeedbackSync.getHelpAndFeedback();
        // One try per item keeps a failure local to that item, though rows it already wrote before
        // the failure stay in place.
        for (int j = 0; j < helpAndFeedback.length; j++) {
            try {
                databaseHelper.getHelpAndFeedbackDao().create(helpAndFeedback[j]);

                final HelpAndFeedbackData helpAndFeedbackData = helpAndFeedback[j].getHelpAndFeedbackData();
                // The back-reference lets CacheManager.retrieveHelpAndFeedback later match this
                // data row to its parent by id.
                helpAndFeedbackData.setHelpAndFeedback(helpAndFeedback[j]);
                databaseHelper.getHelpAndFeedbackDataDao().create(helpAndFeedbackData);
                for (final HelpAndFeedbackContact helpAndFeedbackContact : helpAndFeedbackData.getContacts()) {
                    // Contacts, FAQs and FAQ URLs each point at the data row, not at the
                    // HelpAndFeedback item.
                    helpAndFeedbackContact.setHelpAndFeedbackData(helpAndFeedbackData);
                    if (databaseHelper.helpAndFeedbackContactDao == null) {
                        try {
                            databaseHelper.helpAndFeedbackContactDao = databaseHelper.getDao(HelpAndFeedbackContact.class);
                        } catch (final SQLException e) {
                            MbankingDatabaseHelper.LOG.warn("Unable to get HelpAndFeedbackContact database Dao", e);
                        }
                    }
                    databaseHelper.helpAndFeedbackContactDao.create(helpAndFeedbackContact);
                }
                for (final HelpAndFeedbackFaq helpAndFeedbackFaq : helpAndFeedbackData.getFaqs()) {
                    helpAndFeedbackFaq.setHelpAndFeedbackData(helpAndFeedbackData);
                    if (databaseHelper.helpAndFeedbackFaqDao == null) {
                        try {
                            databaseHelper.helpAndFeedbackFaqDao = databaseHelper.getDao(HelpAndFeedbackFaq.class);
                        } catch (final SQLException e) {
                            MbankingDatabaseHelper.LOG.warn("Unable to get HelpAndFeedbackFaq database Dao", e);
                        }
                    }
                    databaseHelper.helpAndFeedbackFaqDao.create(helpAndFeedbackFaq);
                }

                for (final HelpAndFeedbackFaqUrl helpAndFeedbackFaqUrl : helpAndFeedbackData.getFaqUrls()) {
                    helpAndFeedbackFaqUrl.setHelpAndFeedbackData(helpAndFeedbackData);
                    if (databaseHelper.helpAndFeedbackFaqUrlDao == null) {
                        try {
                            databaseHelper.helpAndFeedbackFaqUrlDao = databaseHelper.getDao(HelpAndFeedbackFaqUrl.class);
                        } catch (final SQLException e) {
                            MbankingDatabaseHelper.LOG.warn("Unable to get HelpAndFeedbackFaqUrl database Dao", e);
                        }
                    }
                    databaseHelper.helpAndFeedbackFaqUrlDao.create(helpAndFeedbackFaqUrl);
                }

                // Written after each item that stored fully: with three items where the second
                // fails it is written after the first and the third, and an empty array never
                // writes it.
                this.cacheManager.updateCacheInformation(Message.ResponseType.HELP_AND_FEEDBACK, helpAndFeedbackSync.getLastModified(), -1);
            } catch (final SQLException e) {
                // Logged, and the loop moves on to the next item.
                CacheManager.LOG.error("storeHelpAndFeedback", e);
            }
        }

        return null;
    }
}
