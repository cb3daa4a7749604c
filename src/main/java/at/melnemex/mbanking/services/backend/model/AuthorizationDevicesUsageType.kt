/*
 * Usage types, each carrying a string code, with a lookup from code back to constant.
 */
package at.melnemex.mbanking.services.backend.model

import org.apache.commons.lang3.StringUtils

@Suppress("Unused")
enum class AuthorizationDevicesUsageType(val code: String) {
    MANAGEMENT(code = "MANAGEMENT"),
    SIGNING(code = "SIGNING"),
    SCA_LOGIN(code = "SCA_LOGIN");

    companion object {
        /**
         * Scans the constants in order and compares codes case-sensitively with
         * StringUtils.equals. A null or unmatched code returns null; for example, "SIGNING"
         * matches but "signing" does not.
         */
        fun getByCode(code: String?): AuthorizationDevicesUsageType? {
            if (code == null) {
                return null
            }
            for (enumValue in values()) {
                if (StringUtils.equals(enumValue.code, code)) {
                    return enumValue
                }
            }
            return null
        }
    }
}
