/*
 * An AccountSettingsUiAction that carries one boolean, fixed when the action is built.
 */
package at.melnemex.mbanking.features.accountsettings;

public final class AccountSettingsFlagAction extends AccountSettingsUiAction {
    public final boolean enabled;

    public AccountSettingsFlagAction(boolean enabled) {
        this.enabled = enabled;
    }
}
