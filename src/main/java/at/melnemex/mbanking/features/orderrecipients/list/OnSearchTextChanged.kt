/*
 * UI action that carries the current search field text to the view model.
 */
package at.melnemex.mbanking.features.orderrecipients.list

data class OnSearchTextChanged(val query: String) : OrderRecipientListViewUiAction()
