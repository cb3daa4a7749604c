/*
 * Bridges PushNotificationFragment to the edit screen and to a Boolean activity result.
 * launchEditActivity passes the setting, wrapped with Parceler, plus a type code to
 * PushNotificationEditActivity and starts it with request code 2. onActivityResult shows a
 * permission message dialog when the result is false.
 */
package at.melnemex.mbanking.fragments;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.PushNotificationEditActivity;
import at.melnemex.mbanking.models.PushNotificationType;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.AccountTurnoverPushNotificationSetting;
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting;

import org.parceler.Parcels;

public final class PushNotificationEditLauncher implements ActivityResultCallback {

    /**
     * All intents, strings and dialogs are built from this fragment.
     */
    public final PushNotificationFragment fragment;

    public PushNotificationEditLauncher(PushNotificationFragment pushNotificationFragment) {
        this.fragment = pushNotificationFragment;
    }

    // Opens the edit screen; the notification type is derived from the setting's class.
    public void launchEditActivity(AbstractPushNotificationSetting abstractPushNotificationSetting) {
        PushNotificationFragment pushNotificationFragment = this.fragment;
        Intent intent = new Intent(pushNotificationFragment.getActivity(), PushNotificationEditActivity.class);
        intent.putExtra("setting", Parcels.wrap(abstractPushNotificationSetting));
        // The setting must be one of these three kinds, checked in the order balance, turnover,
        // eBox, since getCode is called on the chosen type.
        intent.putExtra("notificationType", (AccountBalancePushNotificationSetting.class.isAssignableFrom(abstractPushNotificationSetting.getClass()) ? PushNotificationType.ACCOUNT_BALANCE : AccountTurnoverPushNotificationSetting.class.isAssignableFrom(abstractPushNotificationSetting.getClass()) ? PushNotificationType.ACCOUNT_TURNOVER : EBoxPushNotificationSetting.class.isAssignableFrom(abstractPushNotificationSetting.getClass()) ? PushNotificationType.EBOX : null).getCode());
        // Request code 2 identifies this launch among the fragment's activity results.
        pushNotificationFragment.startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        PushNotificationFragment pushNotificationFragment = this.fragment;
        // A true result needs nothing; false builds the dialog from the permission alert strings.
        if (!bool.booleanValue()) {
            MessageDialogFragment newInstanceFromStrings = MessageDialogFragment.newInstanceFromStrings(pushNotificationFragment.getString(R.string.permission_alert_title), pushNotificationFragment.getString(R.string.error_no_pushnotifications_permission), pushNotificationFragment.getString(R.string.alert_button_ok), null);
            newInstanceFromStrings.listener = new PushNotificationPermissionAction(pushNotificationFragment, 0);
            // Shown under the tag "PERMISSION" through the fragment's manager.
            newInstanceFromStrings.show(pushNotificationFragment.getFragmentManager(), "PERMISSION");
        }
    }
}
