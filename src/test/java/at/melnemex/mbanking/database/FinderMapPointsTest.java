package at.melnemex.mbanking.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.Branch;
import at.melnemex.mbanking.service.serviceentity.ServiceAtmBundle;
import at.melnemex.mbanking.service.serviceentity.ServiceBranch;
import at.melnemex.mbanking.service.serviceentity.ServiceEmployee;
import at.melnemex.mbanking.service.serviceentity.ServiceFacility;
import at.melnemex.mbanking.service.serviceentity.ServiceOpeningHour;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAtm;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBranch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The finder map clusters every synced ATM and branch as a point with a numeric node id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinderMapPointsTest {

    private MbankingDatabaseHelper helper;
    private CacheManager cache;

    @Before
    public void open() {
        helper = new MbankingDatabaseHelper(ApplicationProvider.getApplicationContext());
        cache = new CacheManager();
        cache.databaseHelper = helper;
    }

    @After
    public void close() {
        helper.close();
    }

    private static ServiceBranch branch(String id, String lat, String lon) {
        return new ServiceBranch(id, "Branch " + id, "Ring 1", "1010", "Vienna", new String[]{"01 234", "05 678"}, null, null, "12000", "BKAUATWW", lat, lon, null, null,
                new ServiceOpeningHour[0], new ServiceEmployee[0], new ServiceFacility[0]);
    }

    @Test
    public void syncedAtmsAndBranchesBecomeMapPoints() throws Exception {
        String[][] atms = {{"1042", "Street", "1", "Vienna", "1010", "48.2", "16.37"}, {"77", "Road", "2", "Graz", "8010", "47.07", "15.44"}};
        new StoreAtmCallable(cache, new ServiceSyncAtm(1L, true, new ServiceAtmBundle(new String[0], atms))).call();
        new StoreBranchCallable(cache, new ServiceSyncBranch(1L, true, new ServiceBranch[]{branch("b-1", "48.21", "16.36"), branch("b-2", "47.8", "13.04")})).call();

        List<Atm.MapAtm> mapAtms = new ArrayList<>(cache.getMapAtms());
        mapAtms.sort(Comparator.comparingLong(Atm.MapAtm::getNodeId));
        assertEquals(2, mapAtms.size());
        assertEquals(77L, mapAtms.get(0).getNodeId());
        assertEquals(47.07, mapAtms.get(0).getNodeLatitude(), 1e-5);
        assertEquals(1042L, mapAtms.get(1).getNodeId());
        assertEquals(16.37, mapAtms.get(1).getNodeLongitude(), 1e-5);

        @SuppressWarnings("unchecked")
        List<Branch.MapBranch> mapBranches = cache.getMapBranches();
        assertEquals(2, mapBranches.size());
        for (int i = 0; i < mapBranches.size(); i++) {
            Branch.MapBranch point = mapBranches.get(i);
            assertEquals(i, point.getNodeId());
            Branch stored = cache.getBranch(point.getUid());
            assertEquals(stored.getLat(), point.getNodeLatitude(), 0);
            assertEquals(stored.getLng(), point.getNodeLongitude(), 0);
        }
        assertArrayEquals(new String[]{"01 234", "05 678"}, cache.getBranch("b-2").getTelephone());
        assertEquals(13.04, cache.getBranch("b-2").getLng(), 0);
    }
}
