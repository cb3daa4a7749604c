package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import coil.network.f_2
import org.parceler.ParcelWrapper
import org.parceler.a_2

/**
 * Parcel wrapper for BlockCardOrderState. Each record starts with an int id, and an instance
 * already written earlier in the same parcel is sent as that id alone.
 */
open class `BlockCardOrderState$$Parcelable` (private val blockCardOrderState: BlockCardOrderState) :
    Parcelable, ParcelWrapper<BlockCardOrderState> {
    override fun getParcel(): BlockCardOrderState? {
        return blockCardOrderState
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every top-level write creates a new a_2(), just as createFromParcel does for reading.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        write(blockCardOrderState, p0, p1, a_2())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BlockCardOrderState$$Parcelable`> =
            object : Parcelable.Creator<`BlockCardOrderState$$Parcelable`> {
                override fun createFromParcel(p: Parcel): `BlockCardOrderState$$Parcelable` {
                    return `BlockCardOrderState$$Parcelable`(
                        read(
                            p,
                            a_2()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`BlockCardOrderState$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, aOriginalToParcel: a_2): BlockCardOrderState {
            val id = parcel.readInt()
            // an id that is already known refers to an instance read earlier
            if (aOriginalToParcel.a(id)) {
                if (aOriginalToParcel.c(id)) {
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return aOriginalToParcel.a.get(id) as BlockCardOrderState

                }
            } else {
                // reserve an id while the fields are being read
                val i = aOriginalToParcel.d(a_2.b)
                // Starts with both flags false, then every field is overwritten from the parcel.
                val obj = BlockCardOrderState()
                aOriginalToParcel.e(i, obj)
                // Order must match write: validAddress, reorderCard, then the inherited createdAt,
                // orderType, authorizationMethod, accountName, documentUrl, initiatorName,
                // accountIdentifier and cardIndex. Shifting one field misreads all that follow.
                val validAddress = parcel.readInt() == 1
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    BlockCardOrderState::class.java,
                    obj,
                    "validAddress",
                    validAddress
                )
                val reorderCard = parcel.readInt() == 1
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    BlockCardOrderState::class.java,
                    obj,
                    "reorderCard",
                    reorderCard
                )
                // A negative marker means createdAt was null and no long follows. write uses -1
                // for null and 1 before a value.
                val createdAtMarker = parcel.readInt()
                val createdAt =
                    if (createdAtMarker < 0) null else parcel.readLong() as Long?
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AEServiceOrderState::class.java,
                    obj,
                    "createdAt",
                    createdAt
                )
                val orderTypeName =
                    parcel.readString()
                // orderType travels as its enum name. An unknown name makes valueOf throw
                // IllegalArgumentException, and null stays null.
                val orderType: EServiceOrderType? =
                    if (orderTypeName != null) java.lang.Enum.valueOf(
                        EServiceOrderType::class.java,
                        orderTypeName
                    ) as EServiceOrderType else null
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AEServiceOrderState::class.java,
                    obj,
                    "orderType",
                    orderType
                )
                // From here on the fields are inherited, so AEServiceOrderState is passed as their
                // class rather than the subclass.
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AEServiceOrderState::class.java,
                    obj,
                    "authorizationMethod",
                    parcel.readString()
                )
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AEServiceOrderState::class.java,
                    obj,
                    "accountName",
                    parcel.readString()
                )
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AEServiceOrderState::class.java,
                    obj,
                    "documentUrl",
                    parcel.readString()
                )
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AEServiceOrderState::class.java,
                    obj,
                    "initiatorName",
                    parcel.readString()
                )
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AEServiceOrderState::class.java,
                    obj,
                    "accountIdentifier",
                    parcel.readString()
                )
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(
                    AEServiceOrderState::class.java,
                    obj,
                    "cardIndex",
                    parcel.readString()
                )
                aOriginalToParcel.e(id, obj)
                return obj
            }
        }

        @JvmStatic
        fun write(
            blockCardOrderState: BlockCardOrderState,
            parcel: Parcel,
            i: Int,
            aParcelToOriginal: a_2
        ) {
            // Any id other than -1 is written alone, and the fields are skipped.
            val id = aParcelToOriginal.b(blockCardOrderState)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(
                    aParcelToOriginal.d(
                        blockCardOrderState
                    )
                )
                // Flags are stored as 1 or 0; read treats only 1 as true.
                parcel.writeInt(
                    if (kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                            blockCardOrderState,
                            BlockCardOrderState::class.java,
                            "validAddress"
                        ) as Boolean
                    ) 1 else 0
                )
                parcel.writeInt(
                    if (kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                            blockCardOrderState,
                            BlockCardOrderState::class.java,
                            "reorderCard"
                        ) as Boolean
                    ) 1 else 0
                )
                // createdAt is nullable, so a marker int comes first: -1 for null, or 1 followed
                // by the long value.
                if (kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        blockCardOrderState,
                        AEServiceOrderState::class.java,
                        "createdAt"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(
                        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                            blockCardOrderState,
                            AEServiceOrderState::class.java,
                            "createdAt"
                        ) as Long
                    )
                }
                // A null orderType is written as a null string, which read turns back into null.
                val eServiceOrderType = kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                    blockCardOrderState,
                    AEServiceOrderState::class.java,
                    "orderType"
                ) as EServiceOrderType?
                parcel.writeString(eServiceOrderType?.name)
                // The six strings follow in the order read expects, and any of them may be null.
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        blockCardOrderState,
                        AEServiceOrderState::class.java,
                        "authorizationMethod"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        blockCardOrderState,
                        AEServiceOrderState::class.java,
                        "accountName"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        blockCardOrderState,
                        AEServiceOrderState::class.java,
                        "documentUrl"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        blockCardOrderState,
                        AEServiceOrderState::class.java,
                        "initiatorName"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        blockCardOrderState,
                        AEServiceOrderState::class.java,
                        "accountIdentifier"
                    ) as String?
                )
                parcel.writeString(
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(
                        blockCardOrderState,
                        AEServiceOrderState::class.java,
                        "cardIndex"
                    ) as String?
                )
            }
        }
    }
}
