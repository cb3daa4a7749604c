/*
 * Lists verification outcomes, each with a code equal to its name; getByCode maps a code back,
 * giving null for unknown or null codes.
 */
package at.melnemex.mbanking.models

enum class VopResultType(val code: String) {
    MATCH("MATCH"),
    CLOSE_MATCH("CLOSE_MATCH"),
    NO_MATCH("NO_MATCH"),
    NOT_APPLICABLE("NOT_APPLICABLE"),
    NO_VERIFICATION_NECESSARY("NO_VERIFICATION_NECESSARY");

    companion object {
        private val map: Map<String, VopResultType> = entries.associateBy { it.code }

        fun getByCode(code: String?): VopResultType? {
            return map[code]
        }
    }
}
