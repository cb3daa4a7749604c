/*
 * Converts public theme models into the DTO types, turning a background image URL into Base64
 * through a suspending Context extension, so callers must run these functions in a coroutine.
 */
package at.privatra.sdk.bluecodesdk.public_.models

import android.content.Context

import at.privatra.sdk.bluecodesdk.rust.dtos.CustomThemeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentViewThemeDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeImageAtUrlToBase64

object ThemeDtoConverter {
    /**
     * The color passes through unchanged; only the image URL is encoded.
     */
    suspend fun toPaymentViewThemeDto(theme: BCUiPaymentViewTheme, context: Context): PaymentViewThemeDto {
        return PaymentViewThemeDto(
            viewBackgroundColor = theme.viewBackgroundColor,
            viewBackgroundImage = context.encodeImageAtUrlToBase64(theme.viewBackgroundImageUrl)
        )
    }

    /**
     * A null settingsView or paymentView stays null in the result.
     */
    suspend fun toCustomThemeDto(theme: BCUiCustomTheme, context: Context): CustomThemeDto {
        return CustomThemeDto(
            settingsView = theme.settingsView?.let { toDto(it) },
            paymentView = theme.paymentView?.let { toDto(it, context) }
        )
    }
}
