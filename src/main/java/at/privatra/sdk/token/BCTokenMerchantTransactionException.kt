/*
 * Exception carrying a merchant transaction error code alongside its message.
 */
package at.privatra.sdk.token

internal class BCTokenMerchantTransactionException(
    val errorCode: BCMerchantTransactionErrors,
    errorMessage: String?
) : BCTokenException(errorMessage)
