/*
 * Adds nothing to PushSettingsActions; AccountTurnoverSettingViewModel implements this interface.
 */
package at.melnemex.mbanking.viewmodel;

public interface PushTurnoverActions extends PushSettingsActions {
}
