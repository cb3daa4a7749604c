/*
 * Shows the old financial overview layout in the navigation drawer activity. On every resume it
 * passes the UUID found under the DYNATRACE_TOKEN intent extra on through t().e.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import at.melnemex.mbanking.R;

import java.util.UUID;

public class FinancialOverviewActivityOLD extends MaterialNavigationDrawerActivity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        r().I0(this);
        super.onCreate(savedInstanceState);

        this.f = true;


        this.setContentView(R.layout.financtial_overview_activity_old);

        setTitle(R.string.actionbar_title_overview);

        x(R.id.app_toolbar);
        this.H(1);
    }



    @Override
    public void onResume() {
        super.onResume();

        // pass the Dynatrace token from the intent extras on
        Bundle b = this.getIntent().getExtras();
        if(b!= null) {
            // A missing key yields null, which is still passed on. A value that is not a UUID
            // throws ClassCastException.
            UUID dtUUID = (UUID)b.get("DYNATRACE_TOKEN");
            t().e(dtUUID);
        }
    }

    @Override
    public String s() {
        return "Financial Overview Screen";
    }
}
