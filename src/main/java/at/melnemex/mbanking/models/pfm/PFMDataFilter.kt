/*
 * Parcelable filter that combines an account and a date span with an optional category.
 */
package at.melnemex.mbanking.models.pfm

import at.melnemex.mbanking.models.Account
import java.time.LocalDate
import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * BEAN serialization has Parceler read values through getters, and the annotated constructor
 * rebuilds the filter; category is null unless one is given.
 */
@Parcel(Parcel.Serialization.BEAN)
data class PFMDataFilter @ParcelConstructor constructor(
    val account: Account,
    val startDate: LocalDate,
    val endDate: LocalDate,
    var category: PfmCategory? = null
)
