/*
 * Opens the app's local SQLite cache through ORMLite and hands out the DAOs the cache code uses.
 * Before anything is opened, the constructor copies a prebuilt database from a raw resource when
 * no database file exists. The freshDatabase flag then tells onCreate whether tables still have to
 * be created, which happens only when that copy failed or after onUpgrade has dropped every table.
 * DAO fields start null and are filled on first use, either by the getters here or directly by
 * CacheManager and the store callables. The clear methods empty the tables of one content type,
 * children before parents, and only log failures.
 */
package at.melnemex.mbanking.database;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AdArticle;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.BlockCardContact;
import at.melnemex.mbanking.models.BlockCardContactPhoneEntry;
import at.melnemex.mbanking.models.BlockCardData;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.models.Cache;
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency;
import at.melnemex.mbanking.models.CountryExchangeRateCurrency;
import at.melnemex.mbanking.models.Employee;
import at.melnemex.mbanking.models.Facility;
import at.melnemex.mbanking.models.HelpAndFeedback;
import at.melnemex.mbanking.models.HelpAndFeedbackContact;
import at.melnemex.mbanking.models.HelpAndFeedbackData;
import at.melnemex.mbanking.models.HelpAndFeedbackFaq;
import at.melnemex.mbanking.models.HelpAndFeedbackFaqUrl;
import at.melnemex.mbanking.models.Imprint;
import at.melnemex.mbanking.models.OpeningHour;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mbanking database helper class
 *
 */
public final class MbankingDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * SLF4J logger; CacheManager and the store callables log their DAO creation warnings through
     * it too.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MbankingDatabaseHelper.class);

    /**
     * Kept for reading the raw resource and for finding the database file again in onUpgrade.
     */
    public final Context context;

    /**
     * Raw DAOs, null until first use; the getters below fill some of them, while CacheManager and
     * the store callables assign others, such as mapAtmDao or employeeDao, directly.
     */
    public Dao atmDao;
    public Dao mapAtmDao;
    public Dao branchDao;
    public Dao openingHourDao;
    public Dao employeeDao;
    public Dao facilityDao;
    public Dao blockCardContactDao;
    public Dao blockCardContactPhoneEntryDao;
    public Dao blockCardDataDao;
    public Dao helpAndFeedbackDao;
    public Dao helpAndFeedbackDataDao;
    public Dao helpAndFeedbackContactDao;
    public Dao helpAndFeedbackFaqDao;
    public Dao helpAndFeedbackFaqUrlDao;
    public Dao converterExchangeRateDao;
    public Dao countryExchangeRateDao;
    public Dao cacheDao;
    public Dao imprintDao;
    // true while the predeployed database could be copied, so no tables need to be created
    public boolean freshDatabase = true;

    /**
     * This creates the database object
     */
    public MbankingDatabaseHelper(final Context context) {

        // we hardcode the db version here
        super(context, "3beg-mbanking.sqlite", null, 4);

        this.context = context; // get the context so we can copy the db file if we need to

        // check if db file exists in data directory
        final File dbfileName = context.getDatabasePath("3beg-mbanking.sqlite");

        // The super constructor does not open the file yet, so copying here puts the prebuilt
        // database in place before the first getReadableDatabase or getWritableDatabase call.
        if (!dbfileName.exists()) {
            // copy the predeployed one from resources
            LOG.debug("onCreate() from copyPreployedDatabase");
            // If a file already exists no copy is made and freshDatabase stays true, so onCreate
            // creates no tables for it.
            copyPredeployedDatabase(dbfileName);
        }
    }

    /**
     * Created once and cached; if getDao fails the warning is logged, null is returned and the
     * next call tries again. The other getters follow the same pattern.
     */
    public Dao getCacheDao() {

        if (cacheDao == null) {
            try {
                cacheDao = getDao(Cache.class);
            } catch (final SQLException e) {
                LOG.warn("Unable to get Cache database Dao", e);
            }
        }

        return cacheDao;
    }

    /**
     * Same lazy pattern as getCacheDao, used by CacheManager for reading and by
     * StoreImprintCallable for inserting.
     */
    public Dao getImprintDao() {

        if (imprintDao == null) {
            try {
                imprintDao = getDao(Imprint.class);
            } catch (final SQLException e) {
                LOG.warn("Unable to get Imprint database Dao", e);
            }
        }

        return imprintDao;
    }

    /**
     * Used for Branch rows only; StoreBranchCallable creates the DAOs of the branch's children on
     * the helper itself.
     */
    public Dao getBranchDao() {

        if (branchDao == null) {
            try {
                branchDao = getDao(Branch.class);
            } catch (final SQLException e) {
                LOG.warn("Unable to get Branch database Dao", e);
            }
        }

        return branchDao;
    }

    public Dao getHelpAndFeedbackDao() {

        if (helpAndFeedbackDao == null) {
            try {
                helpAndFeedbackDao = getDao(HelpAndFeedback.class);
            } catch (final SQLException e) {
                LOG.warn("Unable to get HelpAndFeedback database Dao", e);
            }
        }

        return helpAndFeedbackDao;
    }

    /**
     * Serves both CacheManager.retrieveHelpAndFeedback, which reads the data rows, and
     * StoreHelpAndFeedbackCallable, which inserts them.
     */
    public Dao getHelpAndFeedbackDataDao() {

        if (helpAndFeedbackDataDao == null) {
            try {
                helpAndFeedbackDataDao = getDao(HelpAndFeedbackData.class);
            } catch (final SQLException e) {
                LOG.warn("Unable to get HelpAndFeedbackData database Dao", e);
            }
        }

        return helpAndFeedbackDataDao;
    }

    /**
     * This copies the database file from predeployed resources to the data directory
     */
    public void copyPredeployedDatabase(final File dbfileName) {

        LOG.debug("copyPredeployedDatabase()");

        // Never overwrites an existing file.
        if (dbfileName.exists()) {
            // Guard repeated here so a direct call never overwrites a database that is already in
            // place.
            return;
        }

        final Resources resources = this.context.getResources();
        InputStream fin = null;
        OutputStream fout = null;

        try {
            fin = null;
            fout = null;

            // create database directory
            new File(dbfileName.getParent()).mkdir();

            // create database file
            dbfileName.createNewFile();

            // now copy the file
            int length;
            // input stream from resources
            fin = resources.openRawResource(R.raw.predeployed_db);

            //out stream to new file
            fout = new FileOutputStream(dbfileName);

            // Do the copying by putting the bytes from input to ouput
            final byte[] buf = new byte[1024];

            // Copies in 1024-byte chunks until read returns -1; a 2500-byte resource, for example,
            // is written as 1024, 1024 and 452 bytes.
            while ((length = fin.read(buf)) != -1) {
                fout.write(buf, 0, length);
            }

            // Close the steams when file is written
            fin.close();

            // Make sure it's actually written to the file
            fout.flush();
            // Streams are closed here and again in the finally block; any IOException from that
            // second close is ignored.
            fout.close();
        } catch (final IOException e) {
            LOG.error("Unable to copy predeployed database", e);
            // Marks the copy as failed so onCreate builds the tables itself with ORMLite.
            this.freshDatabase = false;
            // remove the partially written file so it is not opened as a database
            dbfileName.delete();
        } finally {
            try {
                // Null checks cover failures before a stream was opened, for example when
                // createNewFile throws.
                if (fin != null) {
                    fin.close();
                }

                if (fout != null) {
                    fout.close();
                }
            } catch (final IOException e) {
                // Ignore
            }
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource) {

        // A copied or already present database brings its own tables, so nothing is created.
        if (this.freshDatabase) {
            return;
        }

        // The first SQLException stops the remaining createTable calls; it is logged and rethrown.
        try {
            // TableUtils.createTable issues a plain CREATE TABLE, which fails when the table
            // exists, so this path relies on the file being new or on onUpgrade having dropped
            // every table first.
            LOG.debug("Creating database using ORMLite");

            // Create all tables of the datamodel
            TableUtils.createTable(connectionSource, AdArticle.class);

            TableUtils.createTable(connectionSource, Atm.class);

            TableUtils.createTable(connectionSource, Branch.class);
            TableUtils.createTable(connectionSource, OpeningHour.class);
            TableUtils.createTable(connectionSource, Employee.class);
            TableUtils.createTable(connectionSource, Facility.class);

            TableUtils.createTable(connectionSource, BlockCardContact.class);
            TableUtils.createTable(connectionSource, BlockCardContactPhoneEntry.class);
            TableUtils.createTable(connectionSource, BlockCardData.class);

            TableUtils.createTable(connectionSource, HelpAndFeedback.class);
            TableUtils.createTable(connectionSource, HelpAndFeedbackData.class);
            TableUtils.createTable(connectionSource, HelpAndFeedbackContact.class);
            TableUtils.createTable(connectionSource, HelpAndFeedbackFaq.class);

            TableUtils.createTable(connectionSource, ConverterExchangeRateCurrency.class);
            TableUtils.createTable(connectionSource, CountryExchangeRateCurrency.class);

            TableUtils.createTable(connectionSource, Cache.class);

            TableUtils.createTable(connectionSource, Imprint.class);

            TableUtils.createTable(connectionSource, HelpAndFeedbackFaqUrl.class);
        } catch (final SQLException e) {
            LOG.error("Unable to create database tables", e);
            // onCreate cannot throw SQLException, so it is wrapped; opening the database then
            // fails instead of continuing with missing tables.
            throw new RuntimeException(e);
        }
    }

    /**
     * Any version change drops every table of the open database and creates the datamodel's
     * tables anew, so cached rows are discarded rather than migrated. The version arguments are
     * not read.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource,
                          final int i, final int i2) {

        LOG.debug("onUpgrade");

        // get the file from data directory
        final File dbfileName = this.context.getDatabasePath("3beg-mbanking.sqlite");

        // if the file exists its tables are replaced by empty ones
        if (dbfileName.exists()) {

            LOG.debug("db update, just drop the tables and create them anew");

            // drop the existing tables in the open database, as its file stays in use
            final Cursor tables = sqLiteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
            // Every remaining row names one user table, and each is dropped by its quoted name, so
            // a table named t gets DROP TABLE "t"; SQLite's internal tables and android_metadata
            // are excluded by the query.
            while (tables.moveToNext()) {
                sqLiteDatabase.execSQL("DROP TABLE \"" + tables.getString(0) + "\"");
            }
            tables.close();

            //  Create the tables of the datamodel
            this.freshDatabase = false;
            // freshDatabase was cleared just above; while true, onCreate would return at once and
            // leave the database without tables.
            onCreate(sqLiteDatabase, connectionSource);
        }
    }

    /**
     * Each clear method empties tables via TableUtils.clearTable and only logs an SQLException, so
     * a store callable that called it carries on with its inserts.
     */
    public void clearAdArticles() {

        try {
            TableUtils.clearTable(connectionSource, AdArticle.class);
        } catch (final SQLException e) {
            LOG.error("Unable to clear AdArticles table", e);
        }
    }

    public void clearImprints() {

        try {
            TableUtils.clearTable(connectionSource, Imprint.class);
        } catch (final SQLException e) {
            LOG.error("Unable to clear Imprint table", e);
        }
    }

    public void clearAtms() {

        try {
            TableUtils.clearTable(connectionSource, Atm.class);
        } catch (final SQLException e) {
            LOG.error("Unable to clear ATM table", e);
        }
    }

    public void clearBlockCards() {
        try {
            // Cleared in the reverse of the insert order used by StoreBlockCardCallable, phone
            // entries first; the first failure skips the remaining tables.
            TableUtils.clearTable(connectionSource, BlockCardContactPhoneEntry.class);
            TableUtils.clearTable(connectionSource, BlockCardContact.class);
            TableUtils.clearTable(connectionSource, BlockCardData.class);
        } catch (final SQLException e) {
            LOG.error("Unable to clear BlockCard tables", e);
        }
    }

    public void clearBranches() {
        try {
            // Branch children go first and Branch last; a failure leaves the tables after it
            // uncleared.
            TableUtils.clearTable(connectionSource, OpeningHour.class);
            TableUtils.clearTable(connectionSource, Employee.class);
            TableUtils.clearTable(connectionSource, Facility.class);
            TableUtils.clearTable(connectionSource, Branch.class);
        } catch (final SQLException e) {
            LOG.error("Unable to clear Branch tables", e);
        }
    }

    public void clearHelpAndFeedback() {

        try {
            // Contacts, FAQs and FAQ URLs go before HelpAndFeedbackData, and HelpAndFeedback comes
            // last.
            TableUtils.clearTable(connectionSource, HelpAndFeedbackContact.class);
            TableUtils.clearTable(connectionSource, HelpAndFeedbackFaq.class);
            // special helpAndFeedback
            TableUtils.clearTable(connectionSource, HelpAndFeedbackFaqUrl.class);
            TableUtils.clearTable(connectionSource, HelpAndFeedbackData.class);
            TableUtils.clearTable(connectionSource, HelpAndFeedback.class);
        } catch (final SQLException e) {
            LOG.error("Unable to clear HelpAndFeedback tables", e);
        }
    }

    public void clearConverterExchangeRates() {

        try {
            TableUtils.clearTable(connectionSource, ConverterExchangeRateCurrency.class);
        } catch (final SQLException e) {
            LOG.error("Unable to clear ConverterExchangeRateCurrency table", e);
        }
    }

    /**
     * Used by CacheManager for reading the rates and by StoreConverterRatesCallable for writing
     * them.
     */
    public Dao getConverterExchangeRateDao() {

        if (converterExchangeRateDao == null) {
            try {
                converterExchangeRateDao = getDao(ConverterExchangeRateCurrency.class);
            } catch (final SQLException e) {
                LOG.warn("Unable to get ConverterExchangeRateCurrency database Dao", e);
            }
        }

        return converterExchangeRateDao;
    }

    public Dao getAtmDao() {

        if (atmDao == null) {
            try {
                atmDao = getDao(Atm.class);
            } catch (final SQLException e) {
                LOG.warn("Unable to get ATM database Dao", e);
            }
        }

        return atmDao;
    }

}
