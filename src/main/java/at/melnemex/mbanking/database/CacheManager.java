package at.melnemex.mbanking.database;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.models.Cache;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Data access methods for cache information.
 */
public final class CacheManager {

    public static final Logger LOG = LogManager.a(CacheManager.class.getName());

    /**
     * Must be assigned before any method is called, since every method dereferences it.
     */
    public MbankingDatabaseHelper databaseHelper;

    /**
     * function deletes the cache time for the given responseType
     * from the database
     *
     * @param responseType Message.ResponseType
     */
    public void deleteCacheTimestamp(final Message.ResponseType responseType) {

        // The cache table is keyed by response type, so each type has at most one row.
        try {
            this.databaseHelper.getCacheDao().deleteById(responseType);
        } catch (final SQLException e) {
            LOG.e("deleteCacheTs", e);
        }
    }

    /**
     * removes all cache timestamps
     */
    public void deleteAllCacheTimestamps() {

        // CONVERTER_EXCHANGE_RATE is not in this list, so its entry is kept.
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

        // Stays 0 when no row exists for the type or the query fails.
        long ts = 0;

        try {
            final Cache cache = (Cache) this.databaseHelper.getCacheDao().queryForId(responseType);

            if (cache != null) {
                ts = cache.getTimestamp();
            }
        } catch (final SQLException e) {
            LOG.e("getCacheTs", e);
        }

        return ts;
    }

    /**
     * Returns null when the id is unknown or the query fails.
     */
    public Branch getBranch(final String id) {

        Branch branch = null;

        try {
            branch = (Branch) this.databaseHelper.getBranchDao().queryForId(id);
        } catch (final SQLException e) {
            LOG.e("retrieveBranch", e);
        }

        return branch;
    }


    /**
     * Returns all ATMs prepared for the map
     * @return list of map ATMs
     */
    @SuppressWarnings("unchecked")
    public final List<Atm.MapAtm> getMapAtms() {

        // Stays an empty list if the query fails.
        List<Atm.MapAtm> mapAtmList = new ArrayList<Atm.MapAtm>();

        try {
            final MbankingDatabaseHelper helper = this.databaseHelper;
            if (helper.mapAtmDao == null) {
                try {
                    helper.mapAtmDao = helper.getDao(Atm.MapAtm.class);
                } catch (final SQLException e) {
                    MbankingDatabaseHelper.LOG.warn("Unable to get MapAtm database Dao", e);
                }
            }
            mapAtmList = helper.mapAtmDao.queryForAll();

            for (final Atm.MapAtm mapAtm : mapAtmList) {
                // Each map ATM is post-processed before it is handed out.
                mapAtm.postProcess();
            }
        } catch (final SQLException e) {
            LOG.e("retrieveMapAtms", e);
        }

        return mapAtmList;

    }

    /**
     * Returns all branches converted for the map
     * @return list of map branches
     */
    @SuppressWarnings("unchecked")
    public final ArrayList getMapBranches() {

        ArrayList mapBranches = new ArrayList();

        try {
            final List<Branch> branchList = this.databaseHelper.getBranchDao().queryForAll();

            // The position in query order is passed to toMapBranch.
            for (int i = 0, size = branchList.size(); i < size; i++) {
                final Object mapBranch = branchList.get(i).toMapBranch(i);
                mapBranches.add(mapBranch);
            }
        } catch (final SQLException e) {
            LOG.e("retrieveMapBranches", e);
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

        // createOrUpdate replaces any earlier row for the same response type, so only the latest
        // timestamp and lifetime are kept. Failures are logged only.
        final Cache cache = new Cache(responseType, timestamp, minLifeTimePeriod);

        try {
            this.databaseHelper.getCacheDao().createOrUpdate(cache);
        } catch (final SQLException e) {
            LOG.e("updateCacheInformation", e);
        }
    }

}
