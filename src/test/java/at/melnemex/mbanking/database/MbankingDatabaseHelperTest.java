package at.melnemex.mbanking.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.service.serviceentity.ServiceAtmBundle;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAtm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ORMLite cache starts from the predeployed database and a sync replaces what it holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MbankingDatabaseHelperTest {

    private MbankingDatabaseHelper helper;

    @Before
    public void open() {
        helper = new MbankingDatabaseHelper(ApplicationProvider.getApplicationContext());
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void thePredeployedDatabaseIsCopiedAndHoldsTheTables() throws Exception {
        assertTrue(helper.freshDatabase);
        assertTrue(helper.context.getDatabasePath("3beg-mbanking.sqlite").exists());
        assertEquals(0, helper.getCacheDao().countOf());
        assertEquals(0, helper.getAtmDao().countOf());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUpgradeEmptiesTheOpenDatabaseAndKeepsWhatIsWrittenAfterIt() throws Exception {
        // the database as the app's last version left it: version 3, with a cached ATM
        helper.getAtmDao().create(new Atm("old", "Road", "2", "Graz", "8010", 47.07, 15.44));
        helper.getWritableDatabase().setVersion(3);
        helper.close();

        helper = new MbankingDatabaseHelper(ApplicationProvider.getApplicationContext());
        assertEquals(0, helper.getAtmDao().countOf());
        helper.getAtmDao().create(new Atm("new", "Street", "1", "Vienna", "1010", 48.2, 16.37));
        helper.close();

        helper = new MbankingDatabaseHelper(ApplicationProvider.getApplicationContext());
        assertEquals(4, helper.getReadableDatabase().getVersion());
        assertNotNull(helper.getAtmDao().queryForId("new"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAtmSyncReplacesTheAtmsAndRecordsTheServerTime() throws Exception {
        CacheManager cacheManager = new CacheManager();
        cacheManager.databaseHelper = helper;
        helper.getAtmDao().create(new Atm("old", "Road", "2", "Graz", "8010", 47.07, 15.44));
        assertTrue(cacheManager.isCacheStale(Message.ResponseType.ATM));

        String[][] rows = {{"a1", "Street", "1", "Vienna", "1010", "48.2", "16.37"}};
        new StoreAtmCallable(cacheManager, new ServiceSyncAtm(1234L, true, new ServiceAtmBundle(new String[0], rows))).call();

        assertEquals(1, helper.getAtmDao().countOf());
        assertNull(helper.getAtmDao().queryForId("old"));
        assertNotNull(helper.getAtmDao().queryForId("a1"));
        assertEquals(1234L, cacheManager.getCacheTimestamp(Message.ResponseType.ATM));
        assertFalse(cacheManager.isCacheStale(Message.ResponseType.ATM));
    }
}
