/*
 * Adds nothing to PushSettingsActions; it only gives that interface another name.
 */
package at.melnemex.mbanking.viewmodel;

public interface ResultConsumer extends PushSettingsActions {
}
