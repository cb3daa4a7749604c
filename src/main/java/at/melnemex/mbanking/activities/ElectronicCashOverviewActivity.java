/*
 * Shows the electronic cash account overview, whose content comes from the layout. The bundle from
 * onCreate is kept so the drawer can be set up on each resume with the EService entry selected.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

public class ElectronicCashOverviewActivity extends HiltElectronicCashOverviewActivityBase
{
    public Bundle savedState = null;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electroniccash_overview_activity);
        setTitle(R.string.actionbar_title_electroniccashoverview);
        setupToolbar(R.id.app_toolbar);
        savedState = savedInstanceState;

    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        long drawerItemId = DrawerItemIdentifier.EService.INSTANCE.getId();
        setupDrawer(savedState, drawerItemId);
    }

    @Override
    public final String getScreenName() {
        return "Electronic Cash Account Screen";
    }
}
