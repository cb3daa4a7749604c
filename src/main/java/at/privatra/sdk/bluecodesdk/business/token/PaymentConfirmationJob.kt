/*
 * Sends a payment confirmation for one offline card. execute() looks up the card whose id equals
 * cardId and builds a PaymentConfirmationRequestDto from it and the constructor values. It then
 * hands that payload to PaymentConfirmationCoroutine on the wrapper's main scope.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentConfirmationRequestDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.formatAmount
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCTransactionType
import kotlinx.coroutines.launch

internal class PaymentConfirmationJob(
    private val wrapper: BCWrapper,
    private val identifier: Long,
    private val amount: Int,
    private val currencySymbol: String?,
    private val currency: String?,
    private val merchantName: String?,
    private val tips: IntArray?,
    private val transactionType: BCTransactionType?,
    private val tokenRequired: Boolean,
    private val acceptsTips: Boolean,
    private val cardId: String?,
) {
    fun execute() {
        // If no offline card has this id, execute ends here with no request and no error.
        val card = wrapper.tokenManager.getOfflineCards().find { it.id == cardId } ?: return
        // The payload carries card.reference, not cardId; null currency, symbol, merchant, tips
        // and transaction type become empty strings, and tips are serialized to JSON.
        val payload = PaymentConfirmationRequestDto(
            cardId = card.reference,
            identifier = identifier.toString(),
            tokenRequired = tokenRequired,
            formattedAmount = amount.formatAmount(currencySymbol, currency.orEmpty()),
            amount = amount.toString(),
            currency = currency.orEmpty(),
            currencySymbol = currencySymbol.orEmpty(),
            merchant = merchantName.orEmpty(),
            acceptsTips = acceptsTips,
            tips = tips?.toJson().orEmpty(),
            transactionType = transactionType?.value.orEmpty(),
        )

        // execute returns once the coroutine is launched, so the caller sees neither the result
        // nor any failure of the confirmation.
        wrapper.mainCoroutineScope.launch {
            PaymentConfirmationCoroutine(wrapper, payload).invoke()
        }
    }
}
