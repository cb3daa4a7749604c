/*
 * Action carrying the IBAN text typed into the recipient form.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

class IbanChanged(val iban: String) : OrderRecipientDetailViewUiAction()
