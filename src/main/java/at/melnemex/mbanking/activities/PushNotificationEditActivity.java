/*
 * Edits one push alert setting and chooses the screen from the notificationType extra. The type
 * code is mapped to a PushNotificationType, and an optional setting extra is unwrapped with
 * Parceler and cast to the matching setting class. Each of the three supported types sets its own
 * title and puts a matching fragment in the container, passing any existing setting under
 * push_alert. Any other type leaves the container empty and the title unset.
 */
package at.melnemex.mbanking.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import org.parceler.Parcels;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.AccountBalancePushNotificationFragment;
import at.melnemex.mbanking.fragments.AccountTurnoverPushAlertFragment;
import at.melnemex.mbanking.fragments.PushAlertFragment;
import at.melnemex.mbanking.models.PushNotificationType;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting;

public class PushNotificationEditActivity extends HiltPushNotificationEditActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_push_notification);
    setupToolbar(R.id.app_toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

    // getExtras() is used directly, so the activity must be started with an extras bundle that
    // holds the type code.
    String typeCode = getIntent().getExtras().getString("notificationType");
    PushNotificationType pushNotificationType = PushNotificationType.findByCode(typeCode);

    AbstractPushNotificationSetting existing = null;
    if (getIntent().hasExtra("setting")) {
      // Stays null for a new alert. The casts below expect the wrapped object to be the class that
      // matches the type; any other class throws a ClassCastException.
      existing = Parcels.unwrap(getIntent().getExtras().getParcelable("setting"));
    }

    if (PushNotificationType.EBOX.equals(pushNotificationType)) {
      setTitle(R.string.actionbar_title_pushnotifications_edit_ebox);
      EBoxPushNotificationSetting pushAlert = (EBoxPushNotificationSetting) existing;
      Fragment f = new PushAlertFragment();
      Bundle bundle = new Bundle();
      // Without an existing setting, the fragment gets an empty arguments bundle rather than none.
      if (pushAlert != null) {
        bundle.putParcelable("push_alert", Parcels.wrap(pushAlert));
      }
      f.setArguments(bundle);

      // This uses replace, and it runs only on the first onCreate. After re-creation the restored
      // fragment is kept.
      if (savedInstanceState == null) {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, f)
            .commit();
      }
    } else if (PushNotificationType.ACCOUNT_BALANCE.equals(pushNotificationType)) {
      // Same steps as the EBOX branch, with the balance fragment and title.
      setTitle(R.string.actionbar_title_pushnotifications_edit_balance);
      AccountBalancePushNotificationSetting pushAlert = (AccountBalancePushNotificationSetting) existing;
      Fragment f = new AccountBalancePushNotificationFragment();
      Bundle bundle = new Bundle();
      if (pushAlert != null) {
        bundle.putParcelable("push_alert", Parcels.wrap(pushAlert));
      }
      f.setArguments(bundle);
      if (savedInstanceState == null) {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, f)
            .commit();
      }
    } else if (PushNotificationType.ACCOUNT_TURNOVER.equals(pushNotificationType)) {
      // Same steps again for turnover alerts, though the title comes from the type selection
      // string.
      setTitle(R.string.pushnotifications_type_selection_turnover_title);
      AccountTurnoverPushNotificationSetting pushAlert = (AccountTurnoverPushNotificationSetting) existing;
      Fragment f = new AccountTurnoverPushAlertFragment();
      Bundle bundle = new Bundle();
      if (pushAlert != null) {
        bundle.putParcelable("push_alert", Parcels.wrap(pushAlert));
      }
      f.setArguments(bundle);
      if (savedInstanceState == null) {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, f)
            .commit();
      }
    }
  }

  @Override
  public final String getScreenName() {
    return "Push Alert Edit Screen";
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // Up only finishes, which returns to whichever screen started this one.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
