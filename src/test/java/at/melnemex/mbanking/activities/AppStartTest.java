package at.melnemex.mbanking.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.net.URL;
import java.util.Scanner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The app starts as the launcher starts it: the manifest's application builds its object graph,
 *  and the launcher screen comes up with its drawer and the splash screen with the bank's news. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Idles and draws the window a few times, as a device does: each draw lays out what the last one composed. */
    public static void show(Activity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 10; j++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            decor.draw(new Canvas(Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        }
    }

    /** What a test leaves posted on the main thread runs out before the next test starts: the sandbox drops it otherwise, and
     *  Compose's main dispatcher, which waits for its posted dispatch, would stall the next test's screen. */
    @After
    public void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLauncherScreenShowsTheSplashWithTheBanksNews() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            SplashActivity activity = controller.get();
            String shown = DepotScreensTest.showing(activity, "[New savings plan]");
            assertEquals(List.of(), errors);
            assertFalse(activity.isFinishing());
            assertTrue(shown, shown.contains("[" + activity.getString(R.string.navigation_ebanking_login) + "]"));
            assertTrue(shown, shown.contains("[New savings plan]"));  // the stand-in's article in the news pager
            assertTrue(activity.slider.getItemAdapter().getAdapterItemCount() > 0);

            DepotScreensTest.tap(activity, "New savings plan");  // the article opens its page in a web view
            DepotScreensTest.await(() -> { show(activity); return loadedPage(activity.getWindow().getDecorView()) != null; });
            String page = loadedPage(activity.getWindow().getDecorView());
            try (Scanner in = new Scanner(new URL(page).openStream(), "UTF-8")) {
                assertTrue(page, in.useDelimiter("\\A").next().contains("Save monthly from 25 euros."));  // what the web view shows
            }
            assertEquals(List.of(), errors);
        }
    }

    /** The address of a server's page that a web view on the screen loads (data: pages aside), or null. */
    public static String loadedPage(View v) {
        String url = v instanceof WebView ? Shadows.shadowOf((WebView) v).getLastLoadedUrl() : null;
        if (url != null && url.startsWith("http")) return url;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String page = loadedPage(((ViewGroup) v).getChildAt(i));
            if (page != null) return page;
        }
        return null;
    }

    @Test
    public void theDrawersLoginItemOpensTheLogin() throws Exception {
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SplashActivity activity = controller.get();
            DepotScreensTest.tap(DepotScreensTest.drawerRow(activity, DrawerItemIdentifier.Login.INSTANCE.getId()));  // the login row, in the opened drawer
            assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
