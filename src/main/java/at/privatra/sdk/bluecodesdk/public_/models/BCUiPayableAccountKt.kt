/*
 * Converts card data into payable accounts, and payable accounts into chooser entries.
 */
@file:JvmName("BCUiPayableAccountKt")

package at.privatra.sdk.bluecodesdk.public_.models

import at.privatra.sdk.bluecodesdk.business.models.GenericChooserModel
import at.privatra.sdk.token.BCCard

/**
 * Keeps only the title and image, so cardId and isBluebuy are dropped.
 */
internal fun BCUiPayableAccount.toGenericChooserModel() =
    GenericChooserModel(
        title = title,
        imageUrl = imageUrl
    )

/**
 * A null displayName becomes an empty title.
 */
internal fun BCCard.toPayableAccount() =
    BCUiPayableAccount(
        title = this.displayName ?: "",
        imageUrl = this.logoHeaderUrl,
        cardId = this.id,
        isBluebuy = this.isBlueBuy
    )
