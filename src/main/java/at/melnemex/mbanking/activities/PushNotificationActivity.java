/*
 * Lists push notification settings in a layout with a toolbar and a navigation drawer. The bundle
 * from onCreate is kept so that onResume can build the drawer with it and mark the push
 * notifications entry as selected.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.DrawerItemIdentifier;

public class PushNotificationActivity extends HiltPushNotificationActivity {

  public Bundle savedState = null;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_push_notification);

    setTitle(getString(R.string.actionbar_title_pushnotifications_list));
    setupToolbar(R.id.app_toolbar);

    savedState = savedInstanceState;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Setup drawer navigation
    long selection = DrawerItemIdentifier.PushNotifications.INSTANCE.getId();
    // Runs on every resume, not only once, and always uses the bundle saved at creation.
    setupDrawer(savedState, selection);
  }

  @Override
  public final String getScreenName() {
    return "PushAlerts Screen";
  }
}
