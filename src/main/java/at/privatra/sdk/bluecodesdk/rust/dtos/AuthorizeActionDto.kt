/*
 * Gson wrapper holding one AuthorizeAction under the key action.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class AuthorizeActionDto constructor(
    @SerializedName("action") val action: AuthorizeAction,
)
