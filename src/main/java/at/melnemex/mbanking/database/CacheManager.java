/*
 * Gives the app read and write access to cached reference data (ATMs, branches, ads, imprints,
 * help and feedback, converter exchange rates) through the shared MbankingDatabaseHelper. It also
 * keeps one Cache row per Message.ResponseType, holding a timestamp and a minimum lifetime. Read
 * methods catch SQLException, log it and fall back to an empty list, null, 0 or stale, so callers
 * never see an SQLException. Write methods hand a clear-then-insert Callable, either inline or one
 * of the Store*Callable classes, to store(), which runs it in one ORMLite transaction on the
 * caller's thread or a new one. Each callable also records its timestamp through
 * updateCacheInformation. The databaseHelper field has no constructor and must be assigned before
 * any call.
 */
package at.melnemex.mbanking.database;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.AdArticle;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.models.Cache;
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;
import at.melnemex.mbanking.models.HelpAndFeedback;
import at.melnemex.mbanking.models.HelpAndFeedbackData;
import at.melnemex.mbanking.models.Imprint;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAds;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAtm;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCard;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBranch;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedback;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncImprint;

import com.j256.ormlite.misc.TransactionManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Data access methods for cache information.
 */
public final class CacheManager {

    /**
     * Log4j logger; the store callables also report their failures through it, so their entries
     * appear under this class.
     */
    public static final Logger LOG = LogManager.getLogger(CacheManager.class.getName());

    /**
     * Set from outside before first use; every method reaches the database through it and would
     * throw NullPointerException while it is null.
     */
    public MbankingDatabaseHelper databaseHelper;

    /**
     * function deletes the cache time for the given responseType
     * from the database
     *
     * @param responseType Message.ResponseType
     */
    public void deleteCacheTimestamp(final Message.ResponseType responseType) {

        try {
            // The response type itself is the Cache row's id, so at most one row per type exists;
            // a type with no row deletes nothing.
            this.databaseHelper.getCacheDao().deleteById(responseType);
        } catch (final SQLException e) {
            // Failure is only logged; the caller gets no signal that the row may still exist.
            LOG.error("deleteCacheTs", e);
        }
    }

    /**
     * removes all cache timestamps
     */
    public void deleteAllCacheTimestamps() {

        // Covers the six synced types; the CONVERTER_EXCHANGE_RATE row written by
        // StoreConverterRatesCallable is left in place.
        this.deleteCacheTimestamp(Message.ResponseType.ATM);
        this.deleteCacheTimestamp(Message.ResponseType.BRANCH);
        this.deleteCacheTimestamp(Message.ResponseType.BLOCK_CARD);
        this.deleteCacheTimestamp(Message.ResponseType.AD_ARTICLE);
        this.deleteCacheTimestamp(Message.ResponseType.IMPRINT);
        this.deleteCacheTimestamp(Message.ResponseType.HELP_AND_FEEDBACK);
    }

    /**
     * Returns the cache timestamp for a content by responseType
     *
     * @return long
     */
    public long getCacheTimestamp(final Message.ResponseType responseType) {

        // Stays 0 when no row exists or the query fails, so callers cannot tell those cases apart
        // from a stored timestamp of 0.
        long ts = 0;

        try {
            // Cast needed because the helper hands out raw Dao instances.
            final Cache cache = (Cache) this.databaseHelper.getCacheDao().queryForId(responseType);

            if (cache != null) {
                ts = cache.getTimestamp();
            }
        } catch (final SQLException e) {
            LOG.error("getCacheTs", e);
        }

        return ts;
    }

    /**
     * Looks a branch up by its id; returns null both when no such row exists and when the query
     * throws.
     */
    public Branch getBranch(final String id) {

        Branch branch = null;

        try {
            branch = (Branch) this.databaseHelper.getBranchDao().queryForId(id);
        } catch (final SQLException e) {
            LOG.error("retrieveBranch", e);
        }

        return branch;
    }


    /**
     * Returns all ATMs prepared for the map
     * @return list of map ATMs
     */
    @SuppressWarnings("unchecked")
    public final List<Atm.MapAtm> getMapAtms() {

        // Preset so an empty list is returned when the DAO cannot be created or the query fails.
        List<Atm.MapAtm> mapAtmList = new ArrayList<Atm.MapAtm>();

        try {
            final MbankingDatabaseHelper helper = this.databaseHelper;
            // The helper has no getter for this DAO, so it is created and cached on the helper
            // here, the same way the helper's own getters do it.
            if (helper.mapAtmDao == null) {
                try {
                    helper.mapAtmDao = helper.getDao(Atm.MapAtm.class);
                } catch (final SQLException e) {
                    MbankingDatabaseHelper.LOG.warn("Unable to get MapAtm database Dao", e);
                    // Returns at once with the empty list; the warning goes to the helper's
                    // logger, not this class's.
                    return mapAtmList;
                }
            }
            mapAtmList = helper.mapAtmDao.queryForAll();

            for (final Atm.MapAtm mapAtm : mapAtmList) {
                // Each row is post-processed before it leaves this method, so callers only receive
                // prepared map ATMs.
                mapAtm.postProcess();
            }
        } catch (final SQLException e) {
            LOG.error("retrieveMapAtms", e);
        }

        return mapAtmList;

    }

    /**
     * Returns all branches converted for the map
     * @return list of map branches
     */
    @SuppressWarnings("unchecked")
    public final ArrayList getMapBranches() {

        // Raw list, because toMapBranch yields an Object.
        ArrayList mapBranches = new ArrayList();

        try {
            final List<Branch> branchList = this.databaseHelper.getBranchDao().queryForAll();

            for (int i = 0, size = branchList.size(); i < size; i++) {
                // The list position is passed along, so the first branch gets 0, the second 1, and
                // so on, in queryForAll order.
                final Object mapBranch = branchList.get(i).toMapBranch(i);
                mapBranches.add(mapBranch);
            }
        } catch (final SQLException e) {
            // A failed query leaves the list empty.
            LOG.error("retrieveMapBranches", e);
        }

        return mapBranches;
    }

    /**
     * Stores the cache timestamp and minimum lifetime for the given responseType
     * @param responseType
     * @param timestamp
     * @param minLifeTimePeriod
     */
    public void updateCacheInformation(final Message.ResponseType responseType, final long timestamp, final long minLifeTimePeriod) {

        // createOrUpdate keyed by the response type replaces any earlier row; the sync callables
        // pass -1 as lifetime, StoreConverterRatesCallable passes 180000.
        final Cache cache = new Cache(responseType, timestamp, minLifeTimePeriod);

        try {
            this.databaseHelper.getCacheDao().createOrUpdate(cache);
        } catch (final SQLException e) {
            LOG.error("updateCacheInformation", e);
        }
    }

    /**
     * Whether the cached content of the given responseType is missing or older than its stored
     * lifetime.
     */
    public boolean isCacheStale(final Message.ResponseType responseType) {

        try {
            final Cache cache = (Cache) this.databaseHelper.getCacheDao().queryForId(responseType);
            // A missing row counts as stale; otherwise the decision lies with Cache.isStale.
            return cache == null || cache.isStale();
        } catch (final SQLException e) {
            LOG.error("isCacheStale", e);
        }

        // Reached only after a query failure, which is also reported as stale so callers refetch.
        return true;
    }

    @SuppressWarnings("unchecked")
    public List<Atm> retrieveAtms() {

        // Preset so an empty list is returned on failure; the other retrieve methods below do the
        // same.
        List<Atm> atms = new ArrayList<Atm>();

        try {
            atms = this.databaseHelper.getAtmDao().queryForAll();
        } catch (final SQLException e) {
            LOG.error("retrieveAtms", e);
        }

        return atms;
    }

    @SuppressWarnings("unchecked")
    public List<Branch> retrieveBranches() {

        List<Branch> branches = new ArrayList<Branch>();

        try {
            branches = this.databaseHelper.getBranchDao().queryForAll();
        } catch (final SQLException e) {
            LOG.error("retrieveBranches", e);
        }

        return branches;
    }

    @SuppressWarnings("unchecked")
    public List<HelpAndFeedback> retrieveHelpAndFeedback() {

        List<HelpAndFeedback> helpAndFeedback = new ArrayList<HelpAndFeedback>();

        try {
            // Parent rows are assigned before the data rows are loaded, so if loading or linking
            // fails below, the parents are still returned, some without data.
            helpAndFeedback = this.databaseHelper.getHelpAndFeedbackDao().queryForAll();
            // each row's data is stored apart, pointing back to its row (HelpAndFeedbackData.HAF_ID)
            for (HelpAndFeedbackData data : (List<HelpAndFeedbackData>) this.databaseHelper.getHelpAndFeedbackDataDao().queryForAll()) {
                // Every data row is checked against every parent; data rows with a null parent are
                // skipped, and when several point to one parent the last one queried wins.
                for (HelpAndFeedback row : helpAndFeedback) {
                    if (data.getHelpAndFeedback() != null && data.getHelpAndFeedback().getId() == row.getId()) {
                        row.setHelpAndFeedbackData(data);
                    }
                }
            }
        } catch (final SQLException e) {
            LOG.error("retrieveHelpAndFeedback", e);
        }

        return helpAndFeedback;
    }

    @SuppressWarnings("unchecked")
    public List<Imprint> retrieveImprints() {

        List<Imprint> imprints = new ArrayList<Imprint>();

        try {
            imprints = this.databaseHelper.getImprintDao().queryForAll();
        } catch (final SQLException e) {
            LOG.error("retrieveImprints", e);
        }

        return imprints;
    }

    public List<AdArticle> retrieveAds() {

        List<AdArticle> ads = new ArrayList<AdArticle>();

        try {
            // No cached DAO field exists for ads, so the DAO is fetched through getDao on each
            // call.
            ads = this.databaseHelper.getDao(AdArticle.class).queryForAll();
        } catch (final SQLException e) {
            LOG.error("retrieveAds", e);
        }

        return ads;
    }

    @SuppressWarnings("unchecked")
    public List<ConverterExchangeRateCurrency> retrieveConverterExchangeRateCurrencies() {

        List<ConverterExchangeRateCurrency> currencies = new ArrayList<ConverterExchangeRateCurrency>();

        try {
            currencies = this.databaseHelper.getConverterExchangeRateDao().queryForAll();
        } catch (final SQLException e) {
            LOG.error("retrieveConverterExchangeRates", e);
        }

        return currencies;
    }

    /**
     * Replaces the stored ads with the synced ones and stores their timestamp.
     */
    public void storeAds(final ServiceSyncAds adsSync, final boolean async) {

        // Clears the ad table, inserts each synced article and records the sync's last-modified
        // time, all in one transaction.
        this.store(new Callable<Void>() {
            @Override
            public Void call() throws SQLException {
                // clearAdArticles logs its own SQLException instead of throwing, so the inserts
                // run even if the clear failed.
                CacheManager.this.databaseHelper.clearAdArticles();
                for (final AdArticle adArticle : adsSync.getAdArticles()) {
                    // An insert failure propagates out of call and makes the transaction roll
                    // back.
                    CacheManager.this.databaseHelper.getDao(AdArticle.class).create(adArticle);
                }
                CacheManager.this.updateCacheInformation(Message.ResponseType.AD_ARTICLE, adsSync.getLastModified(), -1);
                return null;
            }
        }, async, "storeAds");
    }

    public void storeAtms(final ServiceSyncAtm atmSync, final boolean async) {
        // Each store method wraps its sync result in a callable and passes the async flag through
        // to store().
        this.store(new StoreAtmCallable(this, atmSync), async, "storeAtms");
    }

    public void storeBranches(final ServiceSyncBranch branchSync, final boolean async) {
        this.store(new StoreBranchCallable(this, branchSync), async, "storeBranches");
    }

    public void storeBlockCard(final ServiceSyncBlockCard blockCardSync, final boolean async) {
        this.store(new StoreBlockCardCallable(this, blockCardSync), async, "storeBlockCard");
    }

    public void storeHelpAndFeedback(final ServiceSyncHelpAndFeedback helpAndFeedbackSync, final boolean async) {
        this.store(new StoreHelpAndFeedbackCallable(this, helpAndFeedbackSync), async, "storeHelpAndFeedback");
    }

    public void storeImprint(final ServiceSyncImprint imprintSync, final boolean async) {
        this.store(new StoreImprintCallable(this, imprintSync), async, "storeImprint");
    }

    public void storeConverterExchangeRateCurrencies(final ArrayList<ConverterExchangeRateCurrency> currencies) {
        // Always stored synchronously, so the rates are written when this returns.
        this.store(new StoreConverterRatesCallable(this, currencies), false, "storeConverterExchangeRates");
    }

    /**
     * Runs a store callable in one database transaction, on a new thread when async is set.
     * Failures are logged only.
     */
    private void store(final Callable<Void> callable, final boolean async, final String tag) {

        // callInTransaction commits when the callable returns and rolls back when it throws;
        // callables that catch their own SQLExceptions therefore commit whatever they managed to
        // write.
        final Runnable transaction = new Runnable() {
            @Override
            public void run() {
                try {
                    TransactionManager.callInTransaction(CacheManager.this.databaseHelper.getConnectionSource(), callable);
                } catch (final SQLException e) {
                    // Errors are only logged under the caller's tag, so store methods report
                    // nothing back.
                    LOG.error(tag, e);
                }
            }
        };

        if (async) {
            // A bare thread with no completion signal: the method returns before the data is
            // written, and reads made meanwhile may see the old rows.
            new Thread(transaction).start();
        } else {
            transaction.run();
        }
    }
}
