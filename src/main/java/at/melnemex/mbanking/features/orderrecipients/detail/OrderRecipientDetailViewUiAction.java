/*
 * Base type for detail screen actions, such as OnDeleteButtonClicked, that are passed to onAction.
 */
package at.melnemex.mbanking.features.orderrecipients.detail;

public abstract class OrderRecipientDetailViewUiAction {
}
