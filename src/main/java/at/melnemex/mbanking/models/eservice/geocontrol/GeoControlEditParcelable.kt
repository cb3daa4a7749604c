/*
 * Carries a GeoControlEdit across a Parcel. writeToParcel and CREATOR each open a fresh
 * IdentityCollection and call the companion's write or read, which copy fields reflectively
 * through InjectionUtil. Every record begins with an identity id, so an object referenced twice in
 * one write is stored once and restored as one instance. The record holds the five geo-control
 * fields first and then the thirteen inherited AEServiceEdit fields. read and write must keep this
 * order and these types in step, because nothing in the stream labels the values.
 */
package at.melnemex.mbanking.models.eservice.geocontrol

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.models.GeoControlStatus
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import org.parceler.ParcelerRuntimeException
import java.io.Serializable
import java.util.Date
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

/**
 * getParcel hands back the instance given to the constructor, and no copy is made here.
 */
class `GeoControlEdit$$Parcelable`(private val geoControlEdit: GeoControlEdit) : Parcelable, ParcelWrapper<GeoControlEdit> {

    override fun getParcel(): GeoControlEdit {
        return geoControlEdit
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The IdentityCollection created here lives only for this write, so ids are meaningful only
     * inside this one parcel record.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(geoControlEdit, dest!!, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`GeoControlEdit$$Parcelable`> {

            override fun createFromParcel(source: Parcel): `GeoControlEdit$$Parcelable` {
                return `GeoControlEdit$$Parcelable`(read(source, IdentityCollection()))
            }

            // The array starts all null, and the caller fills it.
            override fun newArray(size: Int): Array<`GeoControlEdit$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads one GeoControlEdit record, or resolves a back-reference to an instance read
         * earlier with the same cache.
         */
        @JvmStatic
        fun read(source: Parcel, cache: IdentityCollection): GeoControlEdit {

            // This id either introduces a full record or points back at an object already read.
            val __id = source.readInt()

            // For a known id, the stream holds nothing more for this object, so the cached
            // instance is returned. If the id is only reserved, the object is still under
            // construction and a ParcelerRuntimeException is thrown.
            if (cache.containsKey(__id)) {
                if (cache.isReserved(__id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return cache.get(__id) as GeoControlEdit
            }

            // Reserve an id first so that a reference loop back to this instance is detected
            val reservation = cache.reserve()
            val __instance = GeoControlEdit()
            cache.put(reservation, __instance)

            // The four dates arrive as nullable Serializables in the order write produced them:
            // from, to, lastGeoControlDate, nextGeoControlDate.
            InjectionUtil.setField(GeoControlEdit::class.java, __instance, "from", source.readSerializable() as Date?)
            InjectionUtil.setField(GeoControlEdit::class.java, __instance, "to", source.readSerializable() as Date?)
            InjectionUtil.setField(GeoControlEdit::class.java, __instance, "lastGeoControlDate", source.readSerializable() as Date?)
            InjectionUtil.setField(GeoControlEdit::class.java, __instance, "nextGeoControlDate", source.readSerializable() as Date?)
            // status is stored as the enum constant's name, and null stays null through ?.let. A
            // name that matches no GeoControlStatus constant makes Enum.valueOf throw
            // IllegalArgumentException, so renaming a constant breaks reading data written under
            // the old name.
            InjectionUtil.setField(GeoControlEdit::class.java, __instance, "status", source.readString()?.let { java.lang.Enum.valueOf(GeoControlStatus::class.java, it) } as? GeoControlStatus)
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "tan", source.readString())
            // isCanceled was written as 1 or 0, and only 1 reads back as true.
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "isCanceled", source.readInt() == 1)
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "authenticationMethodName", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "cardOwner", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "orderDocumentUrl", source.readString())
            // executionDate is the only inherited field read as a Serializable, and the others are
            // strings apart from isCanceled.
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "executionDate", source.readSerializable() as Date?)
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "accountIdentifier", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "cardDisplayName", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "accountNumber", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "cardIndex", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "authenticationDeviceId", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "txReference", source.readString())
            InjectionUtil.setField(AEServiceEdit::class.java, __instance, "cardNumber", source.readString())

            // The completed object is stored under its stream id so that later back-references to
            // it resolve.
            cache.put(__id, __instance)
            return __instance
        }

        /**
         * Writes geoControlEdit to dest as a full record the first time cache sees it, and as its
         * id alone after that.
         */
        @JvmStatic
        fun write(geoControlEdit: GeoControlEdit, dest: Parcel, flags: Int, cache: IdentityCollection) {

            // -1 means the object has not been written yet in this call.
            val __id = cache.getKey(geoControlEdit)

            if (__id != -1) {
                dest.writeInt(__id)
            } else {

                // The id from cache.put precedes eighteen values. A second write of the same
                // object with the same cache emits only that id.
                dest.writeInt(cache.put(geoControlEdit))
                // Dates are written with writeSerializable, so a null date is recorded as null and
                // read back as null.
                dest.writeSerializable(InjectionUtil.getField(Serializable::class.java, GeoControlEdit::class.java, geoControlEdit, "from") as Serializable?)
                dest.writeSerializable(InjectionUtil.getField(Serializable::class.java, GeoControlEdit::class.java, geoControlEdit, "to") as Serializable?)
                dest.writeSerializable(InjectionUtil.getField(Serializable::class.java, GeoControlEdit::class.java, geoControlEdit, "lastGeoControlDate") as Serializable?)
                dest.writeSerializable(InjectionUtil.getField(Serializable::class.java, GeoControlEdit::class.java, geoControlEdit, "nextGeoControlDate") as Serializable?)
                // Writing the name rather than the ordinal keeps the record independent of the
                // order of the constants, and a null status is written as a null string.
                val status = InjectionUtil.getField(GeoControlStatus::class.java, GeoControlEdit::class.java, geoControlEdit, "status") as GeoControlStatus?
                dest.writeString(status?.name)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "tan") as String?)
                // true is encoded as 1 and false as 0, which read decodes with == 1.
                dest.writeInt(if (InjectionUtil.getField(Boolean::class.java, AEServiceEdit::class.java, geoControlEdit, "isCanceled") as Boolean) 1 else 0)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "authenticationMethodName") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "cardOwner") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "orderDocumentUrl") as String?)
                dest.writeSerializable(InjectionUtil.getField(Serializable::class.java, AEServiceEdit::class.java, geoControlEdit, "executionDate") as Serializable?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "accountIdentifier") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "cardDisplayName") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "accountNumber") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "cardIndex") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "authenticationDeviceId") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "txReference") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, AEServiceEdit::class.java, geoControlEdit, "cardNumber") as String?)
            }
        }
    }
}
