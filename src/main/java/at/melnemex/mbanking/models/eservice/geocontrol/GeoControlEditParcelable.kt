package at.melnemex.mbanking.models.eservice.geocontrol

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.models.GeoControlStatus
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import coil.network.f_2
import java.io.Serializable
import java.util.Date
import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * Wraps a GeoControlEdit for Android parcels. read and write must list fields in the same order,
 * because a Parcel holds values by position only.
 */
class `GeoControlEdit$$Parcelable`(private val geoControlEdit: GeoControlEdit) : Parcelable, ParcelWrapper<GeoControlEdit> {

    override fun getParcel(): GeoControlEdit {
        return geoControlEdit
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A new IdentityCollection per call keeps ids local to one parcel. A null dest throws
        // NullPointerException.
        write(geoControlEdit, dest!!, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`GeoControlEdit$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `GeoControlEdit$$Parcelable` {
                return `GeoControlEdit$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`GeoControlEdit$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, cache: IdentityCollection): GeoControlEdit {

            // The leading int is the id that write emitted. For an instance already written in
            // this parcel, no field values follow it.
            val __id = source.readInt()

            if (cache.a(__id)) {
                if (cache.c(__id))
                    throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return cache.a[__id] as GeoControlEdit
            }

            // Reserve an id first so that a reference loop back to this instance is detected
            val reservation = cache.d(IdentityCollection.b)
            val __instance = GeoControlEdit()
            cache.e(reservation, __instance)

            // Dates are Java-serialized objects, and a null date round-trips as null.
            a_2.j(GeoControlEdit::class.java, __instance, "from", source.readSerializable() as Date?)
            a_2.j(GeoControlEdit::class.java, __instance, "to", source.readSerializable() as Date?)
            a_2.j(GeoControlEdit::class.java, __instance, "lastGeoControlDate", source.readSerializable() as Date?)
            a_2.j(GeoControlEdit::class.java, __instance, "nextGeoControlDate", source.readSerializable() as Date?)
            // status travels by constant name. null stays null, and a name no longer in
            // GeoControlStatus makes valueOf throw IllegalArgumentException.
            a_2.j(GeoControlEdit::class.java, __instance, "status", source.readString()?.let { java.lang.Enum.valueOf(GeoControlStatus::class.java, it) } as? GeoControlStatus)
            // AEServiceEdit fields follow the subclass fields in the same order as write.
            // BlockCreditCardEdit$$Parcelable repeats this sequence, so a change to a base field
            // goes into both.
            a_2.j(AEServiceEdit::class.java, __instance, "tan", source.readString())
            // Booleans travel as 1 or 0, so any other int reads as false.
            a_2.j(AEServiceEdit::class.java, __instance, "isCanceled", source.readInt() == 1)
            a_2.j(AEServiceEdit::class.java, __instance, "authenticationMethodName", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "cardOwner", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "orderDocumentUrl", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "executionDate", source.readSerializable() as Date?)
            a_2.j(AEServiceEdit::class.java, __instance, "accountIdentifier", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "cardDisplayName", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "accountNumber", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "cardIndex", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "authenticationDeviceId", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "txReference", source.readString())
            a_2.j(AEServiceEdit::class.java, __instance, "cardNumber", source.readString())

            cache.e(__id, __instance)
            return __instance
        }

        @JvmStatic
        fun write(geoControlEdit: GeoControlEdit, dest: Parcel, flags: Int, cache: IdentityCollection) {

            val __id = cache.b(geoControlEdit)

            if (__id != -1) {
                // Repeat of an instance already in this parcel: only its id is written, so read
                // gets no field values for it.
                dest.writeInt(__id)
            } else {

                // New instance: its id precedes the fields, so read can tell a repeat from a full
                // record.
                dest.writeInt(cache.d(geoControlEdit))
                dest.writeSerializable(a_2.e(geoControlEdit, GeoControlEdit::class.java, "from") as Serializable?)
                dest.writeSerializable(a_2.e(geoControlEdit, GeoControlEdit::class.java, "to") as Serializable?)
                dest.writeSerializable(a_2.e(geoControlEdit, GeoControlEdit::class.java, "lastGeoControlDate") as Serializable?)
                dest.writeSerializable(a_2.e(geoControlEdit, GeoControlEdit::class.java, "nextGeoControlDate") as Serializable?)
                val status = a_2.e(geoControlEdit, GeoControlEdit::class.java, "status") as GeoControlStatus?
                dest.writeString(status?.name)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "tan") as String?)
                dest.writeInt(if (a_2.e(geoControlEdit, AEServiceEdit::class.java, "isCanceled") as Boolean) 1 else 0)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "authenticationMethodName") as String?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "cardOwner") as String?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "orderDocumentUrl") as String?)
                dest.writeSerializable(a_2.e(geoControlEdit, AEServiceEdit::class.java, "executionDate") as Serializable?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "accountIdentifier") as String?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "cardDisplayName") as String?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "accountNumber") as String?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "cardIndex") as String?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "authenticationDeviceId") as String?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "txReference") as String?)
                dest.writeString(a_2.e(geoControlEdit, AEServiceEdit::class.java, "cardNumber") as String?)
            }
        }
    }
}
