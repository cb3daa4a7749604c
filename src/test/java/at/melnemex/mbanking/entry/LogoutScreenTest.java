package at.melnemex.mbanking.entry;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.LogoutActivity;
import at.melnemex.mbanking.services.exception.ResultException;
import at.melnemex.mbanking.services.session.SessionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The logout screen (the drawer's logout item opens it): the app's session ends, and so does the bank's. */
@RunWith(StandInRunner.class)
public class LogoutScreenTest {

    @Test
    public void theLogoutScreenEndsTheSessionHereAndAtTheBank() throws Exception {
        SessionManager session = StandInRunner.logIn();
        String sessionId = session.session.sessionId;
        String portalId = session.getPortalId();
        try (ActivityController<LogoutActivity> controller = Robolectric.buildActivity(LogoutActivity.class).setup()) {
            assertTrue(controller.get().isFinishing());
            assertFalse(session.isLoggedIn());
            // the screen does not wait for the bank's answer: the bank knows the session no more
            await(() -> StandInRunner.await(session.backendService.getKycState(sessionId, portalId)) instanceof ResultException);
        }
    }
}
