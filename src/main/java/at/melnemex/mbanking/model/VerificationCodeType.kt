package at.melnemex.mbanking.model

import androidx.annotation.StringRes
import at.melnemex.mbanking.R

/**
 * The kinds of verification code that a contact data update can ask for. The tag names the
 * input views ("input_<tag>", "inputLayout_<tag>"); the code is the backend's name; hint and label
 * are the code field's texts, null where the field has none.
 */
enum class VerificationCodeType(
    val code: String,
    val tag: String,
    @StringRes val errorMessageRes: Int?,
    @StringRes val hint: Int?,
    @StringRes val label: Int?,
) {
    EMAIL("EMAIL", "email", R.string.contactdata_verificationcode_email_empty, null, R.string.contactdata_verificationcode_email_empty);

    companion object {
        /**
         * Returns null for a null or unknown code.
         */
        fun fromCode(code: String?): VerificationCodeType? = entries.firstOrNull { it.code == code }
    }
}
