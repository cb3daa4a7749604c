package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

/** Value limits of a card's limit response, per week, day, four days and ten days. */
data class BCTokenDtoLimitValue(
        @SerializedName("p1w")
        val p1w: Int = 0,
        @SerializedName("p1d")
        val p1d: Int = 0,
        @SerializedName("p4d")
        val p4d: Int = 0,
        @SerializedName("p10d")
        val p10d: Int = 0
)
