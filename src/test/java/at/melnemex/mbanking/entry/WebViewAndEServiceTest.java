package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The web view screen loads the page it is given; the e-service screen opens the form of the edit it is given. */
@RunWith(StandInRunner.class)
public class WebViewAndEServiceTest {

    @Test
    public void theWebViewLoadsItsPage() throws Exception {
        StandInRunner.logIn();
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://online.bank.example/rc/ext/10000001#/trek?page=1"));
        try (ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page).setup()) {
            WebView view = controller.get().findViewById(R.id.webview);
            assertEquals("https://online.bank.example/rc/ext/10000001#/trek?page=1", shadowOf(view).getLastLoadedUrl());
            assertTrue(view.getSettings().getJavaScriptEnabled());
            assertEquals(controller.get().getString(R.string.actionbar_title_roojoom), controller.get().getTitle().toString());
        }
    }

    @Test
    public void theWebViewKeepsItsSettingsWhenRecreated() throws Exception {
        StandInRunner.logIn();
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://online.bank.example/rc/ext/10000001#/trek?page=1"));
        try (ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page).setup()) {
            controller.recreate();  // the phone turned
            WebView view = controller.get().findViewById(R.id.webview);
            assertTrue(view.getSettings().getJavaScriptEnabled());
            assertTrue(shadowOf(view).getWebViewClient() != null);
        }
    }

    @Test
    public void theEServiceScreenOpensTheFormOfItsEdit() throws Exception {
        StandInRunner.logIn();
        Intent geo = new Intent().putExtra("extra", Parcels.wrap(new GeoControlEdit()));
        try (ActivityController<EServiceActivity> controller = Robolectric.buildActivity(EServiceActivity.class, geo).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            EServiceActivity activity = controller.get();
            assertFalse(activity.isFinishing());
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof GeoControlFormFragment);
            assertEquals(activity.getString(R.string.actionbar_title_geocontrol), activity.getSupportActionBar().getTitle().toString());
        }
    }
}
