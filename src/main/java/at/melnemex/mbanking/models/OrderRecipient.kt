/*
 * Holds a payment recipient's account, address and bank details as mutable nullable fields, and
 * derives a display string and a search test from them. displayName picks the IBAN, or the account
 * number when the IBAN is null, and formats it only when it begins with two letters. matchesQuery
 * checks every field, plus displayName and lastModified, case-insensitively.
 */
package at.melnemex.mbanking.models

import java.io.Serializable
import java.util.Locale
import kotlin.reflect.formatAccountNumber
import org.apache.commons.lang3.StringUtils

class OrderRecipient : Serializable {
    var lastModified: Long? = null
    var uuid: String? = null
    var recipientAccountNumber: String? = null
    var recipientAccountPrefix: String? = null
    var recipientBankCodeNumber: String? = null
    var recipientAddress1: String? = null
    var recipientAddress2: String? = null
    var recipientAddress3: String? = null
    var recipientName: String? = null
    var recipientBankAddress1: String? = null
    var recipientBankAddress2: String? = null
    var recipientBankAddress3: String? = null
    var recipientBankName1: String? = null
    var recipientBankName2: String? = null
    var recipientBIC: String? = null
    var recipientIBAN: String? = null
    var recipientAddress: String? = null
    var recipientBankAddress: String? = null
    var recipientBankName: String? = null

    /**
     * Returns an empty string when both the IBAN and the account number are null; otherwise it
     * returns the chosen value, formatted or not, trimmed. For example, "12345" stays "12345",
     * while a value starting with two letters goes through formatAccountNumber.
     */
    val displayName: String
        get() {
            var socialAccountNumber = recipientIBAN ?: recipientAccountNumber
            val bankCountryCode = socialAccountNumber?.take(2)
            // Only numbers that start with a letter country code get formatted
            if (!bankCountryCode.isNullOrBlank() && bankCountryCode.all { it.isLetter() }) {
                // The !! holds because a non-blank two-letter prefix can only come from a non-null
                // value.
                socialAccountNumber = formatAccountNumber(socialAccountNumber!!, false)
            }
            return StringUtils.trimToEmpty(socialAccountNumber)
        }

    /**
     * Both sides are lowercased with Locale.ROOT, so matching does not depend on the device
     * locale. Null fields are dropped, but displayName is never null, so an empty query matches
     * every recipient.
     */
    fun matchesQuery(query: String): Boolean {
        val matchQuery = query.lowercase(Locale.ROOT)


        return listOfNotNull(
            uuid, recipientAccountNumber,
            recipientAccountPrefix,
            recipientBankCodeNumber,
            recipientAddress1,
            recipientAddress2,
            recipientAddress3,
            recipientName,
            recipientBankAddress1,
            recipientBankAddress2,
            recipientBankAddress3,
            recipientBankName1,
            recipientBankName2,
            recipientBIC,
            recipientIBAN,
            recipientAddress,
            recipientBankAddress,
            recipientBankName,
            displayName,
            lastModified?.toString()
        ).any {
            it.lowercase(Locale.ROOT).contains(matchQuery)
        }

    }

    companion object
}
