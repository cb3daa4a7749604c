package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.EBoxActivity;
import at.melnemex.mbanking.fragments.EBoxFragment;
import at.melnemex.mbanking.fragments.EBoxMessageListFragment;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.EBoxSearchActivity;
import at.melnemex.mbanking.activities.EBoxSearchResultActivity;
import at.melnemex.mbanking.fragments.EBoxSearchFragment;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import at.melnemex.mbanking.activities.EBoxMessageDetailActivity;
import at.melnemex.mbanking.fragments.EBoxMessageDetailFragment;
import at.melnemex.mbanking.viewholder.ItemViewHolder;
import at.melnemex.mbanking.viewholder.ListItemViewHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandInRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class EBoxScreensTest {

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    @Test
    public void theEBoxListsItsMessages() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        ActivityController<EBoxActivity> c = Robolectric.buildActivity(EBoxActivity.class).setup();
        idle();
        assertEquals(List.of(), errors);
        EBoxFragment f = (EBoxFragment) c.get().getSupportFragmentManager().findFragmentById(at.melnemex.mbanking.R.id.fragment);
        assertEquals(1, f.binding.viewPager.getAdapter().getItemCount());
        EBoxMessageListFragment list = (EBoxMessageListFragment) c.get().getSupportFragmentManager().findFragmentByTag("f0");
        List<String> subjects = new ArrayList<>();
        RecyclerView rv = list.binding.recyclerView;
        at.melnemex.mbanking.features.depot.DepotScreensTest.show(c.get());  // the window as drawn: the tabs over the list's rows
        for (int i = 0; i < rv.getChildCount(); i++)
            if (rv.getChildAt(i).isShown() && rv.getChildAt(i).getHeight() > 0)
                subjects.add(((ListItemViewHolder) rv.getChildViewHolder(rv.getChildAt(i))).binding.subjectText.getText().toString());
        assertEquals(List.of("New terms and conditions", "Your account statement"), subjects);

        at.melnemex.mbanking.features.depot.DepotScreensTest.tap(rv.getChildAt(1));
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        ActivityController<EBoxMessageDetailActivity> d = Robolectric.buildActivity(EBoxMessageDetailActivity.class, open).setup();
        idle();
        assertEquals(List.of(), errors);
        EBoxMessageDetailFragment detail = (EBoxMessageDetailFragment) d.get().getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView conversation = detail.binding.tableList;
        at.melnemex.mbanking.features.depot.DepotScreensTest.show(d.get());  // the message as drawn in the window
        at.melnemex.mbanking.entry.LoginScreenTest.png(d.get().getWindow().getDecorView(), "ebox-message");
        List<String> texts = new ArrayList<>();
        List<String> states = new ArrayList<>();
        List<String> attachments = new ArrayList<>();
        for (int i = 0; i < conversation.getChildCount(); i++) {
            RecyclerView.ViewHolder h = conversation.getChildViewHolder(conversation.getChildAt(i));
            if (h instanceof ItemViewHolder) texts.add(((ItemViewHolder) h).binding.messageText.getText().toString());
            if (h instanceof ItemViewHolder) states.add(((ItemViewHolder) h).binding.confirmationText.getText().toString());
            android.view.ViewGroup rows = h instanceof ItemViewHolder ? ((ItemViewHolder) h).binding.attachmentsContainer : null;
            for (int j = 0; rows != null && j < rows.getChildCount(); j++) {
                android.widget.TextView name = rows.getChildAt(j).findViewById(R.id.attachmentName);
                at.melnemex.mbanking.features.depot.DepotScreensTest.reach(name);  // the attachment's row, shown in the window
                attachments.add(name.getText().toString());
            }
        }
        assertEquals(List.of("Your statement for December is ready."), texts);
        assertEquals("the attachment's name and size", List.of("statement-december (0.00 MB)"), attachments);
        // The unread message was marked read at the bank (its READ confirmation), with no error toast.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(states.toString(), states.get(0).startsWith(d.get().getString(R.string.ebox_listitem_message_read_at)));
    }

    /** The search form on a phone's window: each field with its label, each button with its word; a text typed in and searched. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void aSearchListsTheMatchingMessages() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        ActivityController<EBoxSearchActivity> c = Robolectric.buildActivity(EBoxSearchActivity.class).setup();
        EBoxSearchFragment search = (EBoxSearchFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        at.melnemex.mbanking.features.depot.DepotScreensTest.show(c.get());
        List<String> shown = new ArrayList<>();
        List<android.graphics.Rect> places = new ArrayList<>();
        for (android.widget.TextView v : List.of(search.binding.searchTextInput, search.binding.startDateView, search.binding.endDateView,
                search.binding.resetButton, search.binding.searchButton)) {
            at.melnemex.mbanking.features.depot.DepotScreensTest.reach(v);
            shown.add(v.getHint() + ": " + v.getText());
            android.graphics.Rect r = new android.graphics.Rect();
            v.getGlobalVisibleRect(r);
            for (android.graphics.Rect other : places) assertTrue(v + " over another control", !android.graphics.Rect.intersects(r, other));
            places.add(r);
        }
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("EEEE, dd.MM.yyy", java.util.Locale.getDefault());
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.add(java.util.Calendar.YEAR, -2);
        assertEquals(List.of("Search text: ", "From: " + day.format(from.getTime()), "To: " + day.format(new java.util.Date()),
                "null: Reset", "null: Search"), shown);
        assertEquals("Received between", ((android.widget.TextView) search.binding.getRoot().findViewById(R.id.fromLabel)).getText().toString());
        at.melnemex.mbanking.features.depot.DepotScreensTest.tap(search.binding.searchTextInput);  // the user types into the search text
        search.binding.searchTextInput.setText("statement");
        at.melnemex.mbanking.features.depot.DepotScreensTest.tap(search.binding.searchButton);
        ActivityController<EBoxSearchResultActivity> r = Robolectric.buildActivity(EBoxSearchResultActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup();
        idle();
        assertEquals(List.of(), errors);
        EBoxMessageListFragment list = (EBoxMessageListFragment) r.get().getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView rv = list.binding.recyclerView;
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000);
        assertEquals(1, rv.getChildCount());
        assertEquals("Your account statement", ((ListItemViewHolder) rv.getChildViewHolder(rv.getChildAt(0))).binding.subjectText.getText().toString());
    }
}
