package at.melnemex.mbanking.viewmodel.pfm

/**
 * The overview's date ranges, by how far back they start: RANGE_DEFAULT three months,
 * RANGE_2 six, RANGE_3 twelve and RANGE_1 two (the current and the last month).
 */
enum class DateRange {
    RANGE_DEFAULT,
    RANGE_2,
    RANGE_3,
    RANGE_1
}
