/*
 * Shows the adviser and feedback screen, whose fragment comes from the layout. The bundle passed
 * to onCreate is kept so that the navigation drawer can be set up on every resume with the contact
 * and feedback entry selected.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.AdviserFragment;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

public class AdviserActivity extends AdviserHiltBaseActivity{
    /**
     * Bundle from onCreate, null on a fresh start, handed to setupDrawer in onResume.
     */
    public Bundle savedState = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adviser_activity);
        this.setTitle(R.string.actionbar_title_contact_feedback);
        setupToolbar(R.id.app_toolbar);
        AdviserFragment adviserFragment = (AdviserFragment) getSupportFragmentManager().findFragmentById(R.id.adviser_fragment);
        savedState = savedInstanceState;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, so the drawer selection is set again whenever the user comes back
        // to this screen.
        long drawerItemId = DrawerItemIdentifier.ContactFeedback.INSTANCE.getId();
        setupDrawer(savedState, drawerItemId);
    }

    @Override
    public final String getScreenName() {
        return"Adviser Screen";
    }

}
