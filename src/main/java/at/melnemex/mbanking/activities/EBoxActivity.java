/*
 * Shows the eBox screen with its toolbar and drawer, keeping the bundle from onCreate so that the
 * drawer is set up on each resume with the eBox entry selected. The search menu item opens
 * EBoxSearchActivity; every other item goes to the base class.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

public class EBoxActivity extends HiltEBoxBase
{
    public Bundle savedState = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ebox);
		this.setTitle(R.string.actionbar_title_ebox);
        setupToolbar(R.id.app_toolbar);
        savedState = savedInstanceState;
	}
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Starts the search screen on top of this one and consumes the event, so the base class
        // never sees the search item.
        if (item.getItemId() == R.id.ebox_menu_search) {
            Intent intent = new Intent(this, EBoxSearchActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        long drawerItemId = DrawerItemIdentifier.EBox.INSTANCE.getId();
        setupDrawer(savedState, drawerItemId);
    }

    @Override
    public final String getScreenName() {
    return"EBox Screen";
}

}
