/*
 * Gson-mapped record of a used token's id and timestamp, either of which may be null.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BCTokenDtoUsedToken(
    @SerializedName("id")
    val id: String?,
    @SerializedName("timestamp")
    val timestamp: Date?)
