package at.melnemex.mbanking.features.aem;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.showing;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AppStartTest;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The e-shop (AEM) overview, which needs a session: the stand-in's products, and a product's page for the user. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AemOverviewTest {

    @Test
    public void aProductOpensItsPageForTheUser() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.await(StandInRunner.logIn().getFeatures());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "AEM Overview Screen");  // as the drawer's item opens it
        try (ActivityController<ComposeScreensContainerActivity> c = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup()) {
            showing(c.get(), "Travel insurance");
            tap(c.get(), "Travel insurance");  // the product's details
            String order = c.get().getString(R.string.eshop_aem_productdetail_order_button);
            showing(c.get(), order);
            tap(c.get(), order);  // the product's page, with a link code for the session
            await(() -> { AppStartTest.show(c.get()); return AppStartTest.loadedPage(c.get().getWindow().getDecorView()) != null; });
            assertEquals(List.of(), errors);
            String page = AppStartTest.loadedPage(c.get().getWindow().getDecorView());
            try (Scanner in = new Scanner(new URL(page).openStream(), "UTF-8")) {
                String html = in.useDelimiter("\\A").next();  // what the web view shows
                assertTrue(html, html.contains("Travel insurance") && html.contains("Anna Berger"));
            }
        }
    }
}
