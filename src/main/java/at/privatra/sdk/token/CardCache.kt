package at.privatra.sdk.token

import java.util.LinkedHashMap
import java.util.LinkedList

/**
 * The session's cards, keyed by card reference in server order, kept in memory and stored as JSON
 * under the session secret ("KEY_CARDS"). Offline barcodes and used tokens travel inside each card
 * response, so every change to them saves the whole list.
 */
class CardCache {
    @JvmField
    var preferences: TokenPreferences? = null

    @JvmField
    var secret: ByteArray? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    var cards: LinkedHashMap<String, BCTokenDtoCardResponse>? = null

    /** The cards are only readable while the session secret is held. */
    @Throws(BCTokenSDKLockedException::class)
    fun checkAccess() {
        if (secret == null) {
            throw BCTokenSDKLockedException()
        }
    }

    /** Reads the stored cards on first use; later calls keep the map in memory. */
    fun ensureLoaded() {
        if (cards == null) {
            val loaded = LinkedHashMap<String, BCTokenDtoCardResponse>()
            val json = preferences!!.storage.getStringWithKey(secret, "KEY_CARDS")
            for (card in json.fromJsonArray(BCTokenDtoCardResponse::class.java)) {
                loaded[card.reference] = card
            }
            cards = loaded
        }
    }

    private fun save() {
        preferences!!.saveCards(secret, LinkedList(cards!!.values))
    }

    @Throws(BCTokenSDKLockedException::class)
    fun getCards(): List<BCCard> {
        checkAccess()
        ensureLoaded()
        return cards!!.values.map { it.toBCCard() }
    }

    @Throws(BCTokenSDKLockedException::class)
    fun getCard(reference: String): BCCard? {
        checkAccess()
        ensureLoaded()
        return cards!![reference]?.toBCCard()
    }

    /** The server id of the card with this reference, or null for an unknown card. */
    @Throws(BCTokenSDKLockedException::class)
    fun getCardId(reference: String): String? {
        checkAccess()
        ensureLoaded()
        return cards!![reference]?.id
    }

    /** The server ids of the cards in stored (server) order, e.g. for ordering the card menus. */
    @Throws(BCTokenSDKLockedException::class)
    fun getCardOrder(): LinkedList<String> {
        checkAccess()
        ensureLoaded()
        return LinkedList(cards!!.values.map { it.id })
    }

    @Throws(BCTokenSDKLockedException::class)
    fun setOfflineBarcodes(reference: String, barcodes: LinkedList<BCTokenDtoBarcodeResponse>) {
        checkAccess()
        ensureLoaded()
        val card = cards!![reference] ?: return
        card.offlineBarcodes = barcodes
        save()
    }

    @Throws(BCTokenSDKLockedException::class)
    fun addUsedToken(reference: String, token: BCTokenDtoUsedToken) {
        checkAccess()
        ensureLoaded()
        val card = cards!![reference] ?: return
        val used = card.usedTokens ?: LinkedList()
        used.add(token)
        card.usedTokens = used
        save()
    }
}
