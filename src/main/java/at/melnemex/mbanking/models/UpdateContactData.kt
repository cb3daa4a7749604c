/*
 * Pairs a list of verification code types with an optional txtRefs value.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.model.VerificationCodeType

data class UpdateContactData(
    val verificationCodeTypes : List<VerificationCodeType>,
    val txtRefs : String?
)
