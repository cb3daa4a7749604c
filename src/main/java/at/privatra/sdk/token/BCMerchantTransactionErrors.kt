package at.privatra.sdk.token

/**
 * The kind of errors that can result from attempting to send a merchant transaction
 */
enum class BCMerchantTransactionErrors {
    BCMerchantTransactionErrorSdkNotRegistered,
    BCMerchantTransactionErrorTransactionRequestFailed
}
