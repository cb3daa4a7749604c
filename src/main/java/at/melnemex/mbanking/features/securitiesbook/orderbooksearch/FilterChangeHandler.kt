/*
 * Turns a raw value from one search filter control into actions for onChange, reading the current
 * filter from the state given at construction; id selects which field the value is cast to and
 * compared with. Only changed values produce an action, and the two dates are kept in order by
 * moving the other bound along.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch

import at.melnemex.mbanking.ui.component.DropDownItem

class FilterChangeHandler(
    private val state: OrderBookSearchState,
    private val onChange: Function1<ErrorHandlerDisplay, Unit>,
    private val id: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (id) {
            // Example: from date 10 while to date is 5 sends UpdateToDate(10) first, then
            // UpdateFromDate(10) if the from date differs, so the range is not left inverted.
            0 -> {
                val fromDate = value as Long
                // a from date after the to date moves the to date along
                if (fromDate > state.currentInvestmentOrderStateFilter.toDate) {
                    onChange(UpdateToDate(fromDate))
                }
                // Comparing before sending means a repeated callback with the same value
                // dispatches nothing.
                if (state.currentInvestmentOrderStateFilter.fromDate != fromDate) {
                    onChange(UpdateFromDate(fromDate))
                }
            }

            1 -> {
                val toDate = value as Long
                // a to date before the from date moves the from date along
                if (toDate < state.currentInvestmentOrderStateFilter.fromDate) {
                    onChange(UpdateFromDate(toDate))
                }
                if (state.currentInvestmentOrderStateFilter.toDate != toDate) {
                    onChange(UpdateToDate(toDate))
                }
            }

            2 -> {
                val status = value as DropDownItem?
                if (state.currentInvestmentOrderStateFilter.status != status) {
                    onChange(UpdateStatus(status))
                }
            }

            3 -> {
                val businessType = value as DropDownItem?
                if (state.currentInvestmentOrderStateFilter.businessType != businessType) {
                    onChange(UpdateBusinessType(businessType))
                }
            }

            else -> {
                // Any id other than 0 to 3 lands here; a non-null value that is not a DropDownItem
                // makes the cast throw.
                val assetClass = value as DropDownItem?
                if (state.currentInvestmentOrderStateFilter.assetClass != assetClass) {
                    onChange(UpdateAssetClass(assetClass))
                }
            }
        }
    }
}
