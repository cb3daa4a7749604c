/*
 * Runs one of three end-of-work steps on a DevicePairingSettingViewModel as an RxJava Action,
 * chosen by kind. Kind 0 and any unlisted kind re-enable the controls and clear loading in
 * opposite orders, but both leave enabled true and loading false once run returns. Kind 1
 * delegates to the view model's onFinished.
 */
package at.melnemex.mbanking.viewmodel.setting;

import io.reactivex.functions.Action;

public final class DevicePairingLoadingAction implements Action {
    public final DevicePairingSettingViewModel owner;
    public final int kind;

    public DevicePairingLoadingAction(DevicePairingSettingViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DevicePairingSettingViewModel devicePairingSettingViewModel = this.owner;
                devicePairingSettingViewModel.enabled.set(Boolean.TRUE);
                devicePairingSettingViewModel.loading.set(Boolean.FALSE);
                return;
            case 1:
                this.owner.onFinished();
                return;
            default:
                devicePairingSettingViewModel = this.owner;
                devicePairingSettingViewModel.loading.set(Boolean.FALSE);
                devicePairingSettingViewModel.enabled.set(Boolean.TRUE);
        }
    }
}
