package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.AppClassesRunner;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.DeepLinkDispatcherActivity;
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingFinishActivity;
import at.melnemex.mbanking.databinding.PrivatraReturnBinding;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.BankingViewModel;
import androidx.databinding.DataBindingUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The payment SDK's onboarding finish screen: the texts of its outcome, and its button opens the session's return link
 *  (the app's own one leads back to the Pay screen), or only closes the screen when there is none. */
@RunWith(AppClassesRunner.class)
public class OnboardingFinishTest {

    @Test
    public void aSuccessfulOnboardingShowsItsTextsAndReturnsThroughTheSessionsLink() {
        Intent intent = new Intent().putExtra("success", true);
        try (ActivityController<PrivatraOnboardingFinishActivity> controller =
                     Robolectric.buildActivity(PrivatraOnboardingFinishActivity.class, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            PrivatraOnboardingFinishActivity activity = controller.get();
            PrivatraReturnBinding binding = DataBindingUtil.findBinding(
                    activity.getSupportFragmentManager().findFragmentById(R.id.content).requireView());
            assertEquals("Card added", binding.mboundView1.getText().toString());
            assertEquals("Your card is ready for mobile payment.", binding.mboundView2.getText().toString());

            // the in-app onboarding's return link: the app's own link back to the Pay screen
            String back = at.melnemex.mbanking.BuildConfig.PRIVATRA_RETURN_LINK + "://privatra/onboarding/end";
            ((SessionManager) ((BankingViewModel) binding.viewModel).getBankingSessionService()).session.returnLink = back;
            DepotScreensTest.tap(binding.actionButton);
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(back, opened.getDataString());
            assertTrue(activity.isFinishing());
            try (ActivityController<DeepLinkDispatcherActivity> link = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, opened).setup()) {
                assertEquals("Privatra Pay Screen", shadowOf(link.get()).getNextStartedActivity().getStringExtra("compose_direction_bundle"));
            }
        }
    }

    @Test
    public void aCanceledOnboardingWithoutReturnLinkOnlyClosesTheScreen() {
        try (ActivityController<PrivatraOnboardingFinishActivity> controller =
                     Robolectric.buildActivity(PrivatraOnboardingFinishActivity.class, new Intent()).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            PrivatraOnboardingFinishActivity activity = controller.get();
            PrivatraReturnBinding binding = DataBindingUtil.findBinding(
                    activity.getSupportFragmentManager().findFragmentById(R.id.content).requireView());
            assertEquals("Card not added", binding.mboundView1.getText().toString());
            assertEquals("Back", binding.actionButton.getText().toString());

            DepotScreensTest.tap(binding.actionButton);  // the session holds no return link
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }
}
