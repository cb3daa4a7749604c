/*
 * Lists the secondary identifier kinds, each with a wire code and a string resource for its
 * display name.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.R

enum class SecondaryIdType(
    val code: String,
    val nameResourceId : Int
) {
    ACCOUNT_NUMBER("ACCOUNT_NUMBER", R.string.secondary_id_accountnumber),
    IBAN("IBAN", R.string.secondary_id_iban),
    PHONE("PHONE", R.string.secondary_id_phone),
    EMAIL("EMAIL", R.string.secondary_id_email),
    TAX_NUMBER("TAX_NUMBER", R.string.secondary_id_taxnumber);

    companion object {
        /**
         * Scans the constants in declaration order and compares codes case-sensitively; a null or
         * unmatched code returns null.
         */
        fun getByCode(code: String?): SecondaryIdType? {
            for (secondaryIdType in values()) {
                if (secondaryIdType.code == code) {
                    return secondaryIdType
                }
            }
            return null
        }
    }


}
