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
import at.melnemex.mbanking.databinding.TransactionDetailBinding2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A booking opened from the account screen shows in the statement detail; a category chosen for it is saved at the bank. */
@RunWith(StandInRunner.class)
public class StatementDetailTest {

    @Test
    public void aBookingOpensItsDetailAndItsChosenCategoryIsSaved() throws Exception {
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
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(c.get()).getNextStartedActivityForResult();
            assertEquals(PfmCategorySelectionActivity.class.getName(), pick.intent.getComponent().getClassName());

            Intent chosen;
            try (ActivityController<PfmCategorySelectionActivity> p = Robolectric.buildActivity(PfmCategorySelectionActivity.class, pick.intent).setup()) {
                idle();
                clickRow(p.get(), "Living");  // the top level opens the category's next level
                idle();
                clickRow(p.get(), "Rent");
                idle();
                assertEquals(List.of(), errors);
                assertTrue(p.get().isFinishing());
                assertEquals(1, shadowOf(p.get()).getResultCode());
                chosen = shadowOf(p.get()).getResultIntent();
            }
            shadowOf(c.get()).receiveResult(pick.intent, 1, chosen);
            idle();
            TransactionDetailBinding2 binding = ((at.melnemex.mbanking.fragments.StatementDetailFragment)
                    c.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)).binding;
            assertEquals(android.view.View.VISIBLE, binding.secondaryButton.getVisibility());  // save
            assertEquals(android.view.View.VISIBLE, binding.confirmCheckBox.getVisibility());  // always use this category
            binding.secondaryButton.performClick();
            for (int i = 0; i < 10 && binding.secondaryButton.getVisibility() == android.view.View.VISIBLE; i++) idle();
            assertEquals(List.of(), errors);
            assertEquals(android.view.View.GONE, binding.secondaryButton.getVisibility());
        }
        at.melnemex.mbanking.services.session.SessionManager session = (at.melnemex.mbanking.services.session.SessionManager) StandInRunner.component().sessionManagerProvider.get();
        at.melnemex.mbanking.models.StatementsData data = (at.melnemex.mbanking.models.StatementsData) StandInRunner.await(
                session.backendService.getStatements(session.session.sessionId, "12345678", 20, null, session.getPortalId()));
        assertEquals("RENT", data.getStatements().stream().filter(x -> "S3".equals(x.getId())).findFirst().get().getCategory().getCategoryId());
    }

    /** Clicks the shown list row that holds the text. */
    public static void clickRow(android.app.Activity a, String text) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new java.util.ArrayList<>();
            texts(list.getChildAt(i), row);
            if (row.contains(text)) { list.getChildAt(i).performClick(); return; }
        }
        throw new AssertionError("no row " + text);
    }
}
