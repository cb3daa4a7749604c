package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.DeepLinkDispatcherActivity;
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingActivity;
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingFinishActivity;
import at.melnemex.mbanking.fragments.PrivatraOnboardingFragment;
import at.melnemex.mbanking.viewmodel.PrivatraOnboardingViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The payment SDK's onboarding, opened by its deep link: the bank's documents, accepted and sent, then the finish screen. */
@RunWith(StandInRunner.class)
public class PrivatraOnboardingTest {

    @Test
    public void theDeepLinkOpensTheOnboardingWhichListsItsDocumentsAndIsSent() throws Exception {
        StandInRunner.logIn();
        Intent intent;
        try (ActivityController<DeepLinkDispatcherActivity> link = Robolectric.buildActivity(DeepLinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://privatra/onboarding/start?return_link=https://shop.example/back&card_request_token=T1"))).setup()) {
            intent = shadowOf(link.get()).getNextStartedActivity();
        }
        try (ActivityController<PrivatraOnboardingActivity> controller = Robolectric.buildActivity(PrivatraOnboardingActivity.class, intent).setup()) {
            PrivatraOnboardingActivity activity = controller.get();
            PrivatraOnboardingFragment fragment = (PrivatraOnboardingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            PrivatraOnboardingViewModel model = (PrivatraOnboardingViewModel) fragment.viewModel;
            await(() -> fragment.binding.documentsContainer.getChildCount() == 2 && model.devices != null);
            assertEquals("Terms of the payment card", ((TextView) fragment.binding.documentsContainer.getChildAt(0).findViewById(R.id.documentName)).getText().toString());
            assertEquals("12345678", model.account.getNumber());

            assertEquals(false, model.submitEnabled.get());
            for (int i = 0; i < 2; i++) DepotScreensTest.tap(fragment.binding.documentsContainer.getChildAt(i).findViewById(R.id.documentCheckbox));
            assertEquals(true, model.submitEnabled.get());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));  // the binding's next frame
            DepotScreensTest.tap(fragment.binding.addButton);
            await(() -> model.transactionId != null);
            await(activity::isFinishing);  // the bank's socket tells of the result
            Intent finish = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrivatraOnboardingFinishActivity.class.getName(), finish.getComponent().getClassName());
            assertTrue(finish.getBooleanExtra("success", false));
        }
    }
}
