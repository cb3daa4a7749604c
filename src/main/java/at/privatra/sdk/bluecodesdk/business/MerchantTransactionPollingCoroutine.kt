package at.privatra.sdk.bluecodesdk.business

import at.privatra.sdk.token.BCMerchantTransactionStatus
import java.util.LinkedHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Requests a merchant transaction and then polls its status,
 * waiting [PENDING_DELAY] ms after every status other than approved or failed.
 */
internal suspend fun BCUiSdkImpl.merchantTransactionPolling(
    merchantId: String,
    params: LinkedHashMap<String, String>,
    reference: String,
    onInitialRequestDone: () -> Unit,
    onStatusChanged: (status: BCMerchantTransactionStatus, reference: String?) -> Unit,
    onFailed: (exception: Exception) -> Unit
) {
    try {
        // Any exception other than cancellation from the requests or the callbacks ends polling and goes to onFailed.
        val (transactionId, transactionData, approvalReference) = requestMerchantTransaction(merchantId, params)

        applyCheckinCode(reference, transactionData)
        // The caller is told only after the check-in code has been applied.
        onInitialRequestDone()

        var response: String = requestMerchantTransactionStatus(merchantId, transactionId)

        // Polling continues only while the status is exactly "pending"; "approved" exits via break
        // and "failed" via return.
        while (true) {
            when (response) {
                "approved" -> onStatusChanged(BCMerchantTransactionStatus.APPROVED, approvalReference)
                "failed" -> {
                    onStatusChanged(BCMerchantTransactionStatus.FAILED, null)
                    return
                }
                else -> {
                    onStatusChanged(BCMerchantTransactionStatus.PENDING, null)
                    delay(PENDING_DELAY)
                }
            }
            if (response != "pending") {
                break
            }
            response = requestMerchantTransactionStatus(merchantId, transactionId)
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        onFailed(ex)
    }
}

/**
 * Three seconds between status requests.
 */
private const val PENDING_DELAY = 3000L
