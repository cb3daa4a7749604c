package at.melnemex.mbanking.entry;

import static at.melnemex.mbanking.entry.LoginScreenTest.readable;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.drawerRow;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AdviserActivity;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.activities.LogoutActivity;
import at.melnemex.mbanking.services.exception.ResultException;
import at.melnemex.mbanking.services.session.SessionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The logout screen (the drawer's logout item opens it): the app's session ends, and so does the bank's. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutScreenTest {

    /** The drawer's logout row asks first, on a phone's window: its buttons worded and readable; "Log out" opens the logout screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDrawersLogoutAsksWithReadableButtons() throws Exception {
        StandInRunner.logIn();
        try (ActivityController<AdviserActivity> controller = Robolectric.buildActivity(AdviserActivity.class).setup()) {
            AdviserActivity drawer = controller.get();
            tap(drawerRow(drawer, DrawerItemIdentifier.Logout.INSTANCE.getId()));  // the drawer opened by the bar's menu button, scrolled to its logout row
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(drawer.getString(R.string.logout_dialog_positive), confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals(drawer.getString(R.string.logout_dialog_negative), confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            readable(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            readable(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
            tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> shadowOf(drawer).peekNextStartedActivity() != null);
            assertEquals(LogoutActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        }
    }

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
