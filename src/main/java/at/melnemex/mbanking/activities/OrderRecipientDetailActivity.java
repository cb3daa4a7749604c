/*
 * Hosts an OrderRecipientDetailFragment in R.id.content and hands it the OrderRecipient carried by
 * the intent extra named extra. The fragment is added only when the container is empty, so on
 * recreation the copy restored by the fragment manager is kept. Lifecycle overrides call the z4.a
 * hooks before the superclass.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.OrderRecipient;

import hd.h;

import pages.OrderRecipientDetailFragment;

import z4.a;

public class OrderRecipientDetailActivity extends MelneMexBaseActivity {

    public ActionBar actionBar;

    @Override
    public String getScreenName() {
        return "Order Recipient Detail Screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a.f(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_recipient_detail);
        setupToolbar(R.id.app_toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.actionbar_title_orderrecipient);
        // After a configuration change the fragment manager has already restored the fragment
        // here. Adding another would put a second one in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            OrderRecipient recipient = null;
            Parcelable parcelableExtra = getIntent().getParcelableExtra("extra");
            // Without the extra, recipient stays null and the fragment is created without
            // arguments.
            if (parcelableExtra != null)
                recipient = (OrderRecipient) h.a(parcelableExtra);

            Fragment fragment = new OrderRecipientDetailFragment();
            if (recipient != null) {
                Bundle bundle = new Bundle();
                // The recipient is passed through h.b and stored under the key args for the
                // fragment to read.
                bundle.putParcelable("args", h.b(recipient));
                fragment.setArguments(bundle);
            }
            // replace rather than add, so the container ends up holding only this fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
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
