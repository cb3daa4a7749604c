/*
 * Turns REST DTOs into SDK models through extension functions. Each function copies fields one by
 * one and calls the converter for each nested object, so a null nested DTO simply becomes a null
 * model field. Enums are converted by constant name with valueOf, which throws
 * IllegalArgumentException if the SDK enum has no constant of the same name. Color strings go
 * through toColorInt, which yields null instead of throwing.
 */
package at.privatra.sdk.token

import android.graphics.Color
import androidx.annotation.ColorInt
import java.util.LinkedList

/**
 * Converter to convert the REST API models to the SDK models.
 */

internal fun BCTokenDtoCardMenu.toBCCardMenu(): BCCardMenu {
    // The wallet section takes its id from privatraId, while card sections take it from
    // contractId.
    return BCCardMenu(
        walletSection = this.walletSection?.toBCCardMenuSection(true),
        cardSection = this.cardSection?.map { it.toBCCardMenuSection(false) }
    )
}

/**
 * Items are added in the order given by itemsOrder. An id with no entry in the items map is
 * skipped, and a null itemsOrder or items map gives an empty list.
 */
internal fun BCTokenDtoCardMenuSection.toBCCardMenuSection(isWalletSection: Boolean): BCCardMenuSection {
    return BCCardMenuSection(
        uniqueId = if (isWalletSection) this.privatraId else this.contractId,
        displayName = this.label,
        iconUrl = this.iconUrl,
        items = LinkedList<BCCardMenuSectionItem>().apply {
            this@toBCCardMenuSection.itemsOrder?.forEach { itemOrder ->
                this@toBCCardMenuSection.items?.get(itemOrder)?.let { menuItem ->
                    menuItem.toBCCardMenuSectionItem()?.let { add(it) }
                }
            }
        }
    )
}

/**
 * The item type is URL when menuItemUrl holds non-blank text and INFO otherwise, so a
 * whitespace-only URL yields INFO.
 */
internal fun BCTokenDtoCardMenuSectionItem.toBCCardMenuSectionItem(): BCCardMenuSectionItem {
    return BCCardMenuSectionItem(
        itemId = this.itemId,
        iconUrl = this.iconUrl,
        iconDarkModeUrl = this.iconUrl,
        menuItemUrl = this.menuItemUrl,
        displayTitle = this.label,
        displayMessage = this.value,
        itemType = if (this.menuItemUrl.isNullOrBlank().not()) BCCardMenuItemType.URL else BCCardMenuItemType.INFO
    )
}

/**
 * A null value or velocity block stays null, and perTx is copied unchanged.
 */
internal fun BCTokenDtoLimit.toBCLimit(): BCLimit {
    return BCLimit(
        value = this.value?.toBCLimitValue(),
        velocity = this.velocity?.toBCLimitVelocity(),
        per_tx = this.perTx
    )
}

internal fun BCTokenDtoLimitValue.toBCLimitValue(): BCLimitValue {
    return BCLimitValue(
        p1w = this.p1w,
        p1d = this.p1d,
        p4d = this.p4d,
        p10d = this.p10d
    )
}

internal fun BCTokenDtoLimitVelocity.toBCLimitVelocity(): BCLimitVelocity {
    return BCLimitVelocity(
        p1h = this.p1h,
        p1d = this.p1d
    )
}

internal fun BCTokenDtoOverlay.toBCOverlay(): BCOverlay {
    // A BLOCKER overlay set to the ICON strategy is forced to IMMEDIATE; every other type and
    // strategy pair keeps its strategy, and a null strategy stays null.
    val displayStrategy =
        if (this.type == BCTokenDtoOverlayType.BLOCKER && this.displayStrategy == BCTokenDtoOverlayDisplayStrategy.ICON) {
            BCTokenDtoOverlayDisplayStrategy.IMMEDIATE
        } else {
            this.displayStrategy
        }
    return BCOverlay(
        title = this.title,
        body = this.body,
        displayStrategy = displayStrategy?.toBCOverlayDisplayStrategy(),
        displayStrategyAppearanceDelay = this.displayStrategyAppearanceDelay,
        type = this.type?.toBCOverlayType(),
        primaryButton = this.primaryButton?.toBCOverlayButton(),
        secondaryButton = this.secondaryButton?.toBCOverlayButton()
    )
}

internal fun BCTokenDtoOverlayAction.toBCOverlayAction(): BCOverlayAction {
    // Converts by matching constant name, so the SDK enum must contain every name the DTO enum can
    // hold.
    return BCOverlayAction.valueOf(this.name)
}

internal fun BCTokenDtoOverlayButton.toBCOverlayButton(): BCOverlayButton {
    return BCOverlayButton(
        label = this.label,
        action = this.action?.toBCOverlayAction(),
        url = this.url,
        target = this.target?.toBCOverlayTarget()
    )
}

internal fun BCTokenDtoOverlayDisplayStrategy.toBCOverlayDisplayStrategy(): BCOverlayDisplayStrategy {
    return BCOverlayDisplayStrategy.valueOf(this.name)
}

internal fun BCTokenDtoOverlayTarget.toBCOverlayTarget(): BCOverlayTarget {
    return BCOverlayTarget.valueOf(this.name)
}

internal fun BCTokenDtoOverlayType.toBCOverlayType(): BCOverlayType {
    return BCOverlayType.valueOf(this.name)
}

internal fun BCTokenDtoTutorial.toBCTutorial(): BCTutorial {
    return BCTutorial(
        pages = LinkedList<BCTutorialPage>().apply {
            // Pages keep their DTO order, and each page is converted in full.
            this@toBCTutorial.pages.forEach { add(it.toBCTutorialPage()) }
        },
        paginationPrimaryColor = this.paginationPrimaryColor?.toColorInt(),
        paginationSecondaryColor = this.paginationSecondaryColor?.toColorInt()
    )
}

internal fun BCTokenDtoTutorialButtonAction.toBCTutorialButtonAction(): BCTutorialButtonAction {
    return BCTutorialButtonAction.valueOf(this.name)
}

internal fun BCTokenDtoTutorialPage.toBCTutorialPage(): BCTutorialPage {
    return BCTutorialPage(
        title = this.title,
        titleColor = this.titleColor?.toColorInt(),
        message = this.message,
        imageUrl = this.imageUrl,
        fontColor = this.fontColor?.toColorInt(),
        primaryButton = this.primaryButton?.toBCTutorialPageButton(),
        secondaryButton = this.secondaryButton?.toBCTutorialPageButton()
    )
}

/**
 * The action is converted without a null check, so this DTO's action must always be set.
 */
internal fun BCTokenDtoTutorialPageButton.toBCTutorialPageButton(): BCTutorialPageButton {
    return BCTutorialPageButton(
        title = this.title,
        backgroundColor = this.backgroundColor?.toColorInt(),
        fontColor = this.fontColor?.toColorInt(),
        url = this.url,
        action = this.action.toBCTutorialButtonAction()
    )
}

/**
 * Returns the parsed color, or null when Color.parseColor throws either exception for a malformed
 * string; for example "#FF0000" gives opaque red, 0xFFFF0000.
 */
@ColorInt
internal fun String.toColorInt(): Int? =
    try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: IndexOutOfBoundsException) {
        null
    }
