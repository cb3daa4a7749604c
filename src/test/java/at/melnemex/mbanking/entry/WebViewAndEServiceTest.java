package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.EServiceActivity;
import at.melnemex.mbanking.activities.WebViewActivity;
import at.melnemex.mbanking.fragments.GeoControlFormFragment;
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit;
import androidx.fragment.app.Fragment;
import at.melnemex.mbanking.activities.ElectronicCashOverviewActivity;
import at.melnemex.mbanking.fragments.ElectronicCashDetailFragment;
import at.melnemex.mbanking.fragments.GeoControlInfoFragment;
import at.melnemex.mbanking.fragments.GeoControlSubmitFragment;
import at.melnemex.mbanking.models.ElectronicCashAccount;
import at.melnemex.mbanking.models.GeoControlStatus;
import at.melnemex.mbanking.services.session.SessionManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The web view screen loads the page it is given; the e-service screen opens the form of the edit it is given. */
@RunWith(StandInRunner.class)
public class WebViewAndEServiceTest {

    @Test
    public void theWebViewLoadsItsPageAndTheEServiceScreenItsForm() throws Exception {
        StandInRunner.logIn();
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://online.bank.example/rc/ext/10000001#/trek?page=1"));
        try (ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page).setup()) {
            WebView view = controller.get().findViewById(R.id.webview);
            assertEquals("https://online.bank.example/rc/ext/10000001#/trek?page=1", shadowOf(view).getLastLoadedUrl());
            assertTrue(view.getSettings().getJavaScriptEnabled());
            assertEquals(controller.get().getString(R.string.actionbar_title_roojoom), controller.get().getTitle().toString());
        }

        Intent geo = new Intent().putExtra("extra", Parcels.wrap(new GeoControlEdit()));
        try (ActivityController<EServiceActivity> controller = Robolectric.buildActivity(EServiceActivity.class, geo).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            EServiceActivity activity = controller.get();
            assertFalse(activity.isFinishing());
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof GeoControlFormFragment);
            assertEquals(activity.getString(R.string.actionbar_title_geocontrol), activity.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void aGeoControlChangeFromTheCardReachesTheBank() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        StandInRunner.logIn();
        Intent geo;
        try (ActivityController<ElectronicCashOverviewActivity> c = Robolectric.buildActivity(ElectronicCashOverviewActivity.class).setup()) {
            await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ElectronicCashDetailFragment));
            ElectronicCashDetailFragment detail = (ElectronicCashDetailFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ElectronicCashDetailFragment).findFirst().get();
            DepotScreensTest.tap(detail.binding.geoControlButton);
            geo = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<EServiceActivity> c = Robolectric.buildActivity(EServiceActivity.class, geo).setup()) {
            Fragment form = c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> !errors.isEmpty() || form.requireView().findViewById(R.id.positive).isEnabled());
            DepotScreensTest.tap(form.requireView().findViewById(R.id.positive));  // the stand-in's card has geo control off: switch it on
            await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof GeoControlInfoFragment);
            GeoControlInfoFragment confirm = (GeoControlInfoFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> !errors.isEmpty() || confirm.positiveButton.isEnabled());
            assertEquals(List.of(), errors);
            assertTrue("the user's one device is chosen", confirm.positiveButton.isEnabled());
            DepotScreensTest.tap(confirm.positiveButton);
            await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof GeoControlSubmitFragment);
            assertEquals(List.of(), errors);
            assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof GeoControlSubmitFragment);
        }
        SessionManager session = (SessionManager) StandInRunner.component().sessionManagerProvider.get();
        session.clearAccountCaches();
        List<?> cards = (List<?>) StandInRunner.await(session.getElectronicCashAccounts());
        assertEquals(GeoControlStatus.ACTIVE, ((ElectronicCashAccount) cards.get(0)).getGeoControlStatus());
    }
}
