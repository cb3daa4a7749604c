package at.privatra.sdk.bluetooth

import at.privatra.sdk.bluecodesdk.rust.dtos.NativeTranslationDto

/**
 * Picks the translated text of a vending-machine message by [kind]: 0 connection failed, 1 payment
 * done failure, 2 to 5 the online error codes 4, 3, 1 and 0, 6 the default currency, any other the
 * vend failure.
 */
class VendingStringKey(private val kind: Int) : (NativeTranslationDto) -> String? {
    override fun invoke(dto: NativeTranslationDto): String? = when (kind) {
        0 -> dto.bluetoothErrorConnectionFailed
        1 -> dto.bluetoothErrorPaymentDoneFailure
        2 -> dto.bluetoothOnlineErrorCode4
        3 -> dto.bluetoothOnlineErrorCode3
        4 -> dto.bluetoothOnlineErrorCode1
        5 -> dto.bluetoothOnlineErrorCode0
        6 -> dto.currencyDefault
        else -> dto.bluetoothErrorVendFailure
    }
}
