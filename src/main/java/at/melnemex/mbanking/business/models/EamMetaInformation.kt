/*
 * Holds a creditor transaction id and two timestamps, and overrides the data class toString with
 * an indented block layout.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable
import java.util.Calendar

data class EamMetaInformation(
    var creditorTransactionId: String?,
    var validUntil: Calendar?,
    var qrCreated: Calendar?,
) : Serializable {

    /**
     * Returns "null" for null input; otherwise it indents every line after the first by four
     * spaces so multi-line values stay nested.
     */
    private fun toIndentedString(o: Any?): String {
        if (o == null) {
            return "null"
        }
        return o.toString().replace("\n", "\n    ")
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // The header names EamUiServiceEamMetaInformation, not this class name.
        sb.append("class EamUiServiceEamMetaInformation {\n")
        sb.append("    creditorTransactionId: ").append(toIndentedString(creditorTransactionId)).append("\n")
        sb.append("    validUntil: ").append(toIndentedString(validUntil)).append("\n")
        sb.append("    qrCreated: ").append(toIndentedString(qrCreated)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
