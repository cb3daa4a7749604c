/*
 * Converts the SDK token tutorial types into these plain models, page by page and button by
 * button, keeping the page order. A color becomes a hex string without alpha only when it is
 * present, so a null color stays null. Null buttons also stay null, and a page's message becomes
 * body. JvmName sets the Java facade class name to TutorialKt.
 */
@file:JvmName("TutorialKt")

package at.privatra.sdk.bluecodesdk.rust.models

import at.privatra.sdk.bluecodesdk.rust.extenstions.toHexColorStringWithoutAlpha
import at.privatra.sdk.token.BCTutorial
import at.privatra.sdk.token.BCTutorialPage
import at.privatra.sdk.token.BCTutorialPageButton

internal fun BCTutorialPageButton.toModel() = TutorialButton(
    text = title,
    textColor = fontColor?.toHexColorStringWithoutAlpha(),
    backgroundColor = backgroundColor?.toHexColorStringWithoutAlpha(),
    url = url,
    action = action.value,
)

internal fun BCTutorialPage.toModel() = TutorialPage(
    title = title,
    titleColor = titleColor?.toHexColorStringWithoutAlpha(),
    body = message,
    bodyColor = fontColor?.toHexColorStringWithoutAlpha(),
    imageUrl = imageUrl,
    primaryButton = primaryButton?.toModel(),
    secondaryButton = secondaryButton?.toModel()
)

internal fun BCTutorial.toModel() = Tutorial(
    paginationPrimaryColor = paginationPrimaryColor?.toHexColorStringWithoutAlpha(),
    paginationSecondaryColor = paginationSecondaryColor?.toHexColorStringWithoutAlpha(),
    pages = pages.map { it.toModel() }
)
