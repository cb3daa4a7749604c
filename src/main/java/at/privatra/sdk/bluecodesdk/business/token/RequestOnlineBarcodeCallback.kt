/*
 * Captures a card id and an optional card key, then on invoke forwards both, a null key included,
 * with the barcode result callback to the token manager.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.token.BCBarcode
import at.privatra.sdk.token.BCTokenManager

class RequestOnlineBarcodeCallback(
    private val wrapper: BCWrapper,
    private val cardId: String,
    private val cardKey: String?
): (BCTokenManager.BCTokenResultCallback<BCBarcode>) -> Unit {
    override fun invoke(callback: BCTokenManager.BCTokenResultCallback<BCBarcode>) {
        wrapper.tokenManager.requestOnlineBarcodeForCard(cardId, cardKey, callback)
    }
}
