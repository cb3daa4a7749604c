package at.melnemex.mbanking.viewmodel.pfm

/**
 * The overview's date ranges, by how far back they start: RANGE_DEFAULT three months,
 * RANGE_6 six, RANGE_12 twelve and RANGE_1 two (the current and the last month).
 */
enum class DateRange {
    RANGE_DEFAULT,
    RANGE_6,
    RANGE_12,
    RANGE_1
}
