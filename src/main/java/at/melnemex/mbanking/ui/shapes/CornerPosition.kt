package at.melnemex.mbanking.ui.shapes

/**
 * The place of a segment in a row of segments: the first one rounds its start corners, the last
 * one its end corners, and the ones in the middle stay square.
 */
enum class CornerPosition {
    START,
    MIDDLE,
    END
}
