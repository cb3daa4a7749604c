/*
 * Holds a card limit: optional value and velocity parts, plus the "per_tx" figure, whose
 * constructor default is 0.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCTokenDtoLimit(
        @SerializedName("value")
        val value: BCTokenDtoLimitValue?,
        @SerializedName("velocity")
        val velocity: BCTokenDtoLimitVelocity?,
        @SerializedName("per_tx")
        val perTx: Int = 0
)
