/*
 * Action carrying the account-number text typed into the recipient form.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

class AccountNumberChanged(val accountNumber: String) : OrderRecipientDetailViewUiAction()
