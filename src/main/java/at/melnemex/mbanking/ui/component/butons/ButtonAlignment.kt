package at.melnemex.mbanking.ui.component.butons

/**
 * Where a button shows its icon: before the text, after it, or on both sides.
 */
enum class ButtonAlignment {
    LEFT,
    RIGHT,
    BOTH
}
