/*
 * Action carrying a new business type choice for the filter, possibly null.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import at.melnemex.mbanking.ui.component.DropDownItem

data class UpdateBusinessType(val value: DropDownItem?) : ErrorHandlerDisplay()
