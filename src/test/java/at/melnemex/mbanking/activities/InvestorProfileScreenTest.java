package at.melnemex.mbanking.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The investor profile screen (one Compose screen to this class, see GUIDE.md). */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvestorProfileScreenTest {

    /** The screen shows the bank's profile and its signing device; its authorize renews the profile. */
    @Test
    public void theInvestorProfileScreenShowsTheBanksProfileAndRenewsIt() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.await(StandInRunner.logIn().getFeatures());  // as LoginFragment does after the login
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "Investor Profile Screen");
        try (ActivityController<ComposeScreensContainerActivity> c = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup()) {
            String shown = DepotScreensTest.showing(c.get(), "[My investor profile]");
            assertEquals(List.of(), errors);
            AccountScreensTest.click(c.get(), c.get().getString(R.string.authentication_button_authenticate));
            // signed with the user's one device; the bank's socket reports the result
            String renewed = c.get().getString(R.string.investor_profile_extend_success);
            DepotScreensTest.await(() -> !errors.isEmpty() || renewed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals(List.of(), errors);
            assertTrue("the signing device is named: " + shown, shown.contains("[Anna's phone]"));
        }
    }
}
