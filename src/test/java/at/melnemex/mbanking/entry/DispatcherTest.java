package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.DeepLinkDispatcherActivity;
import at.melnemex.mbanking.activities.LoginActivity;
import at.melnemex.mbanking.activities.ShortcutDispatcherActivity;
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingActivity;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.services.session.SessionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** App shortcuts and deep links lead to their screens: through the login while logged out, which then forwards. */
@RunWith(StandInRunner.class)
public class DispatcherTest {

    private static Intent started(Class<? extends Activity> type, Intent intent) {
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup()) {
            assertTrue(controller.get().isFinishing());
            return shadowOf(controller.get()).getNextStartedActivity();
        }
    }

    @Test
    public void aShortcutGoesThroughTheLoginAndADeepLinkStartsTheOnboarding() throws Exception {
        Intent login = started(ShortcutDispatcherActivity.class,
                new Intent().putExtra("destination", "TransferActivity").putExtra("transfer_mode", "sepa"));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Intent transfer = login.getParcelableExtra("forwardIntent");
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("SEPA", transfer.getStringExtra("TRANSFER_MODE"));

        SessionManager session = StandInRunner.logIn();
        Intent forwarded = started(LoginActivity.class, login);
        assertEquals(TransferActivity.class.getName(), forwarded.getComponent().getClassName());

        Intent onboarding = started(DeepLinkDispatcherActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://privatra/onboarding/start?return_link=https://shop.example/back&card_request_token=T1")));
        assertEquals(PrivatraOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("https://shop.example/back", session.session.returnLink);
        assertEquals("T1", session.session.cardRequestToken);
    }
}
