/*
 * Maps two-letter limit status codes to enum constants.
 */
package at.melnemex.mbanking.models

enum class LimitElectronicCashStatus(var code: String) {

    CHANGEABLE("CH"), COOWNER("CO"), NOT_CHANGEABLE("NC"), WRONG_CARD_STATE("WC");

    companion object {
        /**
         * Compares codes exactly, case included, and returns null for a null or unmatched code, so
         * "ch" gives null while "CH" gives CHANGEABLE.
         */
        fun getByCode(code: String?): LimitElectronicCashStatus? {
            for (status in values()) {
                if (status.code == code) {
                    return status
                }
            }
            return null
        }
    }
}
