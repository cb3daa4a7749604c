package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinderListActivity;
import at.melnemex.mbanking.fragments.FinderListFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Finder: the list screen shows the ATMs and branches the app syncs into its database. */
@RunWith(StandInRunner.class)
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
        List<String> addresses = new ArrayList<>();
        for (int i = 0; i < f.poiList.getCount(); i++)
            addresses.add(((TextView) f.adapter.getView(i, null, f.poiList).findViewById(R.id.finder_poi_address)).getText().toString());
        addresses.sort(null);
        assertEquals(List.of("Landstrasse 12, 4020 Linz", "Ringstrasse 1, 1010 Wien", "Ringstrasse 1, 1010 Wien"), addresses); // two ATMs, one branch
    }
}
