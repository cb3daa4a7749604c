/*
 * Rebuilds several unrelated types from a Parcel, choosing the branch by the integer passed to the
 * constructor: 0 to 3 select specific types and any other value falls through to the chart Entry
 * branch. Each branch reads values in the exact order its writer put them, so a branch and the
 * matching writeToParcel must change together. newArray applies the same selection to build arrays
 * of the matching element type.
 */
package at.melnemex.mbanking.features.orderrecipients

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.interfaces.FinderCom
import at.melnemex.mbanking.interfaces.PoiType
import at.melnemex.mbanking.model.`VerificationCode$$Parcelable`
import coil.memory.MemoryCache
import com.github.mikephil.charting.data.Entry
import org.parceler.IdentityCollection

/*
 * Creator shared by several parcelable types; [type] selects which one is read or allocated.
 */
class MultiTypeParcelableCreator(val type: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(parcel: Parcel): Any? =
        when (type) {
            0 -> {
                // Any nonzero int reads as true; OrderRecipientListBackResult writes the deleted
                // flag first as 1 or 0, then the saved flag.
                val showDeleted = parcel.readInt() != 0
                val showSaved = parcel.readInt() != 0
                OrderRecipientListBackResult(showDeleted, showSaved)
            }
            1 -> {
                var name = parcel.readString()
                // The cast throws if the serialized value is null or is not a PoiType.
                var poiType = parcel.readSerializable() as PoiType

                FinderCom.PoIId(name, poiType)
            }
            2 -> {
                // A fresh IdentityCollection is made for each call, and the result is wrapped in a
                // new VerificationCode$$Parcelable.
                val verificationCode = `VerificationCode$$Parcelable`.read(parcel, IdentityCollection())
                val codeParceleable = `VerificationCode$$Parcelable`()
                codeParceleable.`verificationCode$$0` = verificationCode
                codeParceleable
            }
            3 -> {
                // The layout is a non-null string, a count, then that many key and value strings;
                // for example, a count of 2 reads four more strings, and any null string throws
                // through !!.
                val string = parcel.readString()!!
                val size = parcel.readInt()
                // LinkedHashMap keeps the order in which the pairs were read, and a repeated key
                // keeps its last value.
                var hashMapFromParcel = LinkedHashMap<String, String>(size)
                var i = 0
                while (i < size) {
                    hashMapFromParcel[parcel.readString()!!] = parcel.readString()!!
                    i++
                }
                MemoryCache.Key(string, hashMapFromParcel)
            }
            else -> {
                // These defaults are overwritten by the reads below, except data, which stays null
                // when the flag is not 1.
                var ret = Entry()
                ret.y = 0.0f
                ret.data = null
                ret.x = 0.0f
                // x is read before y, so the writer must put them in that order.
                ret.x = parcel.readFloat()
                ret.y = parcel.readFloat()
                // data is read only when the flag int equals 1; otherwise it stays null.
                if (parcel.readInt() == 1) {
                    ret.data = parcel.readParcelable<Parcelable?>(Any::class.java.classLoader)
                }

                ret
            }
        }


    /**
     * The cast is unchecked because the array's runtime element type is the specific class, so
     * storing any other type in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int)
    : Array<Any?> = when (type) {
        0 -> arrayOfNulls<OrderRecipientListBackResult>(size)
            as Array<Any?>
        1 -> arrayOfNulls<FinderCom.PoIId>(size)
            as Array<Any?>
        2 -> arrayOfNulls<`VerificationCode$$Parcelable`>(size)
            as Array<Any?>
        3 -> arrayOfNulls<MemoryCache.Key>(size)
            as Array<Any?>
        else -> arrayOfNulls<Entry>(size)
            as Array<Any?>
    }


}
