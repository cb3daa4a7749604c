package overlay

import quarara.QuararaManager

/**
 * Keeps the co-browsing manager once DialogButtonListener has looked it up.
 */
object OverlayHolder {
    @JvmStatic
    var quararaManager: QuararaManager? = null
}
