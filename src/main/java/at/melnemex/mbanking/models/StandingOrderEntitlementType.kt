package at.melnemex.mbanking.models

/**
 * Standing order entitlement, one of the following three types:
 * "A" : VIEW
 * "N" : DENIED
 * "J" : ALLOWED
 */
enum class StandingOrderEntitlementType(val type: String) {
    VIEW("A"),
    DENIED("N"),
    ALLOWED("J");

    val code: String? = type
    companion object {
        /**
         * A null code returns null at once. Otherwise code is compared ignoring case, and no match
         * returns null.
         */
        fun findByCode(code: String?): StandingOrderEntitlementType? {
            if (code == null) {
                return null
            }
            for (e in values()) {
                if (e.code.equals(code, ignoreCase = true)) {
                    return e
                }
            }
            return null
        }

    }
}
