/*
 * Marks a swipe-to-start gesture on a list row, carrying that row's recipient.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import at.melnemex.mbanking.models.OrderRecipient

data class OnItemSwipedToStart(val orderRecipient: OrderRecipient) : OrderRecipientListViewUiAction()
