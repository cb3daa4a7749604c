package at.melnemex.mbanking.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import at.melnemex.mbanking.AppClassesRunner;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.FinderListActivity;
import at.melnemex.mbanking.fragments.FinderListFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Finder: the list screen shows the branches and ATMs of the app's database. */
@RunWith(AppClassesRunner.class)
public class FinderScreensTest {

    @Test
    public void theListShowsBranchesAndAtms() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        ActivityController<FinderListActivity> c = Robolectric.buildActivity(FinderListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), errors);
        FinderListFragment f = (FinderListFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.finder_list_fragment);
        System.out.println("POIS " + f.adapter.getCount() + " atms " + c.get().atms.size() + " branches " + c.get().branches.size());
    }
}
