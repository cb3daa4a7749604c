/*
 * Carries the order recipient given when navigating to the detail screen.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import at.melnemex.mbanking.models.OrderRecipient

data class OrderRecipientDetailScreenNavArgs(val orderRecipient: OrderRecipient)
