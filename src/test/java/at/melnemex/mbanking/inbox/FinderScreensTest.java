package at.melnemex.mbanking.inbox;

import static at.melnemex.mbanking.entry.LoginScreenTest.png;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.reach;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.show;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AdviserActivity;
import at.melnemex.mbanking.activities.FinderActivity;
import at.melnemex.mbanking.activities.FinderListActivity;
import at.melnemex.mbanking.activities.SplashActivity;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.fragments.FinderListFragment;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.utils.TextSource;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import playservices.PlayServicesStandIn;
import playservices.PushTokenStandIn;

/** The finder on a phone with Google Play services (their stand-ins, stubs/playservices): the app starts, the adviser's
 *  Branch button opens the map screen with the branch's details, its label opens the list of branches and ATMs, whose
 *  search and ATM switch work and whose rows open their details on the map; the map's ATM checkbox is kept for the list. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PlayServicesStandIn.class, PushTokenStandIn.class})
public class FinderScreensTest {

    private final List<Throwable> errors = new ArrayList<>();  // a failure on the main thread reaches its handler only

    @Before
    public void catchErrors() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
    }

    @Test
    public void theAppStartsWithThePushServicesToken() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String login = splash.getString(R.string.navigation_ebanking_login);
        DepotScreensTest.showing(splash, "[" + login + "]");
        png(splash.getWindow().getDecorView(), "finder-start");
        assertFalse(splash.isFinishing());
        assertEquals(PushTokenStandIn.TOKEN, ((SessionManager) StandInRunner.component().sessionManagerProvider.get()).sessionData.pushToken);
        assertEquals(List.of(), errors);
    }

    @Test
    public void theAdvisersBranchButtonOpensTheMapWithTheBranchsDetails() throws Exception {
        FinderActivity map = mapFromAdviser();
        png(map.getWindow().getDecorView(), "finder-branch-from-adviser");
        View pane = map.detailsContainer;
        assertEquals("the branch pane as tall as the screen sizes it", pane.getLayoutParams().height, pane.getHeight());
        assertWhole(pane);
        assertWhole(map.findViewById(R.id.headline));
        assertEquals("Vienna City", ((TextView) map.findViewById(R.id.headline)).getText().toString());
        View monday = ((ViewGroup) map.findViewById(R.id.finder_branch_ll_busines_times)).getChildAt(0);
        reach(monday);  // scrolled to in the pane, as a user scrolls
        show(map);
        assertWhole(monday);
        assertEquals("MONDAY", ((TextView) monday.findViewById(R.id.finder_branch_openinghours_day)).getText().toString());
        assertEquals("09:00 - 16:00", ((TextView) monday.findViewById(R.id.finder_branch_openinghours_am)).getText().toString());
        png(map.getWindow().getDecorView(), "finder-branch-hours");
        assertEquals(List.of(), errors);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMapsLabelOpensTheList() throws Exception {
        FinderActivity map = mapWithoutDetails();
        png(map.getWindow().getDecorView(), "finder-map");
        TextView label = map.findViewById(R.id.finder_navigator_label);
        assertEquals(map.getString(R.string.finder_actionbar_listview), label.getText().toString());
        FinderListActivity list = list(map, label);
        assertEquals(List.of("Landstrasse 12, 4020 Linz", "Ringstrasse 1, 1010 Wien", "Ringstrasse 1, 1010 Wien"), shownAddresses(list));  // two ATMs, one branch
        assertEquals(List.of(), errors);
    }

    @Test
    public void theListsSearchFindsWhatItNames() throws Exception {
        FinderActivity map = mapWithoutDetails();
        FinderListActivity list = list(map, map.findViewById(R.id.finder_navigator_label));
        tap(list.findViewById(R.id.finder_menu_search));  // the bar's search button opens its field
        show(list);
        TextView field = list.findViewById(androidx.appcompat.R.id.search_src_text);
        reach(field);
        field.setText("linz");  // typed
        show(list);
        png(list.getWindow().getDecorView(), "finder-list-search");
        assertEquals(List.of("Landstrasse 12, 4020 Linz"), shownAddresses(list));
        assertEquals(List.of(), errors);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theListsAtmSwitchHidesTheAtms() throws Exception {
        FinderActivity map = mapWithoutDetails();
        FinderListActivity list = list(map, map.findViewById(R.id.finder_navigator_label));
        CheckBox atms = list.findViewById(R.id.finder_navigation_layer);
        assertEquals(list.getString(R.string.finder_showatms), atms.getText().toString());
        assertTrue("ATMs shown at first", atms.isChecked());
        tap(atms);  // the ATMs off
        show(list);
        png(list.getWindow().getDecorView(), "finder-list-without-atms");
        assertEquals(List.of("Ringstrasse 1, 1010 Wien"), shownAddresses(list));
        assertEquals(List.of(), errors);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aBranchsRowOpensItsDetailsOnTheMap() throws Exception {
        FinderActivity map = mapWithoutDetails();
        FinderListActivity list = list(map, map.findViewById(R.id.finder_navigator_label));
        tap(list.findViewById(R.id.finder_navigation_layer));  // the ATMs off: the branch's row alone
        show(list);
        touch(fragment(list).poiList.getChildAt(0));  // a finger's tap on the row, which the list takes
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FinderActivity.class.getName(), next.getComponent().getClassName());
        FinderActivity details = Robolectric.buildActivity(FinderActivity.class, next).setup().get();  // the map screen again, with the branch
        show(details);
        png(details.getWindow().getDecorView(), "finder-branch-from-list");
        assertWhole(details.detailsContainer);
        assertEquals("Vienna City", ((TextView) details.findViewById(R.id.headline)).getText().toString());
        View monday = ((ViewGroup) details.findViewById(R.id.finder_branch_ll_busines_times)).getChildAt(0);
        reach(monday);
        show(details);
        assertWhole(monday);
        assertEquals("MONDAY", ((TextView) monday.findViewById(R.id.finder_branch_openinghours_day)).getText().toString());
        assertEquals(List.of(), errors);
    }

    @Test
    public void theMapsAtmCheckboxIsKeptForTheList() throws Exception {
        FinderActivity map = mapWithoutDetails();
        CheckBox atms = map.findViewById(R.id.finder_navigation_layer);
        assertEquals(map.getString(R.string.finder_showatms), atms.getText().toString());
        assertTrue("ATMs shown at first", atms.isChecked());
        assertWhole(atms);
        tap(atms);  // the ATMs off
        show(map);
        png(map.getWindow().getDecorView(), "finder-map-without-atms");
        FinderListActivity list = list(map, map.findViewById(R.id.finder_navigator_label));
        assertFalse("the list's switch shows the map's choice", ((CheckBox) list.findViewById(R.id.finder_navigation_layer)).isChecked());
        assertEquals(List.of("Ringstrasse 1, 1010 Wien"), shownAddresses(list));
        assertEquals(List.of(), errors);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theListOpensWithTheKeptPlacesWhenTheLastSyncIsAnHourOld() throws Exception {
        FinderActivity map = mapWithoutDetails();
        // an hour later: the list's load syncs again, and the bank answers that nothing changed
        ((SessionManager) StandInRunner.component().sessionManagerProvider.get()).session.setLastSyncDate(System.currentTimeMillis() - 2 * 60 * 60 * 1000);
        FinderListActivity list = list(map, map.findViewById(R.id.finder_navigator_label));
        assertEquals(List.of("Landstrasse 12, 4020 Linz", "Ringstrasse 1, 1010 Wien", "Ringstrasse 1, 1010 Wien"), shownAddresses(list));
        assertEquals(List.of(), errors);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theListOpensWhileASlowNetworkLoadsThePlaces() throws Exception {
        FinderActivity map = mapWithoutDetails();
        ((SessionManager) StandInRunner.component().sessionManagerProvider.get()).session.setLastSyncDate(System.currentTimeMillis() - 2 * 60 * 60 * 1000);
        CountDownLatch answer = new CountDownLatch(1);
        AtomicBoolean answered = slowNetwork(answer);
        tap(map.findViewById(R.id.finder_navigator_label));
        FinderListActivity list = Robolectric.buildActivity(FinderListActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        assertFalse("the list's screen waited for the network", answered.get());
        answer.countDown();  // the network answers
        await(() -> { show(list); return list.atms.size() == 2 && list.branches.size() == 1; });
        assertEquals(List.of("Landstrasse 12, 4020 Linz", "Ringstrasse 1, 1010 Wien", "Ringstrasse 1, 1010 Wien"), shownAddresses(list));
        assertEquals(List.of(), errors);
    }

    /** A slow network: the sync's requests wait for the answer (at most 3 s); true once they went on. */
    private static AtomicBoolean slowNetwork(CountDownLatch answer) throws Exception {
        AtomicBoolean answered = new AtomicBoolean();
        Executor slow = task -> new Thread(() -> {
            try { answer.await(3, TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            answered.set(true);
            task.run();
        }).start();
        Object sync = StandInRunner.component().syncRepositoryProvider.get();
        java.lang.reflect.Field io = sync.getClass().getDeclaredField("dispatcherProvider");
        io.setAccessible(true);
        io.set(sync, new TextSource() {
            @Override public CoroutineDispatcher getIO() { return ExecutorsKt.from(slow); }
            @Override public CoroutineDispatcher getComputation() { return Dispatchers.getDefault(); }
        });
        return answered;
    }

    /** After a login: the drawer's Contact and feedback, and there the adviser's Branch button; the map screen it opens, drawn. */
    private FinderActivity mapFromAdviser() throws Exception {
        Activity home = DepotScreensTest.home();
        tap(DepotScreensTest.drawerRow(home, DrawerItemIdentifier.ContactFeedback.INSTANCE.getId()));
        Intent contact = shadowOf(home).getNextStartedActivity();
        assertEquals(AdviserActivity.class.getName(), contact.getComponent().getClassName());
        AdviserActivity adviser = Robolectric.buildActivity(AdviserActivity.class, contact).setup().get();
        ViewGroup buttons = adviser.findViewById(R.id.adviser_buttons);
        // the phone, the mail and the branch, once the adviser loaded; drawn as it comes (the drawer's close left frames to draw)
        await(() -> { show(adviser); return !errors.isEmpty() || buttons.getChildCount() == 3; });
        assertEquals(List.of(), errors);
        png(adviser.getWindow().getDecorView(), "finder-adviser");
        TextView branch = (TextView) buttons.getChildAt(2);
        assertEquals(adviser.getString(R.string.adviser_branch), branch.getText().toString());
        tap(branch);
        Intent finder = shadowOf(adviser).getNextStartedActivity();
        assertEquals(FinderActivity.class.getName(), finder.getComponent().getClassName());
        FinderActivity map = Robolectric.buildActivity(FinderActivity.class, finder).setup().get();
        show(map);
        assertFalse("the map screen closed", map.isFinishing());
        assertTrue("no branch details", map.detailsContainer.isShown());
        return map;
    }

    /** The map screen from the adviser, its branch's details closed by Back: the navigator with its label and ATM checkbox. */
    private FinderActivity mapWithoutDetails() throws Exception {
        FinderActivity map = mapFromAdviser();
        map.onBackPressed();  // the back key
        show(map);
        assertFalse("the map screen closed", map.isFinishing());
        assertFalse(map.detailsContainer.isShown());
        assertWhole(map.findViewById(R.id.finder_navigator));
        return map;
    }

    /** The list that the map screen's label opens, drawn. */
    private FinderListActivity list(FinderActivity map, View label) throws Exception {
        tap(label);
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(FinderListActivity.class.getName(), next.getComponent().getClassName());
        FinderListActivity list = Robolectric.buildActivity(FinderListActivity.class, next).setup().get();
        show(list);
        png(list.getWindow().getDecorView(), "finder-list");
        assertEquals(List.of(), errors);
        return list;
    }

    private static FinderListFragment fragment(FinderListActivity list) {
        return (FinderListFragment) list.getSupportFragmentManager().findFragmentById(R.id.finder_list_fragment);
    }

    /** The addresses of the list's rows as drawn, each reachable. */
    private static List<String> shownAddresses(FinderListActivity list) {
        FinderListFragment f = fragment(list);
        List<String> addresses = new ArrayList<>();
        for (int i = 0; i < f.poiList.getChildCount(); i++) {
            View row = f.poiList.getChildAt(i);
            if (row.getHeight() == 0 || !row.isShown()) continue;
            reach(row);
            addresses.add(((TextView) row.findViewById(R.id.finder_poi_address)).getText().toString());
        }
        addresses.sort(null);
        return addresses;
    }

    /** Fails unless the view shows whole inside its window. */
    private static void assertWhole(View v) {
        Rect r = new Rect();
        View root = v.getRootView();
        boolean seen = v.isShown() && v.getGlobalVisibleRect(r);
        assertTrue("not whole in the window: " + v + " " + r + " of " + v.getWidth() + "x" + v.getHeight(), seen
                && r.width() == v.getWidth() && r.height() == v.getHeight() && r.left >= 0 && r.top >= 0
                && r.right <= root.getWidth() && r.bottom <= root.getHeight());
    }
}
