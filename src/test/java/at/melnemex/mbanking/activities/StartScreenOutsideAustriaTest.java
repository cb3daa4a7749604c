package at.melnemex.mbanking.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.models.AppFeature;
import at.melnemex.mbanking.services.session.SessionManager;
import at.privatra.sdk.token.FakeAndroidKeyStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The launcher's start screen for a German user (one Compose screen to this class, see GUIDE.md). */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de-rDE")
public class StartScreenOutsideAustriaTest {

    /** Outside Austria the start screen offers no Privatra button, though the bank's features hold Privatra: its one button is the logout. */
    @Test
    public void outsideAustriaTheStartScreenOffersNoPrivatra() throws Exception {
        FakeAndroidKeyStore.install();
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.getFeatures());
        assertTrue(session.hasFeature(AppFeature.PRIVATRA));
        try (ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()) {
            String logout = controller.get().getString(R.string.navigation_ebanking_logout);
            DepotScreensTest.showing(controller.get(), "[" + logout + "]");
            List<SemanticsNode> all = new ArrayList<>();
            AccountScreensTest.nodes(controller.get().getWindow().getDecorView(), all);
            SemanticsNode login = null;
            for (SemanticsNode n : all) if (isButton(n) && label(n).equals("[" + logout + "]")) login = n;
            List<String> buttons = new ArrayList<>();  // the row under the news: the login button and, in Austria, Privatra's
            for (SemanticsNode n : all) if (isButton(n) && n.getBoundsInRoot().getTop() == login.getBoundsInRoot().getTop()) buttons.add(label(n));
            assertEquals(List.of("[" + logout + "]"), buttons);
        }
    }

    private static boolean isButton(SemanticsNode n) {
        return "Button".equals(String.valueOf(SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getRole())));
    }

    /** The texts of the node and all it holds. */
    private static String label(SemanticsNode n) {
        List<SemanticsNode> inner = new ArrayList<>();
        AccountScreensTest.collect(n, inner);
        StringBuilder label = new StringBuilder();
        for (SemanticsNode i : inner) label.append(AccountScreensTest.label(i));
        return label.toString();
    }
}
