/*
 * Pairs each KYC state code with an error string resource; VALID carries 0, which Android never
 * assigns as a resource id.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.R

enum class KycStateType(val code: String, val nameResourceId: Int) {
    VALID("VALID", 0),
    INVALID("INVALID",  R.string.error_ekyc_invalid),
    INVALID_WARNING("INVALID_WARNING",R.string.error_ekyc_invalid_warning),
    INVALID_EXPIRED("INVALID_EXPIRED", R.string.error_ekyc_invalid_expired)
}
