package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.activities.AccountScreensTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The FAQ and imprint screen lists what the app's database sync (StoreImprintCallable, StoreHelpAndFeedbackCallable) stored from the bank. */
@RunWith(StandInRunner.class)
public class ImprintScreenTest {

    @Test
    public void theScreenShowsTheSyncedFaqAndImprint() throws Exception {
        recordErrors();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "FAQs $ Imprint Screen");
        try (ActivityController<ComposeScreensContainerActivity> c = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup()) {
            idle();
            String shown = composeTexts(c.get()).toString();
            assertEquals(List.of(), errors);
            assertTrue(shown, shown.contains("[Faq imprint imprint]"));  // a row for the imprint that the sync stored
            assertTrue(shown, shown.contains("[Faq imprint faq]"));  // and a button for the FAQ page of the synced help section
        }
    }
}
