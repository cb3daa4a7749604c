/*
 * Action carrying the account-prefix text typed into the recipient form.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

class AccountPrefixChanged(val accountPrefix: String) : OrderRecipientDetailViewUiAction()
