package at.melnemex.mbanking.fragments.pfm

/**
 * Which end of the date range a date picker sets. PfmDateRangeFragment stores it as the picker's tag,
 * so onDateSet knows which end was picked.
 */
enum class DatePickerTarget {
    START,
    END
}
