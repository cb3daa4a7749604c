/*
 * An AccountSettingsUiAction that carries one String message, fixed when the action is built.
 */
package at.melnemex.mbanking.features.accountsettings;

public final class AccountSettingsTextAction extends AccountSettingsUiAction {
    public final String message;

    public AccountSettingsTextAction(String message) {
        this.message = message;
    }
}
