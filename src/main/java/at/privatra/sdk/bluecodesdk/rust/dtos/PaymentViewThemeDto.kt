/*
 * Holds an optional background colour and background image for a payment view; either is null when
 * absent.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class PaymentViewThemeDto(

    @SerializedName("viewBackgroundColor")
    val viewBackgroundColor: String?,

    @SerializedName("viewBackgroundImage")
    val viewBackgroundImage: String?

)
