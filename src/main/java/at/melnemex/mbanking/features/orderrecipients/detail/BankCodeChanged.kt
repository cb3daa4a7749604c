/*
 * Action carrying the bank-code text typed into the recipient form.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

class BankCodeChanged(val bankCode: String) : OrderRecipientDetailViewUiAction()
