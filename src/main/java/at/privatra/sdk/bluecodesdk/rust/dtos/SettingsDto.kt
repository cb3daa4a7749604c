/*
 * Converts a card menu into a DTO tree for bridging: the menu maps its optional wallet and card
 * sections, each section maps its items, and each item loads its icon on the IO dispatcher.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import android.content.Context
import at.privatra.sdk.bluecodesdk.presentation.extensions.isDarkMode
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeImageAtUrlToBase64
import at.privatra.sdk.token.BCCardMenu
import at.privatra.sdk.token.BCCardMenuSection
import at.privatra.sdk.token.BCCardMenuSectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BCCardMenu.toDto(context: Context): CardMenuDto {
    return CardMenuDto(
        walletSection?.toDto(context),
        cardSection?.map { it.toDto(context) }
    )
}

suspend fun BCCardMenuSection.toDto(context: Context): CardMenuSectionDto {
    // A null uniqueId becomes an empty string and null items become an empty list.
    return CardMenuSectionDto(
        uniqueId ?: "",
        displayName,
        iconUrl,
        this.items?.map { item -> item.toDto(context) } ?: emptyList()
    )
}

suspend fun BCCardMenuSectionItem.toDto(context: Context): CardMenuSectionItemDto {

    // Encode image for bridging dto
    return withContext(Dispatchers.IO) {
        // The context's dark mode picks the dark-mode icon URL; otherwise the regular icon URL is
        // used.
        val icon = context.encodeImageAtUrlToBase64(
            if (context.isDarkMode()) iconDarkModeUrl else iconUrl
        )

        CardMenuSectionItemDto(
            this@toDto.itemId,
            this@toDto.displayTitle,
            this@toDto.displayMessage,
            null,
            icon,
            this@toDto.menuItemUrl,
            this@toDto.toggleEnabled )
    }
}
