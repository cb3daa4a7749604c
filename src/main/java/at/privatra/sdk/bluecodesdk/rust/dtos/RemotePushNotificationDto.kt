/*
 * Carries a push notification's type string and an optional value that defaults to null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class RemotePushNotificationDto (
    @SerializedName("notificationType")
    val notificationType: String,
    @SerializedName("value")
    val value: String? = null
)
