/*
 * Pairs an optional code string with an optional code type.
 */
package at.melnemex.mbanking.model

data class VerificationCode(val code: String?, val type: VerificationCodeType?)
