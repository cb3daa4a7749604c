package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.enabled;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.fromDrawer;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.home;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.show;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.showing;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.session.SessionManager;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The investor profile screen (one Compose screen to this class, see GUIDE.md). */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvestorProfileScreenTest {

    /** The state of the user's investor profile at the bank, asked in this session. */
    static String profileStateAtTheBank() throws Exception {
        return StandInRunner.atTheBank(((SessionManager) StandInRunner.component().sessionManagerProvider.get()).session.sessionId,
                "getInvestorProfileRequest", new JsonObject()).get("investorProfileStateType").getAsString();
    }

    /** A profile that expires soon: the overview's info box opens it; its document once opened, the profile is renewed. */
    @Test  // at a phone's size (320x470)
    public void anExpiringInvestorProfileIsRenewedFromTheOverviewsInfoBoxOnceItsDocumentWasOpened() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Activity home = home();
        Activity form = fromDrawer(home, DrawerItemIdentifier.SecurityOrder.INSTANCE);  // the order form loads the depots' profile state
        showing(form, "7777-7777");
        form.finish();  // back to the overview, which now tells of the expiring profile
        showing(home, "Investor profile expires soon");
        tap(home, "Renew profile");
        String shown = showing(home, "[My investor profile]");
        assertTrue("the signing device is named: " + shown, shown.contains("[Anna's phone]"));
        String renew = home.getString(R.string.authentication_button_authenticate);
        assertTrue("renew waits until the document was opened", !enabled(home, renew));
        tap(home, "My investor profile");
        await(() -> enabled(home, renew));
        tap(home, renew);
        // signed with the user's one device; the bank's socket reports the result
        String renewed = home.getString(R.string.investor_profile_extend_success);
        await(() -> {
            show(home);  // frame by frame: the overview's spinner, as it reloads the accounts
            return !errors.isEmpty() || renewed.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(renewed, String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), errors);
        assertEquals("OK", profileStateAtTheBank());  // no longer expires soon
    }
}
