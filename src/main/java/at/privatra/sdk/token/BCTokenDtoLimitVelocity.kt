package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

/** Velocity limits of a card's limit response, per hour and per day. */
data class BCTokenDtoLimitVelocity(
        @SerializedName("p1h")
        val p1h: Int = 0,
        @SerializedName("p1d")
        val p1d: Int = 0
)
