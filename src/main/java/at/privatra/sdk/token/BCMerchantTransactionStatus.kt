package at.privatra.sdk.token

/**
 * The status of a simple merchant transaction.
 */
enum class BCMerchantTransactionStatus {
    PENDING,
    APPROVED,
    FAILED
}
