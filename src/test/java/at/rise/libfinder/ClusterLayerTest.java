package at.rise.libfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.database.MbankingDatabaseHelper;
import at.melnemex.mbanking.database.StoreAtmCallable;
import at.melnemex.mbanking.finder.AtmMarkerFactory;
import at.melnemex.mbanking.service.serviceentity.ServiceAtmBundle;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAtm;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The finder map's clustering (FinderMapReadyCallback, LoadFinderTask): the synced ATMs on the ATM layer,
 *  a camera change clusters the nearby ones into one marker and, zoomed in, gives each its own. The map
 *  itself is Google Play services' (a device service): its delegate here only reports a camera and records markers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClusterLayerTest {

    private CameraPosition camera;
    private VisibleRegion region;
    private final Map<Object, MarkerOptions> markers = new HashMap<>();
    private final List<Object> removed = new ArrayList<>();

    /** A stand-in for the Play services interfaces: camera and region as set, markers recorded. */
    @SuppressWarnings("unchecked")
    private <T> T delegate(Class<T> type) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            switch (m.getName()) {
                case "getCameraPosition": return camera;
                case "getVisibleRegion": return region;
                case "equals": return p == a[0];
                case "hashCode": return System.identityHashCode(p);
                default: break;
            }
            if (m.getName().equals("addMarker")) {
                Object marker = delegate(r);
                markers.put(marker, (MarkerOptions) a[0]);
                return marker;
            }
            if (type.getName().equals("com.google.android.gms.internal.maps.zzah") && m.getName().equals("zzo")) removed.add(p); // Marker.remove()
            if (r.isInterface()) return delegate(r);
            if (r == boolean.class) return a != null && a.length == 1 && a[0] == p; // Marker.equals
            if (r == int.class) return System.identityHashCode(p); // Marker.hashCode
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            return null;
        });
    }

    private MarkerOptions options(Marker marker) throws ReflectiveOperationException {
        java.lang.reflect.Field delegate = Marker.class.getDeclaredField("zza");
        delegate.setAccessible(true);
        return markers.get(delegate.get(marker));
    }

    private void look(ClusterManager manager, ClusterLayer layer, LatLng sw, LatLng ne, float zoom) throws InterruptedException {
        camera = new CameraPosition(new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2), zoom, 0, 0);
        region = new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
        manager.onCameraChange(camera);
        await(() -> !layer.redrawing);  // the clustering finished
    }

    @Test
    public void nearbyAtmsShareAMarkerUntilZoomedIn() throws Exception {
        MbankingDatabaseHelper helper = new MbankingDatabaseHelper(ApplicationProvider.getApplicationContext());
        CacheManager database = new CacheManager();
        database.databaseHelper = helper;
        String[][] atms = {{"11", "Ring", "1", "Vienna", "1010", "48.200", "16.370"},
                {"12", "Gasse", "2", "Vienna", "1010", "48.205", "16.372"}, {"77", "Road", "3", "Graz", "8010", "47.07", "15.44"}};
        new StoreAtmCallable(database, new ServiceSyncAtm(1L, true, new ServiceAtmBundle(new String[0], atms))).call();
        BitmapDescriptorFactory.zza(delegate(zzi.class));

        ClusterLayer layer = new ClusterLayer("atm");
        layer.clusterer = new com.google.mlkit.common.sdkinternal.b_2(3);
        layer.markerFactory = new AtmMarkerFactory(ApplicationProvider.<Application>getApplicationContext().getResources(), database);
        ClusterManager manager = new ClusterManager(new GoogleMap(delegate(IGoogleMapDelegate.class)));
        manager.addLayer(layer);
        for (ClusterItem atm : database.getMapAtms()) layer.addNode(atm);
        try {
            // Austria at zoom 6.5: the two Vienna ATMs, 600 m apart, are one cluster; Graz its own
            look(manager, layer, new LatLng(46.3, 9.5), new LatLng(49.0, 17.2), 6.5f);
            assertEquals(2, layer.markersByClusterId.size());
            Marker graz = layer.markersByClusterId.get(77L);
            assertEquals("Road 3", options(graz).getTitle());
            assertEquals(47.07, options(graz).getPosition().latitude, 1e-6);
            assertEquals(15.44, options(graz).getPosition().longitude, 1e-6);
            int vienna = 0;
            for (Cluster c : layer.clusterMarkers.values()) if (c.nodes.size() == 2) vienna++;
            assertEquals(1, vienna);

            // zoomed in on all three: each ATM its own marker, Graz's marker kept, the Vienna cluster's removed
            look(manager, layer, new LatLng(47.0, 15.4), new LatLng(48.3, 16.4), 15f);
            assertEquals(3, layer.markersByClusterId.size());
            assertSame(graz, layer.markersByClusterId.get(77L));
            assertEquals(4, markers.size());
            assertEquals(1, removed.size());
            assertTrue(layer.markersByClusterId.containsKey(11L) && layer.markersByClusterId.containsKey(12L));
        } finally {
            helper.close();
        }
    }
}
