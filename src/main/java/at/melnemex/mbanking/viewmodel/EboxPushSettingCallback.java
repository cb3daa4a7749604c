/*
 * Callback for EboxPushSettingsViewModel in two groups. Kinds 0 to 3 form one set of subscribe,
 * complete, success and error handlers, and kinds 4 onward form the second set. Subscribe kinds
 * set progressVisibility to 0, and run() sets it back to 8. The first group reports TRUE or FALSE
 * on pushEnabledResult, the second on pushStatusResult.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class EboxPushSettingCallback implements Consumer, Action {
    public final int kind;
    public final EboxPushSettingsViewModel owner;

    public EboxPushSettingCallback(EboxPushSettingsViewModel eboxPushSettingsViewModel, int kind) {
        this.kind = kind;
        this.owner = eboxPushSettingsViewModel;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) obj;
                // This sets a flag rather than a counter. With two requests overlapping, the first
                // completion sets 8 regardless of the other.
                this.owner.progressVisibility.set(0);
                return;
            case 2:
                // The setting is ignored; only the fact of success is posted.
                AbstractPushNotificationSetting setting = (AbstractPushNotificationSetting) obj;
                this.owner.pushEnabledResult.postValue(Boolean.TRUE);
                return;
            case 3:
                Throwable error = (Throwable) obj;
                EboxPushSettingsViewModel eboxPushSettingsViewModel = this.owner;
                eboxPushSettingsViewModel.pushEnabledResult.postValue(Boolean.FALSE);
                return;
            case 4:
                Disposable subscription = (Disposable) obj;
                this.owner.progressVisibility.set(0);
                return;
            case 6:
                AbstractPushNotificationSetting updatedSetting = (AbstractPushNotificationSetting) obj;
                EboxPushSettingsViewModel statusViewModel = this.owner;
                statusViewModel.getClass();
                EboxPushSettingsViewModel.LOG.getClass();
                statusViewModel.pushStatusResult.postValue(Boolean.TRUE);
                return;
            // Kind 7 and any other unlisted kind land here and must be given a Throwable.
            default:
                Throwable throwable = (Throwable) obj;
                EboxPushSettingsViewModel failedViewModel = this.owner;
                failedViewModel.getClass();
                EboxPushSettingsViewModel.LOG.getClass();
                failedViewModel.pushStatusResult.postValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void run() {
        // Both branches set 8, so any kind used as an Action ends the progress display.
        switch (this.kind) {
            case 1:
                this.owner.progressVisibility.set(8);
                return;
            default:
                this.owner.progressVisibility.set(8);
                return;
        }
    }
}
