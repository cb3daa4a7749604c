package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AdviserActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Contact: a logged-in user sees their adviser. */
@RunWith(StandInRunner.class)
public class AdviserScreenTest {

    @Test
    public void theContactScreenShowsTheUsersAdviser() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        ActivityController<AdviserActivity> c = Robolectric.buildActivity(AdviserActivity.class).setup();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        assertEquals(List.of(), errors);
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.adviser_container).getVisibility());
        assertEquals("Clara Wagner", ((TextView) c.get().findViewById(R.id.adviserLabel)).getText().toString());

        // the feedback buttons show their words, and a mail to the adviser greets her by name
        assertEquals(c.get().getString(R.string.help_feedback_opinion), ((TextView) c.get().findViewById(R.id.feedback_opinion_button)).getText().toString());
        assertEquals(c.get().getString(R.string.help_rate_app), ((TextView) c.get().findViewById(R.id.feedback_rate_button)).getText().toString());
        ((ViewGroup) c.get().findViewById(R.id.adviser_buttons)).getChildAt(1).performClick();
        Intent mail = shadowOf(c.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dear Clara Wagner,"));
    }
}
