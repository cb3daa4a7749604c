/*
 * Rebuilds EamNavArgs by reading back the single string that EamNavArgs.writeToParcel wrote, and
 * allocates arrays of the requested size.
 */
package at.melnemex.mbanking.features.eam

import android.os.Parcel
import android.os.Parcelable

class EamNavArgsCreator : Parcelable.Creator<EamNavArgs> {
    override fun createFromParcel(parcel: Parcel): EamNavArgs {
        return EamNavArgs(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<EamNavArgs?> {
        return arrayOfNulls(size)
    }
}
