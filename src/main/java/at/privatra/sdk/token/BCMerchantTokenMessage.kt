package at.privatra.sdk.token

import android.os.Parcel
import android.os.Parcelable

/**
 * A message containing header and footer text for Merchant Token UI.
 * @param id the ID of the message.
 * @param cardId the merchant card ID.
 * @param headerMessage the message header.
 * @param footerMessage the message footer.
 * @param state the [BCMerchantTokenState]
 */
data class BCMerchantTokenMessage(
    val id: Long?,
    val cardId: String?,
    val headerMessage: String?,
    val footerMessage: String?,
    val state: BCMerchantTokenState?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeLong has no null marker, so a flag comes first. A 0 flag means null, and no long
        // follows it.
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(id)
        }
        // writeString accepts null and readString returns it, so the three strings need no flag.
        out.writeString(cardId)
        out.writeString(headerMessage)
        out.writeString(footerMessage)
        if (state == null) out.writeInt(0) else {
            out.writeInt(1)
            state.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCMerchantTokenMessage> =
            object : Parcelable.Creator<BCMerchantTokenMessage> {
                override fun createFromParcel(parcel: Parcel): BCMerchantTokenMessage {
                    // The reads mirror the write order: flag, id, three strings, flag, state.
                    return BCMerchantTokenMessage(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else BCMerchantTokenState.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                override fun newArray(size: Int): Array<BCMerchantTokenMessage?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
