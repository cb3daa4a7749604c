package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinderListActivity;
import at.melnemex.mbanking.fragments.FinderBranchFragment;
import at.melnemex.mbanking.fragments.FinderListFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Finder: the list screen shows the ATMs and branches the app syncs into its database, a branch its opening hours. */
@RunWith(StandInRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FinderScreensTest {

    @Test
    public void theListShowsBranchesAndAtms() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn(); // its answer is no sync: the finder still syncs what its database lacks
        ActivityController<FinderListActivity> c = Robolectric.buildActivity(FinderListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), errors);
        FinderListFragment f = (FinderListFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.finder_list_fragment);
        android.widget.CheckBox atms = c.get().findViewById(R.id.finder_navigation_layer);
        assertEquals(c.get().getString(R.string.finder_showatms), atms.getText().toString());
        if (!atms.isChecked()) DepotScreensTest.tap(atms);
        PushAlertScreensTest.draw(c.get(), new ArrayList<>());
        assertEquals(List.of("Landstrasse 12, 4020 Linz", "Ringstrasse 1, 1010 Wien", "Ringstrasse 1, 1010 Wien"), shownAddresses(f)); // two ATMs, one branch
        DepotScreensTest.tap(atms);  // the ATMs off: the branch alone
        PushAlertScreensTest.draw(c.get(), new ArrayList<>());
        assertEquals(List.of("Ringstrasse 1, 1010 Wien"), shownAddresses(f));

        // The branch's details show its opening hours.
        FinderBranchFragment branch = new FinderBranchFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("id", "B1");
        branch.setArguments(args);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, branch).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), errors);
        android.view.ViewGroup hours = branch.requireView().findViewById(R.id.finder_branch_ll_busines_times);
        assertEquals("MONDAY", ((TextView) hours.getChildAt(0).findViewById(R.id.finder_branch_openinghours_day)).getText().toString());
        assertEquals("09:00 - 16:00", ((TextView) hours.getChildAt(0).findViewById(R.id.finder_branch_openinghours_am)).getText().toString());
    }

    /** The addresses of the list's rows as drawn. */
    private static List<String> shownAddresses(FinderListFragment f) {
        List<String> addresses = new ArrayList<>();
        for (int i = 0; i < f.poiList.getChildCount(); i++)
            if (f.poiList.getChildAt(i).getHeight() > 0 && f.poiList.getChildAt(i).isShown())
                addresses.add(((TextView) f.poiList.getChildAt(i).findViewById(R.id.finder_poi_address)).getText().toString());
        addresses.sort(null);
        return addresses;
    }
}
