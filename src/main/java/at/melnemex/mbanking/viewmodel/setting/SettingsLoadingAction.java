/*
 * Runs one of three end-of-work steps on a BigDataSettingsViewModel as an RxJava Action, picked by
 * kind. Kind 0 and any unlisted kind clear loading and re-enable the controls in opposite orders,
 * but both leave loading false and enabled true. Kind 1 delegates to the view model's onFinished.
 */
package at.melnemex.mbanking.viewmodel.setting;

import io.reactivex.functions.Action;

public final class SettingsLoadingAction implements Action {
    public final int kind;
    public final BigDataSettingsViewModel owner;

    public SettingsLoadingAction(BigDataSettingsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BigDataSettingsViewModel bigDataSettingsViewModel = this.owner;
                bigDataSettingsViewModel.loading.set(Boolean.FALSE);
                bigDataSettingsViewModel.enabled.set(Boolean.TRUE);
                return;
            case 1:
                this.owner.onFinished();
                return;
            default:
                bigDataSettingsViewModel = this.owner;
                bigDataSettingsViewModel.enabled.set(Boolean.TRUE);
                bigDataSettingsViewModel.loading.set(Boolean.FALSE);
        }
    }
}
