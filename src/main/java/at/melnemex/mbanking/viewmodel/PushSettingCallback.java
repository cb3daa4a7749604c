/*
 * Consumer callbacks for AccountBalanceSettingViewModel after a push notification setting request.
 * Code 0 handles an emitted setting and any other code an error. Both report through errorSignal,
 * with TRUE for the emitted setting and FALSE for the error.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;
import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.functions.Consumer;

public final class PushSettingCallback implements Consumer {
    public final int type;
    public final AccountBalanceSettingViewModel viewModel;

    public PushSettingCallback(AccountBalanceSettingViewModel accountBalanceSettingViewModel, int i) {
        this.type = i;
        this.viewModel = accountBalanceSettingViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                AbstractPushNotificationSetting abstractPushNotificationSetting = (AbstractPushNotificationSetting) obj;
                AccountBalanceSettingViewModel accountBalanceSettingViewModel = this.viewModel;
                accountBalanceSettingViewModel.getClass();
                AccountBalanceSettingViewModel.LOG.getClass();
                SessionManager sessionManager = (SessionManager) accountBalanceSettingViewModel.sessionService;
                // The session's stored push settings are set to null before the signal is posted.
                sessionManager.session.pushNotificationSettings = null;
                accountBalanceSettingViewModel.errorSignal.postValue(Boolean.TRUE);
                return;
            default:
                Throwable th = (Throwable) obj;
                AccountBalanceSettingViewModel accountBalanceSettingViewModel2 = this.viewModel;
                accountBalanceSettingViewModel2.getClass();
                AccountBalanceSettingViewModel.LOG.getClass();
                // Observers receive only FALSE; the Throwable is not passed on.
                accountBalanceSettingViewModel2.errorSignal.postValue(Boolean.FALSE);
                return;
        }
    }
}
