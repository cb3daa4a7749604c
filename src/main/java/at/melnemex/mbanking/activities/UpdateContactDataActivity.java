/*
 * Shows one fragment in the navigation drawer activity, with the toolbar titled for agreement
 * contact data. The fragment comes from m8.n, built from the agreement type named in the
 * EXTRA_AGREEMENTTYPE intent extra. Back presses do nothing.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.AgreementType;

import v.m8;

public class UpdateContactDataActivity extends MaterialNavigationDrawerActivity {



    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        r().j(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_contact_data);
        x(R.id.app_toolbar);

        this.f = true;

        getSupportActionBar().setTitle(R.string.actionbar_title_agreement_contactdata);

        // After recreation, for example rotation, the fragment manager has already restored the
        // fragment, so this check stops it from being replaced by a new one.
        if(getSupportFragmentManager().findFragmentById(R.id.content) == null) {

            AgreementType type = AgreementType.findByCode(getIntent().getStringExtra("EXTRA_AGREEMENTTYPE"));
            getSupportFragmentManager().beginTransaction().replace(R.id.content, m8.n(type)).commit();
        }
    }

    @Override
    public void onBackPressed() {
        //hier ist das zurückgehen nicht möglich, da keine Fragments in den Backstack gelegt werden!
    }

    @Override
    public String s() {
        return "UpdateContactDataActivity Screen";
    }

}
