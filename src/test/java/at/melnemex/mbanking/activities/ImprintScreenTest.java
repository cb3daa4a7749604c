package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.activities.AccountScreensTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.core.graphics.ColorUtils;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.features.activities.FaqImprintScreenActivity;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The FAQ and imprint screen, opened from the launcher's drawer, lists what the launcher's database sync
 *  (StoreImprintCallable, StoreHelpAndFeedbackCallable) stored from the bank; the imprint button opens the imprint's page. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImprintScreenTest {

    /** The app bar's logout icon: drawn apart from the bar behind it, and named by its description. */
    static void logoutIconShows(Activity a) {
        SemanticsNode icon = null;
        for (SemanticsNode n : DepotScreensTest.nodes(a))
            if (String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription()))
                    .equals("[" + a.getString(R.string.navigation_ebanking_logout) + "]")) icon = n;
        assertNotNull("no icon described as logout", icon);
        android.view.View root = a.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        androidx.compose.ui.geometry.Rect r = icon.getBoundsInWindow();
        assertTrue("the logout icon lies outside the window: " + r, r.getWidth() > 0 && r.getHeight() > 0 && r.getLeft() >= 0
                && r.getTop() >= 0 && r.getRight() <= shot.getWidth() && r.getBottom() <= shot.getHeight());
        Map<Integer, Integer> counts = new HashMap<>();
        for (int y = (int) r.getTop(); y < (int) r.getBottom(); y++)
            for (int x = (int) r.getLeft(); x < (int) r.getRight(); x++) counts.merge(shot.getPixel(x, y), 1, Integer::sum);
        int bar = ColorUtils.compositeColors(Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey(), Color.WHITE);
        int drawn = 0;
        for (int y = (int) r.getTop(); y < (int) r.getBottom(); y++)
            for (int x = (int) r.getLeft(); x < (int) r.getRight(); x++)
                if (ColorUtils.calculateContrast(ColorUtils.compositeColors(shot.getPixel(x, y), bar), bar) >= 3) drawn++;
        assertTrue("the logout icon is not drawn apart from the bar (#" + Integer.toHexString(bar) + ")", drawn >= r.getWidth() * r.getHeight() / 10);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void fromTheLauncherTheScreenShowsTheSyncedFaqAndImprint() throws Exception {
        recordErrors();
        Intent intent;
        try (ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup()) {
            DepotScreensTest.showing(c.get(), "[New savings plan]");  // the launcher's sync has answered
            AppStartTest.show(c.get());
            SplashActivity a = c.get();
            DepotScreensTest.tap(DepotScreensTest.drawerRow(a, DrawerItemIdentifier.FaqImprint.INSTANCE.getId()));  // the FAQ row, in the opened drawer
            intent = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(FaqImprintScreenActivity.class.getName(), intent.getComponent().getClassName());
        try (ActivityController<FaqImprintScreenActivity> c = Robolectric.buildActivity(FaqImprintScreenActivity.class, intent).setup()) {
            String imprint = "[" + c.get().getString(R.string.faq_imprint_imprint) + "]";
            String shown = DepotScreensTest.showing(c.get(), imprint);  // a button for the imprint that the sync stored
            assertEquals(List.of(), errors);
            assertTrue(shown, shown.contains("[" + c.get().getString(R.string.faq_imprint_faq) + "]"));  // and one for the FAQ page of the synced help section
            logoutIconShows(c.get());
            DepotScreensTest.tap(c.get(), c.get().getString(R.string.faq_imprint_imprint));
            DepotScreensTest.await(() -> { DepotScreensTest.show(c.get()); return shadowOf(c.get()).peekNextStartedActivity() != null; });
            Intent page = shadowOf(c.get()).getNextStartedActivity();  // the imprint's page, in the browser
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            try (Scanner in = new Scanner(new URL(page.getDataString()).openStream(), "UTF-8")) {
                String text = in.useDelimiter("\\A").next();
                assertTrue(text, text.contains("Example Bank AG, Ringstrasse 1, 1010 Wien"));
            }
            assertEquals(List.of(), errors);
        }
    }
}
