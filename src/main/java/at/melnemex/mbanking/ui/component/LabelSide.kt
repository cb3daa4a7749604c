package at.melnemex.mbanking.ui.component

/**
 * The side of a checkbox on which its label is shown.
 */
enum class LabelSide {
    LEFT,
    RIGHT
}
