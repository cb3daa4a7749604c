/*
 * Lets a BlockCardOrderState travel through an Android Parcel, including the fields it inherits
 * from AEServiceOrderState. write sends an identity id, then two booleans, a null marker with an
 * optional long, the order type name and six strings; read consumes them in exactly that order, so
 * any change must be made to both. Fields are read and written by name through reflection rather
 * than through properties. An IdentityCollection per top-level call lets a repeated instance be
 * written once and later referred to only by its id.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil

open class `BlockCardOrderState$$Parcelable` (private val blockCardOrderState: BlockCardOrderState) :
    Parcelable, ParcelWrapper<BlockCardOrderState> {
    override fun getParcel(): BlockCardOrderState? {
        return blockCardOrderState
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every top-level write creates a new IdentityCollection(), just as createFromParcel does for reading.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        write(blockCardOrderState, p0, p1, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BlockCardOrderState$$Parcelable`> =
            object : Parcelable.Creator<`BlockCardOrderState$$Parcelable`> {
                // Reading starts with an empty identity map, so ids from a previous parcel are
                // never reused here.
                override fun createFromParcel(p: Parcel): `BlockCardOrderState$$Parcelable` {
                    return `BlockCardOrderState$$Parcelable`(
                        read(
                            p,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`BlockCardOrderState$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, aOriginalToParcel: IdentityCollection): BlockCardOrderState {
            // The first int is the identity id that write emitted ahead of the fields, or alone
            // for a repeat.
            val id = parcel.readInt()
            // an id that is already known refers to an instance read earlier
            if (aOriginalToParcel.containsKey(id)) {
                // A reserved id belongs to an instance whose fields are still being read, so
                // returning it would expose a half-built object; reading stops instead.
                if (aOriginalToParcel.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // A second reference in the same parcel yields the very object built before,
                    // keeping shared references shared.
                    return aOriginalToParcel.get(id) as BlockCardOrderState

                }
            } else {
                // reserve an id while the fields are being read
                val i = aOriginalToParcel.reserve()
                val obj = BlockCardOrderState()
                aOriginalToParcel.put(i, obj)
                // Only the int 1 reads as true; write emits 1 or 0.
                val validAddress = parcel.readInt() == 1
                // validAddress and reorderCard are declared on BlockCardOrderState itself, so that
                // class is named here, while later fields name AEServiceOrderState.
                InjectionUtil.setField(
                    BlockCardOrderState::class.java,
                    obj,
                    "validAddress",
                    validAddress
                )
                val reorderCard = parcel.readInt() == 1
                InjectionUtil.setField(
                    BlockCardOrderState::class.java,
                    obj,
                    "reorderCard",
                    reorderCard
                )
                // write sends -1 for a null createdAt and 1 before a value; a negative marker
                // means no long follows, so for a null timestamp the next item read is the order
                // type string.
                val createdAtMarker = parcel.readInt()
                val createdAt =
                    if (createdAtMarker < 0) null else parcel.readLong() as Long?
                InjectionUtil.setField(
                    AEServiceOrderState::class.java,
                    obj,
                    "createdAt",
                    createdAt
                )
                val orderTypeName =
                    parcel.readString()
                // A null name gives null; a name the enum does not contain makes Enum.valueOf
                // throw IllegalArgumentException.
                val orderType: EServiceOrderType? =
                    if (orderTypeName != null) java.lang.Enum.valueOf(
                        EServiceOrderType::class.java,
                        orderTypeName
                    ) as EServiceOrderType else null
                InjectionUtil.setField(
                    AEServiceOrderState::class.java,
                    obj,
                    "orderType",
                    orderType
                )
                // Each readString runs as the argument of its setField call, so these six calls
                // must stay in the order write emits: authorizationMethod, accountName,
                // documentUrl, initiatorName, accountIdentifier, cardIndex.
                InjectionUtil.setField(
                    AEServiceOrderState::class.java,
                    obj,
                    "authorizationMethod",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    AEServiceOrderState::class.java,
                    obj,
                    "accountName",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    AEServiceOrderState::class.java,
                    obj,
                    "documentUrl",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    AEServiceOrderState::class.java,
                    obj,
                    "initiatorName",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    AEServiceOrderState::class.java,
                    obj,
                    "accountIdentifier",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    AEServiceOrderState::class.java,
                    obj,
                    "cardIndex",
                    parcel.readString()
                )
                // Registered under the stream id so that later occurrences of that id return this
                // object.
                aOriginalToParcel.put(id, obj)
                return obj
            }
        }

        @JvmStatic
        fun write(
            blockCardOrderState: BlockCardOrderState,
            parcel: Parcel,
            i: Int,
            aParcelToOriginal: IdentityCollection
        ) {
            // getKey yields -1 for an instance not yet written during this top-level write.
            val id = aParcelToOriginal.getKey(blockCardOrderState)
            if (id != -1) {
                // A repeat is sent as its id alone, with no fields, which read resolves from its
                // map.
                parcel.writeInt(id)
            } else {
                // put assigns the next id and it is written before the fields, matching the first
                // readInt in read.
                parcel.writeInt(
                    aParcelToOriginal.put(
                        blockCardOrderState
                    )
                )
                parcel.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, BlockCardOrderState::class.java, blockCardOrderState,
                            "validAddress"
                        ) as Boolean
                    ) 1 else 0
                )
                parcel.writeInt(
                    if (InjectionUtil.getField(Boolean::class.java, BlockCardOrderState::class.java, blockCardOrderState,
                            "reorderCard"
                        ) as Boolean
                    ) 1 else 0
                )
                // createdAt is fetched as Any only to test for null, since casting a null to Long
                // below would throw.
                if (InjectionUtil.getField(Any::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                        "createdAt"
                    ) == null
                ) {
                    // The marker is written in both branches so read always takes one int here,
                    // and write adds a long only after a marker of 1.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(
                        InjectionUtil.getField(Long::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                            "createdAt"
                        ) as Long
                    )
                }
                // The enum goes out by name, or as a null string when unset.
                val eServiceOrderType = InjectionUtil.getField(EServiceOrderType::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                    "orderType"
                ) as EServiceOrderType?
                parcel.writeString(eServiceOrderType?.name)
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                        "authorizationMethod"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                        "accountName"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                        "documentUrl"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                        "initiatorName"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                        "accountIdentifier"
                    ) as String?
                )
                // cardIndex is the last item; a new field has to be appended at the same position
                // in both read and write.
                parcel.writeString(
                    InjectionUtil.getField(String::class.java, AEServiceOrderState::class.java, blockCardOrderState,
                        "cardIndex"
                    ) as String?
                )
            }
        }
    }
}
