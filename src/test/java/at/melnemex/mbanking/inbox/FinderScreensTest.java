package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinderActivity;
import at.melnemex.mbanking.activities.FinderListActivity;
import at.melnemex.mbanking.interfaces.FinderCom;
import at.melnemex.mbanking.fragments.FinderBranchFragment;
import at.melnemex.mbanking.fragments.FinderListFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Finder: the list screen shows the ATMs and branches the app syncs into its database, its switch hides the ATMs, and a
 *  branch's row opens the branch's details with its opening hours. */
@RunWith(StandInRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FinderScreensTest {

    /** The finder's list after a login (its answer is no sync: the finder still syncs what its database lacks), drawn. */
    private static ActivityController<FinderListActivity> list(List<Throwable> errors) throws Exception {
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        ActivityController<FinderListActivity> c = Robolectric.buildActivity(FinderListActivity.class).setup();
        DepotScreensTest.show(c.get());
        assertEquals(List.of(), errors);
        return c;
    }

    private static FinderListFragment fragment(ActivityController<FinderListActivity> c) {
        return (FinderListFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.finder_list_fragment);
    }

    @Test
    public void theListShowsBranchesAndAtms() throws Exception {
        ActivityController<FinderListActivity> c = list(new ArrayList<>());
        android.widget.CheckBox atms = c.get().findViewById(R.id.finder_navigation_layer);
        assertEquals(c.get().getString(R.string.finder_showatms), atms.getText().toString());
        assertTrue("ATMs shown at first", atms.isChecked());
        assertEquals(List.of("Landstrasse 12, 4020 Linz", "Ringstrasse 1, 1010 Wien", "Ringstrasse 1, 1010 Wien"), shownAddresses(fragment(c))); // two ATMs, one branch
    }

    @Test
    public void theAtmsSwitchedOffLeaveTheBranches() throws Exception {
        ActivityController<FinderListActivity> c = list(new ArrayList<>());
        DepotScreensTest.tap(c.get().findViewById(R.id.finder_navigation_layer));  // the ATMs off
        DepotScreensTest.show(c.get());
        assertEquals(List.of("Ringstrasse 1, 1010 Wien"), shownAddresses(fragment(c)));
    }

    @Test
    public void aBranchsRowOpensItsDetailsWithTheOpeningHours() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        ActivityController<FinderListActivity> c = list(errors);
        DepotScreensTest.tap(c.get().findViewById(R.id.finder_navigation_layer));  // the ATMs off: the branch's row alone
        DepotScreensTest.show(c.get());
        View row = fragment(c).poiList.getChildAt(0);
        DepotScreensTest.touch(row);  // a finger's tap on the row, which the list takes
        Intent map = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(FinderActivity.class.getName(), map.getComponent().getClassName());
        FinderCom.PoIId poi = map.getParcelableExtra("intentParamPoI");

        // the map screen needs Google Play services, which this host lacks: the details open as its showBranchDetails opens them
        FinderBranchFragment branch = new FinderBranchFragment();
        Bundle args = new Bundle();
        args.putString("id", poi.id);
        branch.setArguments(args);
        c.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, branch, "branchFragment").commitNow();
        DepotScreensTest.show(c.get());
        assertEquals(List.of(), errors);
        ViewGroup hours = branch.requireView().findViewById(R.id.finder_branch_ll_busines_times);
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
