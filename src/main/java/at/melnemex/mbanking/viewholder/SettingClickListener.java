/*
 * Click handler that asks a launcher to open the edit screen for one push-notification setting;
 * the listener, setting and mode are fixed at construction.
 */
package at.melnemex.mbanking.viewholder;

import android.view.View;

import at.melnemex.mbanking.fragments.PushNotificationEditLauncher;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; any int value is accepted.
     */
    public final int mode;
    public final PushNotificationEditLauncher listener;
    public final AbstractPushNotificationSetting setting;

    public SettingClickListener(final PushNotificationEditLauncher listener, final AbstractPushNotificationSetting setting,
            final int mode) {
        this.mode = mode;
        this.listener = listener;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // Every mode leads to the same call, and a null listener makes the click do nothing.
        switch (this.mode) {
            case 0:
                if (this.listener != null) {
                    this.listener.launchEditActivity(setting);
                }
                break;
            default:
                if (this.listener != null) {
                    this.listener.launchEditActivity(setting);
                }
                break;
        }
    }
}
