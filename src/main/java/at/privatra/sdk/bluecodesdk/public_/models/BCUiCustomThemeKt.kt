@file:JvmName("BCUiCustomThemeKt")

package at.privatra.sdk.bluecodesdk.public_.models

import android.content.Context

import at.privatra.sdk.bluecodesdk.rust.dtos.CustomThemeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentViewThemeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SettingsViewThemeDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeImageAtUrlToBase64

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Transform a [BCUiSettingsViewTheme] into its respective [SettingsViewThemeDto].
 */
fun BCUiSettingsViewTheme.toDto(): SettingsViewThemeDto {
    // Needs no context and does not suspend, so it runs on the caller's thread.
    return SettingsViewThemeDto(
        this.viewBackgroundColor
    )
}

/**
 * Transform a [BCUiPaymentViewTheme] into its respective [PaymentViewThemeDto] utilizing the [context].
 *
 * NOTE: This runs on the IO dispatcher and thus has to be called from a coroutine.
 */
suspend fun BCUiPaymentViewTheme.toDto(context: Context): PaymentViewThemeDto = withContext(Dispatchers.IO) {
    // this@toDto is required because plain this here is the CoroutineScope.
    PaymentViewThemeDto(this@toDto.viewBackgroundColor, context.encodeImageAtUrlToBase64(this@toDto.viewBackgroundImageUrl))
}

/**
 * Transform a [BCUiCustomTheme] into its respective [CustomThemeDto] utilizing the [context].
 *
 * NOTE: This runs on the IO dispatcher and thus has to be called from a coroutine.
 */
suspend fun BCUiCustomTheme.toDto(context: Context): CustomThemeDto = withContext(Dispatchers.IO) {
    // Null sub-themes stay null; the nested payment conversion reuses this IO context.
    CustomThemeDto(
        this@toDto.settingsView?.toDto(),
        this@toDto.paymentView?.toDto(context)
    )
}
