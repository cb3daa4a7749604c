/*
 * Lists agreement kinds, each with its string code and a flag for whether it may be skipped.
 * findByCode maps a code string back to its constant.
 */
package at.melnemex.mbanking.models

import org.apache.commons.lang3.StringUtils
import org.slf4j.LoggerFactory

enum class AgreementType
/**
 * @param isSkippable whether provision of agreement can be skipped
 */
private constructor(val code: String, val isSkippable: Boolean) {
    SOFTCONTACTDATA("SOFTCONTACTDATA", true),
    HARDCONTACTDATA("HARDCONTACTDATA", false),

    SOFTAFFIRMATION("SOFTAFFIRMATION", true),
    HARDAFFIRMATION("HARDAFFIRMATION", false),

    HARDEBOX("HARDEBOX", false),

    SOFTEBOX("SOFTEBOX", true),

    SOFTBIGDATA("SOFTBIGDATA", true),

    DEVICE_PAIRING("DEVICE_PAIRING", true),

    HARDBIGDATA("HARDBIGDATA", true),

    HARDNETIGATEAFFIRMATION("HARDNETIGATEAFFIRMATION", false),

    SOFTNETIGATEAFFIRMATION("SOFTNETIGATEAFFIRMATION", true);

    companion object {
        private val log = LoggerFactory.getLogger(AgreementType::class.java)

        @JvmStatic
        fun findByCode(code: String?): AgreementType? {

            // A linear, case-insensitive scan: "softebox" yields SOFTEBOX, while null or an
            // unknown code yields null.
            for (type in AgreementType.values()) {
                if (StringUtils.equalsIgnoreCase(code, type.code)) {
                    return type
                }
            }

            return null
        }
    }
}
