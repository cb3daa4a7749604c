/*
 * Shows one news article in the WebView of a NewsFragment declared in the layout. The article
 * arrives as the Parcelable extra named article. After the WebView cache is cleared, the string
 * from its getBody is passed to loadUrl. The up button returns to SplashActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes this screen. Lifecycle overrides call the z4.a hooks before
 * the superclass.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.NewsFragment;
import at.melnemex.mbanking.models.AdArticle;

import z4.a;

public class NewsActivity extends MelneMexBaseActivity {

    public NewsFragment newsFragment;


    @Override
    public String getScreenName() {
        return "News Screen";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        a.f(this);
        super.onCreate(savedInstanceState);
        this.getAppComponent().inject(this);

        super.setContentView(R.layout.news_activity);
        super.setTitle(R.string.actionbar_title_news);

        super.setupToolbar(R.id.app_toolbar);
        final ActionBar ab = this.getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        // The fragment comes from the layout, so it can only be found after setContentView.
        this.newsFragment = (NewsFragment) getSupportFragmentManager().findFragmentById(R.id.news_fragment);

        final Intent starterIntent = getIntent();
        // Precondition: the starting intent must carry an article. With none, getParcelableExtra
        // returns null and the getBody call below throws.
        final AdArticle article = starterIntent.getParcelableExtra("article");

        // true also drops disk-cached files, so nothing cached from an earlier page is reused when
        // the screen is created.
        this.newsFragment.webView.clearCache(true);
        this.newsFragment.webView.loadUrl(article.getBody());


    }

    // react to action bar button click
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        /* Handle item selection*/
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returns to SplashActivity and clears activities above an existing instance of
                // it.
                final Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onDestroy() {
        a.h(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        a.i(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        a.j(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        a.k(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        a.l(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        a.m(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        a.n(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        a.o(this);
        super.onStop();
    }
}
