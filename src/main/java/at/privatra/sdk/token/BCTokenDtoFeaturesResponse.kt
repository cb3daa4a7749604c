/*
 * Holds the card's feature flags; only the "bluebuy" key is mapped.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCTokenDtoFeaturesResponse(
        @SerializedName("bluebuy")
        val isBlueBuy: Boolean
)
