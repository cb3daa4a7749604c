package at.melnemex.mbanking.activities;

import static at.melnemex.mbanking.activities.AccountScreensTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.pfm.PfmCategorySelectionActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A booking opened from the account screen shows in the statement detail, and its category leads to the category choice. */
@RunWith(StandInRunner.class)
public class StatementDetailTest {

    @Test
    public void aBookingOpensItsDetailAndItsCategory() throws Exception {
        recordErrors();
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccountActivity.class)
                .putExtra("accountNumber", "12345678");
        Intent detail;
        try (ActivityController<AccountActivity> c = Robolectric.buildActivity(AccountActivity.class, intent).setup()) {
            idle();
            RecyclerView list = c.get().findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = new java.util.ArrayList<>();
                texts(list.getChildAt(i), row);
                if (row.contains("Card payment supermarket")) { list.getChildAt(i).performClick(); break; }
            }
            detail = shadowOf(c.get()).getNextStartedActivity();
        }
        assertEquals(StatementDetailActivity.class.getName(), detail.getComponent().getClassName());
        try (ActivityController<StatementDetailActivity> c = Robolectric.buildActivity(StatementDetailActivity.class, detail).setup()) {
            idle();
            List<String> seen = screenTexts(c.get());
            assertEquals(List.of(), errors);
            assertTrue(seen.toString(), seen.containsAll(List.of("Card payment supermarket", "-64.30 €", "Fresh Market", "Current account", "Anna Berger\nAT671999900012345678")));
            List<androidx.compose.ui.semantics.SemanticsNode> all = new java.util.ArrayList<>();
            nodes(c.get().getWindow().getDecorView(), all);  // the category button, the detail's one clickable Compose node
            ((kotlin.jvm.functions.Function0<?>) all.stream().map(n -> androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(n.getConfig(),
                    androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())).filter(a -> a != null).findFirst().get().getAction()).invoke();
            assertEquals(PfmCategorySelectionActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
