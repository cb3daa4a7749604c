/*
 * Action carrying the recipient name typed into the form.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

class RecipientNameChanged(val name: String) : OrderRecipientDetailViewUiAction()
