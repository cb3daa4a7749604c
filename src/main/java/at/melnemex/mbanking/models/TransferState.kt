/*
 * Maps single-letter status codes to transfer states; findByCode compares case-insensitively and
 * returns null for a null or unmatched code.
 */
package at.melnemex.mbanking.models

import org.apache.commons.lang3.StringUtils

enum class TransferState(val code: String) {
    EXECUTED("D"),
    FAILED("F"),
    DELETED("G"),
    DELAYED("V"),
    ACCEPTED("A");

    companion object {
        @JvmStatic
        fun findByCode(code: String?): TransferState? {
            for (e in TransferState.values()) {
                if (StringUtils.equalsIgnoreCase(e.code, code)) return e
            }
            return null
        }
    }
}
