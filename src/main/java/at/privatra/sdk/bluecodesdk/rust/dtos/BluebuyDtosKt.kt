/*
 * Converts Bluetooth-layer vending machines and their states into DTOs. States map one-to-one
 * except the connecting state, and a machine becomes a VendingMachineDto or null. A
 * payment-request DTO comes from the same machine. Amounts become display text through
 * formatAmount with the machine's currency.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.bluetooth.BCVendingMachine
import at.privatra.sdk.bluetooth.BCVendingMachineState

/**
 * Exhaustive when with no else branch, so a new BCVendingMachineState constant breaks compilation
 * until it is mapped here.
 */
internal fun BCVendingMachineState.toDto(): VendingMachineStates =
    when (this) {
        BCVendingMachineState.NOT_CONNECTED -> VendingMachineStates.NOT_CONNECTED
        // A connection attempt in progress is reported as not connected
        BCVendingMachineState.TRYING_TO_CONNECT -> VendingMachineStates.NOT_CONNECTED
        BCVendingMachineState.CONNECTED -> VendingMachineStates.CONNECTED
        BCVendingMachineState.SESSION_STARTED -> VendingMachineStates.SESSION_STARTED
        BCVendingMachineState.APP_PRODUCT_SELECTION -> VendingMachineStates.APP_PRODUCT_SELECTION
        BCVendingMachineState.PRODUCT_SELECTED -> VendingMachineStates.PRODUCT_SELECTED
        BCVendingMachineState.APP_PRODUCT_SELECTED -> VendingMachineStates.APP_PRODUCT_SELECTED
        BCVendingMachineState.PAYMENT_DONE -> VendingMachineStates.PAYMENT_DONE
        BCVendingMachineState.VENDING_COMPLETE -> VendingMachineStates.VENDING_COMPLETE
        BCVendingMachineState.NOT_CONNECTED_DUE_TO_ERROR -> VendingMachineStates.NOT_CONNECTED_DUE_TO_ERROR
    }

/**
 * Returns null when state or ssid is null, and the early return fires while the arguments are
 * built. payload and abortPayload are always empty strings.
 */
internal fun BCVendingMachine.toDto(): VendingMachineDto? {
    val dto = VendingMachineDto(
            payload = "",
            abortPayload = "",
            merchant = merchant,
            state = state?.toDto() ?: return null,
            device = BluebuyDeviceDto(ssid = ssid ?: return null, name = name ?: null),
            products = products?.filterNotNull()?.map {
                // A null products list stays null and null entries are dropped; each product keeps
                // its raw amount next to the formatted one, using an empty currency when the
                // machine has none.
                VendingMachineProductDto(
                        uniqueId = it.uniqueId.toString(),
                        name = it.name,
                        formattedAmount = it.amount.formatAmount(null, currency ?: ""),
                        imageUrl = it.imageUrl,
                        amount = it.amount,
                        amountDecimal = it.amountDecimal,
                )
            }
    )
    return dto
}

/**
 * Wraps the error type as the only argument of VendingMachineErrorDto.
 */
internal fun VendingMachineErrorTypes.toDto(): VendingMachineErrorDto {
    return VendingMachineErrorDto(this
    )
}

/**
 * Never returns null, unlike toDto: a missing token or currency becomes an empty string, and
 * formatAmount gets an empty string first where toDto passes null.
 */
internal fun BCVendingMachine.toPaymentDto(): VendingMachinePaymentRequestDto {
    return VendingMachinePaymentRequestDto(
            token = token ?: "",
            merchant = merchant,
            formattedAmount = amount.formatAmount("", currency ?: ""),
            currency = currency ?: ""
    )
}
