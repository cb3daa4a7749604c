/*
 * Handles the result of deleting a turnover push setting for AccountTurnoverSettingViewModel, with
 * the kind selecting the path: kind 0 clears the cached push settings and posts true on
 * errorSignal, and every other kind posts false.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.services.session.SessionManager;

import io.reactivex.functions.Consumer;

public final class AccountTurnoverDeleteCallback implements Consumer {
    public final AccountTurnoverSettingViewModel owner;
    public final int kind;

    public AccountTurnoverDeleteCallback(AccountTurnoverSettingViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object result) {
        switch (kind) {
            case 0:
                // The cached settings list is dropped so that it no longer contains the deleted
                // entry.
                final BaseViewModel me = this.owner;
                ((SessionManager) me.sessionService).sessionData.pushNotificationSettings = null;
                Boolean succeeded = true;
                me.errorSignal.postValue(succeeded);
                break;
            // Any kind other than 0, including the kind 1 error consumer, reports failure.
            default:
                final BaseViewModel me2 = this.owner;
                Boolean failed = false;
                me2.errorSignal.postValue(failed);
        }

    }
}
