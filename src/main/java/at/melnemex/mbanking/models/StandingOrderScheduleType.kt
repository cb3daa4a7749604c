/*
 * Pairs each schedule constant with its string value, DAILY or WEEKLY.
 */
package at.melnemex.mbanking.models

enum class StandingOrderScheduleType(val type: String) {
    T("DAILY"),
    W("WEEKLY");
}
