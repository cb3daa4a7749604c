/*
 * Holds recipient form values; the address has no default, and every other field defaults to an
 * empty string.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

data class OrderRecipientFormData (
    val recipientIban: String = "",
    val recipientAddress: String,
    val recipientAccountPrefix: String = "",
    val recipientBankCode: String = "",
    val recipientAccountNumber: String = ""
)
