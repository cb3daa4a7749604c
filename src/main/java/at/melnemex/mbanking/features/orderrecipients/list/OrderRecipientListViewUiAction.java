/*
 * Empty base type for the actions that OrderRecipientsViewModel.onAction receives.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

public abstract class OrderRecipientListViewUiAction {

}
