package at.privatra.sdk.bluecodesdk.public_.models

/**
 * @property isBluebuy `true` if this model represents a BlueBuy account, `false` otherwise.
 */
data class BCUiPayableAccount(
    val title: String,
    val imageUrl: String?,
    val cardId: String,
    val isBluebuy: Boolean
)
