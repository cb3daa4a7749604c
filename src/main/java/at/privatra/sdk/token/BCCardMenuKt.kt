@file:JvmName("BCCardMenuKt")

package at.privatra.sdk.token

/**
 * Orders the card sections as the user ordered the cards (by card id); sections of cards missing
 * from the order keep their place after the ordered ones. A null order leaves the menu as it is.
 */
fun BCCardMenu.sortByCards(cardOrder: List<String>?): BCCardMenu {
    if (cardOrder == null) return this
    val sections = cardSection ?: return this
    return copy(cardSection = sections.sortedBy { section ->
        cardOrder.indexOf(section.uniqueId).let { if (it < 0) Int.MAX_VALUE else it }
    })
}
