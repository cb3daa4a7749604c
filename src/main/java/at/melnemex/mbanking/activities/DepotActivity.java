/*
 * Pages through the depot accounts of one group with a ViewPager2 and a ViewPager2SwipeTabsView.
 * It opens on the account named by saved state or the accountNumber extra. On each resume it
 * finishes if DataService reports a logout. Otherwise it calls loadAccounts(false), wires
 * showProgress, hideProgress and onAccountsLoaded into that chain, and hands the result to
 * disposables, whose d() is called in onPause. onAccountsLoaded works out the group's account
 * numbers, builds the adapter once and moves to the chosen account. Taps inside a page come back
 * through DepotPage.Listener to open the security or settlement screens.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AAccount;
import at.melnemex.mbanking.models.AccountGroup;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;

import at.melnemex.mbanking.services.account.AccountService;

import data.DataService;

import j9.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jd.b;
import jd.c_2;

import support.DepotPagerAdapter;

import at.melnemex.mbanking.adapters.AccountPagerAdapter;
import ui.DepotPage;

public class DepotActivity extends MelneMexBaseActivity implements DepotPage.Listener {

    public static final b log = c_2.c(DepotActivity.class);

    @Inject
    public AccountService accountService;
    @Inject
    public DataService dataService;

    public ViewPager2SwipeTabsView swipeTabsView;
    public AccountPagerAdapter pagerAdapter;
    public ViewPager2 depotPager;
    public ProgressBar progressBar;


    /**
     * Number of the account on screen. onPageSelected overwrites it on each swipe, so a later
     * reload reopens the account last viewed.
     */
    public String accountNumber;
    public String[] accountGroupNumbers;
    public a disposables = new a();

    @Override
    public String getScreenName() {
        return "Depot Screen";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        z4.a.f(this);
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);


        super.setContentView(R.layout.depot_activity);
        super.setTitle(R.string.actionbar_title_depot);
        super.setupToolbar(R.id.app_toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        depotPager = findViewById(R.id.depotPager);
        progressBar = findViewById(R.id.progressbar_loading);

        // Page events are mirrored into the tab view. Scrolling drives its indicator, and
        // selection moves its highlighted tab and records that page's account number.
        depotPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
                swipeTabsView.onPageScrolled(position, positionOffset, positionOffsetPx);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                swipeTabsView.selectedPosition = position;
                swipeTabsView.updateTabs(false);
                accountNumber = pagerAdapter.accounts.get(position).getNumber();
            }
        });

        swipeTabsView = findViewById(R.id.cardSwipeView);
        swipeTabsView.setViewPager2(depotPager);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Puts a 40-pixel gap between neighbouring pages while swiping.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        depotPager.setPageTransformer(compositePageTransformer);

        // A saved accountNumber takes precedence over the extra from the launching intent.
        if (savedInstanceState != null && savedInstanceState.containsKey("accountNumber")) {
            accountNumber = savedInstanceState.getString("accountNumber");
        } else {
            accountNumber = getIntent().getStringExtra("accountNumber");
        }
    }

    /**
     * When the intent gives no accountGroupNumbers, the group is rebuilt from all accounts sharing
     * the current account's category, in the order groupByCategory lists them. Each number is then
     * looked up again in accounts to form the page list. For example, group [A, B, C] with
     * accountNumber B yields pages A, B, C and index 1.
     */
    public void onAccountsLoaded(List<AAccount> accounts) throws Exception {
        AAccount account = accountService.findAccount(accounts, accountNumber);
        // Asks Android to rebuild the options menu now that account data is available.
        ActivityCompat.invalidateOptionsMenu(this);

        accountGroupNumbers = this.getIntent().getStringArrayExtra("accountGroupNumbers");

        if (accountGroupNumbers == null) {
            final Map<?, AccountGroup> accountGroups = accountService.groupByCategory(accounts);
            final List<AAccount> accountGroupAccounts = accountGroups.get(account.getCategory()).getAccounts();
            accountGroupNumbers = new String[accountGroupAccounts.size()];
            for (int i = 0, countAcc = accountGroupAccounts.size(); i < countAcc; i++) {
                accountGroupNumbers[i] = accountGroupAccounts.get(i).getNumber();
            }
        }

        List<AAccount> pAccounts = new ArrayList<>();
        // ends at the array length when the account is not part of the group
        int currentAccountIndex = 0;
        for (; currentAccountIndex < accountGroupNumbers.length; currentAccountIndex++) {
            if (accountGroupNumbers[currentAccountIndex].equals(accountNumber)) {
                break;
            }
        }
        for (String number : accountGroupNumbers) {
            pAccounts.add(accountService.findAccount(accounts, number));
        }

        // The adapter is created only on the first load. Later resumes keep the existing pages and
        // only move to the current index.
        if (pagerAdapter == null) {
            DepotPagerAdapter depotAdapter = new DepotPagerAdapter(this, this, pAccounts);
            pagerAdapter = depotAdapter;
            depotPager.setAdapter(depotAdapter);
            swipeTabsView.setAdapter(pagerAdapter);
        }

        // true animates the move to the chosen page.
        depotPager.setCurrentItem(currentAccountIndex, true);
        // The title becomes the category name of the current account instead of the fixed string
        // set in onCreate.
        getSupportActionBar().setTitle(account.getCategoryName());
    }

    @Override
    public void openSecurityDetail(String accountNumber, String securityId) {
        // Uses the extra keys that SecurityDetailActivity reads in its onCreate.
        Intent intent = new Intent(this, SecurityDetailActivity.class);
        intent.putExtra("accountNumber", accountNumber);
        intent.putExtra("securityId", securityId);
        startActivity(intent);
    }

    @Override
    public void openSettlementAccount(String accountNumber) {
        Intent intent = new Intent(this, SettlementAccountActivity.class);
        intent.putExtra("accountNumber", accountNumber);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            final Intent intent = new Intent(this, FinancialOverviewActivity.class);
            // Clears activities above an existing FinancialOverviewActivity rather than adding
            // another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            this.finish();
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
        // A logged-out session closes the screen before any account request is made.
        if (dataService.isLoggedOut() == true) {
            this.finish();
            return;
        }
        disposables.b(dataService.loadAccounts(false)
                .l(this::showProgress)
                .h(this::hideProgress)
                .A(this::onAccountsLoaded,
                        e -> {
                            // Load failures are only logged. The pager keeps whatever it showed
                            // before.
                            Log.e("DepotActivity", "Failed to load depot accounts", e);
                        }, n9.a.c, n9.a.d));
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

    /**
     * The argument is ignored. Only the progress bar is changed.
     */
    public void showProgress(j9.b disposable) throws Exception {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() throws Exception {
        progressBar.setVisibility(View.GONE);
    }
}
