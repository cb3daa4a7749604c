package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentConfirmationRequestDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.token.BCTransactionType
import kotlinx.coroutines.launch

internal class PaymentConfirmationJob(
    private val wrapper: BCWrapper,
    private val requestId: Long,
    private val amount: Int,
    private val currencyCode: String?,
    private val merchantName: String?,
    private val note: String?,
    private val codes: IntArray?,
    private val transactionType: BCTransactionType?,
    private val confirmed: Boolean,
    private val isSecure: Boolean,
    private val cardId: String?,
) {
    fun execute() {
        // If no offline card has an id equal to cardId, nothing is sent and no coroutine is
        // launched.
        val card = wrapper.tokenManager.offlineCards.find { it.id == cardId } ?: return
        // Null text fields go out as empty strings, and the amount is sent both as raw minor units
        // and formatted.
        val payload = PaymentConfirmationRequestDto(
            cardReference = card.reference,
            requestId = requestId.toString(),
            confirmed = confirmed,
            fractionalAmount = amount.formatAmount(currencyCode.orEmpty(), merchantName.orEmpty()),
            minorAmount = amount.toString(),
            merchantName = merchantName.orEmpty(),
            currencyCode = currencyCode.orEmpty(),
            note = note.orEmpty(),
            isSecure = isSecure,
            codes = codes?.toString().orEmpty(),
            transactionType = transactionType?.value.orEmpty(),
        )

        // execute returns before the confirmation is sent; the request runs later on the wrapper's
        // scope.
        wrapper.coroutineScope.launch {
            PaymentConfirmationCoroutine(wrapper, payload).invoke()
        }
    }
}
