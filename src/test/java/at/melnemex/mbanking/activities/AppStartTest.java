package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.activities.AccountScreensTest.composeTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.models.AppFeature;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.session.SessionManager;
import at.privatra.sdk.token.FakeAndroidKeyStore;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app starts as the launcher starts it: the manifest's application builds its object graph,
 *  and the launcher screen comes up with its drawer and the splash screen with the bank's news. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Idles and draws the window a few times, as a device does: each draw lays out what the last one composed. */
    static void show(Activity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 10; j++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            decor.draw(new Canvas(Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void theLauncherScreenShowsTheSplashWithTheBanksNews() throws Exception {
        List<Throwable> errors = new ArrayList<>();  // a composition's failure reaches the main thread's handler only
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            SplashActivity activity = controller.get();
            String shown = "";
            for (int i = 0; i < 20 && !shown.contains("New savings plan"); i++) { show(activity); shown = composeTexts(activity).toString(); }
            assertEquals(List.of(), errors);
            assertFalse(activity.isFinishing());
            assertTrue(shown, shown.contains("[" + activity.getString(R.string.navigation_ebanking_login) + "]"));
            assertTrue(shown, shown.contains("[New savings plan]"));  // the stand-in's article in the news pager
            assertTrue(activity.slider.getItemAdapter().getAdapterItemCount() > 0);
        }
    }

    @Test
    public void theDrawersLoginItemOpensTheLogin() {
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SplashActivity activity = controller.get();
            int position = activity.slider.getItemAdapter().getAdapterPosition(DrawerItemIdentifier.Login.INSTANCE.getId());
            assertTrue("no login item in the drawer", position >= 0);
            activity.slider.getOnDrawerItemClickListener().invoke(null, activity.slider.getItemAdapter().getAdapterItem(position), position);
            assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Outside Austria the start screen offers no Privatra button, though the bank's features hold Privatra: its one button is the logout. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void outsideAustriaTheStartScreenOffersNoPrivatra() throws Exception {
        FakeAndroidKeyStore.install();
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.getFeatures());
        assertTrue(session.hasFeature(AppFeature.PRIVATRA));
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            String logout = controller.get().getString(R.string.navigation_ebanking_logout);
            String shown = "";
            for (int i = 0; i < 20 && !shown.contains("[" + logout + "]"); i++) { show(controller.get()); shown = composeTexts(controller.get()).toString(); }
            assertTrue(shown, shown.contains("[" + logout + "]"));
            List<SemanticsNode> all = new ArrayList<>();
            AccountScreensTest.nodes(controller.get().getWindow().getDecorView(), all);
            List<String> buttons = new ArrayList<>();
            for (SemanticsNode n : all) {
                if (!"Button".equals(String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getRole())))) continue;
                List<SemanticsNode> inner = new ArrayList<>();
                AccountScreensTest.collect(n, inner);
                StringBuilder label = new StringBuilder();
                for (SemanticsNode i : inner) label.append(AccountScreensTest.label(i));
                buttons.add(label.toString());
            }
            assertEquals(List.of("[" + logout + "]"), buttons);
        }
    }
}
