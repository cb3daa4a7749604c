/*
 * Non-null title and message text for a local notification, mapped by Gson.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LocalPushNotificationDto(
  @SerializedName("title") val title: String,
  @SerializedName("message") val message: String
)
