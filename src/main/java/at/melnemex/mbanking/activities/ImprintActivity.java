/*
 * Shows imprint entries as swipeable pages, with a menu entry that opens the license screen. Each
 * onResume registers with the EntityManager and requests IMPRINT entities. The first valid
 * callback builds one pager adapter shared by the ViewPager and the tab strip, and later callbacks
 * are ignored. A page-change listener forwards pager events to the tabs and records the selected
 * page, which becomes the start page when the adapter is set. onPause drops the registration.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.entitymanager.EntityManager;
import at.melnemex.mbanking.entitymanager.EntityManagerRequest;
import at.melnemex.mbanking.entitymanager.Message;
import at.melnemex.mbanking.models.Imprint;
import at.melnemex.mbanking.uielements.SwipeyTabWidget;

import adapters.ImprintPagerAdapter;

public class ImprintActivity extends RevolverNavActivity implements EntityManager.EntityManagerListener {


    /**
     * Log tag of this class
     */
    public final String tag = getClass().getSimpleName();

    private ImprintPagerAdapter adapter;
    private EntityManagerRequest request;
    private ProgressBar progressBar;
    private Imprint[] entries;
    /**
     * Stays -1 until a page is selected, and the callback then falls back to page 0.
     */
    private int currentPage = -1;

    /**
     * Boxed flag that is unboxed in the callback test; it starts false so the first valid message
     * is accepted.
     */
    private Boolean loaded = false;
    private ViewPager viewPager;
    private SwipeyTabWidget tabs;

    @Override
    public final String getScreenName() {
        return "Imprint Screen";
    }

    @Override
    protected final void onNavigationVisibilityChanged(boolean isVisible) {
        // do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        navigationItem = 8;

        // Has to come before super.onCreate, which throws if no layout id was stored; false means
        // no session is required.
        super.setActivityState(R.layout.imprint_activity, R.string.actionbar_title_imprint, false);
        super.onCreate(savedInstanceState);

        request = new EntityManagerRequest();
        request.addRequest(Message.ResponseType.IMPRINT);

        this.progressBar = (ProgressBar) findViewById(R.id.imprint_task_progress);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabs = (SwipeyTabWidget) findViewById(R.id.swipeytabs);

        final SwipeyTabWidget tabWidget = tabs;
        // Forwards pager scrolling and selection to the tab widget so both views show the same
        // page.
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
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                tabWidget.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        });

        // Pager and tabs stay empty until imprint data arrives.
        viewPager.setAdapter(null);
        tabs.setAdapter(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.imprint_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onEntityManagerCallback(Message msg) {
        // A set loaded flag or an existing adapter blocks a second build. Later resumes still send
        // requests, but their answers do not replace the pager.
        if (isMessageValid(msg) && msg.containsResponseType(Message.ResponseType.IMPRINT) && !loaded && adapter == null) {

            // Set before the entries are checked, so a null or empty response also ends loading,
            // and no later message fills the pager.
            loaded = true;
            entries = (Imprint[]) msg.getResponseByType(Message.ResponseType.IMPRINT);
            if (entries != null && entries.length > 0) {
                adapter = new ImprintPagerAdapter(this, getSupportFragmentManager(), entries);

                // With one entry the tab strip is hidden. Otherwise the strip shares the pager
                // adapter and marks the same start page.
                if (entries.length == 1) {
                    tabs.setVisibility(View.GONE);
                } else {
                    tabs.setAdapter(adapter);
                    tabs.onPageSelected(currentPage != -1 ? currentPage : 0);
                }

                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(currentPage != -1 ? currentPage : 0, false);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        } else if (item.getItemId() == R.id.menu_license) {
            // FLAG_ACTIVITY_SINGLE_TOP reuses a LicenseActivity already at the top of the task
            // instead of stacking a second one.
            startActivity(new Intent(this, LicenseActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        EntityManager.getInstance().unregisterEntityManagerCallback(this,
                Message.ResponseType.IMPRINT);
    }

    @Override
    public void onResume() {
        super.onResume();

        // request entities and register for callback
        EntityManager.getInstance().registerEntityManagerCallback(this, request);
        EntityManager.getInstance().requestEntities(this, request);
    }
}
