/*
 * Holds two flags returned from the recipient list, stored as two ints and rebuilt by
 * MultiTypeParcelableCreator with selector 0.
 */
package at.melnemex.mbanking.features.orderrecipients

import android.os.Parcel
import android.os.Parcelable

data class OrderRecipientListBackResult(
    val showDeletedMessage: Boolean,
    val showSavedMessage: Boolean
): Parcelable {
    companion object {
        /**
         * The cast holds because selector 0 returns only OrderRecipientListBackResult.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRecipientListBackResult> =
            MultiTypeParcelableCreator(0) as Parcelable.Creator<OrderRecipientListBackResult>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the type-0 read order: the deleted flag first, then the saved
        // flag.
        dest.writeInt(if (showDeletedMessage) 1 else 0)
        dest.writeInt(if (showSavedMessage) 1 else 0)
    }
}
