/*
 * Abstract base for account settings actions; AccountSettingsFlagAction and
 * AccountSettingsTextAction each extend it with one value.
 */
package at.melnemex.mbanking.features.accountsettings;

public abstract class AccountSettingsUiAction {}
