/*
 * Shows help and feedback entries as swipeable pages. On resume it registers with the
 * EntityManager and requests the HELP_AND_FEEDBACK entities. The callback builds one pager adapter
 * that both the ViewPager and the tab strip use. A page-change listener forwards pager events to
 * the tabs and remembers the selected page, so a rebuilt adapter reopens on that page.
 * Registration is dropped in onPause and repeated on each resume until entries have loaded.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.entitymanager.EntityManager;
import at.melnemex.mbanking.entitymanager.EntityManagerRequest;
import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.HelpAndFeedback;
import at.melnemex.mbanking.uielements.SwipeyTabWidget;

import adapters.HelpPagerAdapter;

public class HelpActivity extends RevolverNavActivity implements EntityManager.EntityManagerListener {

    private EntityManagerRequest request;
    private ProgressBar progressBar;
    /**
     * -1 means no page has been selected yet, and the callback then opens page 0.
     */
    private int currentPage = -1;
    /**
     * Set only once a non-empty entry list is shown; while it is false, each onResume requests the
     * entities again.
     */
    private boolean loaded;
    private ViewPager viewPager;
    private SwipeyTabWidget tabs;
    private HelpAndFeedback[] entries;
    private HelpPagerAdapter adapter;

    @Override
    public final String getScreenName() {
        return "Help Screen";
    }

    @Override
    protected final void onNavigationVisibilityChanged(boolean isVisible) {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        navigationItem = 9;

        // Must run before super.onCreate, because RevolverNavActivity.onCreate throws when no
        // layout id has been stored; false means this screen needs no session.
        super.setActivityState(R.layout.help_activity, R.string.actionbar_title_help, false);
        super.onCreate(savedInstanceState);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabs = (SwipeyTabWidget) findViewById(R.id.swipeytabs);

        request = new EntityManagerRequest();
        request.addRequest(Message.ResponseType.HELP_AND_FEEDBACK);

        progressBar = (ProgressBar) findViewById(R.id.helpnfeedback_task_progress);
        loaded = false;

        final SwipeyTabWidget tabWidget = tabs;
        // Every pager event goes to the tab widget, so the highlighted tab follows swipes.
        // Selections are also kept in currentPage for the next adapter.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                tabWidget.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabWidget.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabWidget.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        // Pager and tabs stay empty until the callback supplies entries.
        viewPager.setAdapter(null);
        tabs.setAdapter(null);
    }

    @Override
    public void onEntityManagerCallback(Message msg) {
        // Messages that fail validation or carry no help data are ignored, and the progress bar
        // keeps showing.
        if (isMessageValid(msg) && msg.containsResponseType(Message.ResponseType.HELP_AND_FEEDBACK)) {
            entries = (HelpAndFeedback[]) msg.getResponseByType(Message.ResponseType.HELP_AND_FEEDBACK);

            if (entries != null && entries.length > 0) {
                adapter = new HelpPagerAdapter(this, getSupportFragmentManager(), entries);
                // A single entry needs no tab strip, so the strip is hidden and gets no adapter.
                if (entries.length == 1) {
                    tabs.setVisibility(View.GONE);
                } else {
                    tabs.setVisibility(View.VISIBLE);
                    tabs.setAdapter(adapter);
                    tabs.onPageSelected(currentPage != -1 ? currentPage : 0);
                }
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(currentPage != -1 ? currentPage : 0, false);
                loaded = true;
            }
            // The progress bar is hidden even for a null or empty list; loaded then stays false,
            // so the next resume asks again.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        EntityManager.getInstance().unregisterEntityManagerCallback(this, Message.ResponseType.HELP_AND_FEEDBACK);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!loaded) {
            // request entities and register for callback
            EntityManager.getInstance().registerEntityManagerCallback(this, request);
            EntityManager.getInstance().requestEntities(this, request);
        }
    }

}
