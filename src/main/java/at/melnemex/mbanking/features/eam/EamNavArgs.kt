/*
 * Carries one string through navigation as a Parcelable: writeToParcel stores only that string,
 * and the companion CREATOR, built by EamNavArgsCreator, reads it back.
 */
package at.melnemex.mbanking.features.eam

import android.os.Parcel
import android.os.Parcelable

data class EamNavArgs(val eamData: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eamData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<at.melnemex.mbanking.features.eam.EamNavArgs> =
            at.melnemex.mbanking.features.eam.EamNavArgsCreator()
    }
}
