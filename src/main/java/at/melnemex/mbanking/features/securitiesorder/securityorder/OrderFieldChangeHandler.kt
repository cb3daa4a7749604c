/*
 * Turns a drop-down selection into a typed order event, with the event chosen by a fixed branch
 * number. Each branch compares the item's id with the matching field code of the current order. It
 * emits only when the two differ and both the item and its id are non-null, so picking the current
 * value again or clearing the selection sends nothing. Because the class is a function type, it
 * can be passed directly as a drop-down callback.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.ui.component.DropDownItem

/**
 * Forwards a changed drop-down selection as an event.
 * Branch 0: reduce old capital yields tax, 1: preferred capital yields tax coffer,
 * 2: execution type, otherwise: validity.
 */
class OrderFieldChangeHandler(
    private val viewModel: SecurityOrderState,
    private val onChange: (SecurityOrderEvent) -> Unit,
    private val branch: Int
) : (DropDownItem?) -> Unit {
    override fun invoke(item: DropDownItem?) {
        when (branch) {
            0 -> {
                // With current code "A", id "B" emits and id "A" does nothing. If the field is
                // still unset, any non-null id differs from it and emits.
                if (viewModel.currentInvestmentOrder.reduceOldCapitalYieldsTax?.code != item?.id && item != null) {
                    item.id?.let { onChange(ReduceOldCapitalYieldsTaxesChanged(it)) }
                }
            }

            1 -> {
                if (viewModel.currentInvestmentOrder.preferredCapitalYieldsTaxCoffer?.code != item?.id && item != null) {
                    item.id?.let { onChange(PreferredCapitalYieldsTaxCoffersChanged(it)) }
                }
            }

            2 -> {
                if (viewModel.currentInvestmentOrder.executionType?.code != item?.id && item != null) {
                    item.id?.let { onChange(ExecutionTypeChanged(it)) }
                }
            }

            else -> {
                if (viewModel.currentInvestmentOrder.validity?.code != item?.id && item != null) {
                    item.id?.let { onChange(ValidityChanged(it)) }
                }
            }
        }
    }

}
