/*
 * Shows the cards that can be blocked, one page per card, in a ViewPager paired with a
 * SwipeyTabWidget. onCreate injects dependencies and builds the views. Each onResume asks
 * BlockCardService.loadBlockCards for data and hands showBlockCards and an ErrorConsumer to the
 * result's A method. The value returned is stored in disposables, and disposables.d() is called in
 * onPause. showBlockCards builds a fresh BlockCardPagerAdapter and reopens the page last recorded
 * in selectedPage, so a reload after a pause lands on the same card.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.BlockCardData;
import at.melnemex.mbanking.uielements.SwipeyTabWidget;

import cards.BlockCardService;

import j9.a;

import javax.inject.Inject;

import jd.b;
import jd.c_2;

import support.ErrorConsumer;

import ui.BlockCardPagerAdapter;

public class CardLockActivity extends MelneMexBaseActivity {

    public b log = c_2.c(CardLockActivity.class);
    public ViewPager viewPager;
    public SwipeyTabWidget tabWidget;
    public BlockCardPagerAdapter pagerAdapter;
    public ProgressBar progressBar;
    /**
     * Last page the user selected. -1 means none yet, and showBlockCards turns it into page 0.
     */
    public int selectedPage = -1;
    public a disposables = new a();

    @Inject
    public BlockCardService blockCardService;

    @Override
    public String getScreenName() {
        return "Block Cards Screen";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        z4.a.f(this);
        super.onCreate(savedInstanceState);

        // Fills blockCardService. This must happen before onResume reads that field.
        this.getAppComponent().inject(this);

        super.setContentView(R.layout.cardlock_activity);
        super.setTitle(R.string.cardlock_actionbar);

        super.setupToolbar(R.id.app_toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabWidget = (SwipeyTabWidget) findViewById(R.id.swipeytabs);
        progressBar = findViewById(R.id.cardlock_task_progress);

        final SwipeyTabWidget tabWidget = this.tabWidget;
        // Every pager event is forwarded to the tab widget so its indicator follows swipes.
        // onPageSelected also records the page in selectedPage for the next reload.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                tabWidget.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabWidget.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabWidget.onPageScrollStateChanged(state);
            }

        });
        // Both start without an adapter. showBlockCards attaches one once data arrives.
        viewPager.setAdapter(null);
        tabWidget.setAdapter(null);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            final Intent intent = new Intent(this, ElectronicCashOverviewActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
            // ElectronicCashOverviewActivity instead of stacking a new copy. finish then drops
            // this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            this.finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        z4.a.i(this);
        super.onPause();
        disposables.d();
    }

    @Override
    public void onResume() {
        z4.a.m(this);
        super.onResume();
        disposables.b(this.blockCardService.loadBlockCards().A(this::showBlockCards,
                new ErrorConsumer(this), n9.a.c, n9.a.d));
    }

    @Override
    public void onDestroy() {
        z4.a.h(this);
        super.onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        z4.a.j(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        z4.a.k(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        z4.a.l(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        z4.a.n(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        z4.a.o(this);
        super.onStop();
    }

    public final void showBlockCards(BlockCardData[] blockCardData) {
        // Null or empty data leaves the pager and tabs as they were but still hides the progress
        // bar below.
        if (blockCardData == null || blockCardData.length <= 0) {
            // nothing to show
        } else {
            pagerAdapter = new BlockCardPagerAdapter(this, getSupportFragmentManager(), blockCardData);
            // single card
            if (blockCardData.length == 1) {
                tabWidget.setVisibility(View.GONE);
            }
            // multiple cards
            else {
                tabWidget.setVisibility(View.VISIBLE);
                tabWidget.setAdapter(this.pagerAdapter);
                tabWidget.onPageSelected(selectedPage == -1 ? 0 : selectedPage);
            }
            viewPager.setAdapter(pagerAdapter);
            // false jumps straight to the page without a scroll animation. For example,
            // selectedPage 2 recorded before a pause reopens the third card.
            viewPager.setCurrentItem(selectedPage == -1 ? 0 : selectedPage, false);
        }
        progressBar.setVisibility(View.GONE);
    }

}
