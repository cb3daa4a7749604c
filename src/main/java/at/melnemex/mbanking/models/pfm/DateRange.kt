/*
 * Parcelable pair of start and end dates, rebuilt by Parceler through the annotated constructor.
 */
package at.melnemex.mbanking.models.pfm

import java.time.LocalDate
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class DateRange @ParcelConstructor constructor(
    var startDate: LocalDate,
    var endDate: LocalDate
)
