/*
 * Wraps a SearchForm so it can travel in an Android Parcel through Parceler's ParcelWrapper.
 * writeToParcel and CREATOR delegate to the companion's write and read, each with a fresh
 * IdentityCollection. Because of that, the field order in write must match the read order exactly.
 * An instance already written in the same pass is emitted only as its id, and read returns the
 * stored instance when it meets that id again.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import java.io.Serializable
import java.util.Calendar
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

class `SearchForm$$Parcelable` : Parcelable, ParcelWrapper<SearchForm> {

    private final val searchForm: SearchForm

    constructor(searchForm: SearchForm) {
        this.searchForm = searchForm
    }

    override final fun getParcel(): SearchForm {
        return searchForm
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(searchForm, out, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SearchForm$$Parcelable`> = object : Parcelable.Creator<`SearchForm$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `SearchForm$$Parcelable` {
                return `SearchForm$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`SearchForm$$Parcelable`> {
                // arrayOfNulls gives nullable slots; the cast lets the creator return the typed
                // array, whose entries stay null until filled.
                return arrayOfNulls<`SearchForm$$Parcelable`>(size) as Array<`SearchForm$$Parcelable`>
            }
        }

        @JvmStatic
        fun read(input: Parcel, identityMap: IdentityCollection): SearchForm {
            // The leading int is the identity id that write puts before the fields.
            val id = input.readInt()
            var model: SearchForm
            // A known id means this instance was already read or is still being read; a reserved
            // but unfilled slot signals a cycle, so reading throws instead of looping.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityMap.get(id) as SearchForm
            }

            // Reserve a slot so that instance loops can be detected while reading
            val reservation = identityMap.reserve()
            // Fields are read in exactly the order write emits them; reordering either side
            // misaligns every later value.
            val accountNumber: String? = input.readString()
            val bookingDateFrom: `Calendar` = input.readSerializable() as Calendar
            val bookingDateTo: `Calendar` = input.readSerializable() as Calendar
            val amountMin: String? = input.readString()
            val amountMax: String? = input.readString()
            val text: String? = input.readString()
            val categoryId: String? = input.readString()
            // The !! on accountNumber, amountMin and amountMax throws NullPointerException if null
            // was written for them; text and categoryId may stay null.
            model = SearchForm(
                accountNumber!!,
                bookingDateFrom,
                bookingDateTo,
                amountMin!!,
                amountMax!!,
                text,
                categoryId
            )
            // Storing the model under both the reservation and the incoming id lets later
            // references to that id resolve to this same instance.
            identityMap.put(reservation, model)
            identityMap.put(id, model)
            return model
        }

        @JvmStatic
        fun write(model: SearchForm, output: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey yields -1 for a model not yet written; otherwise only its id goes into the
            // parcel and the fields are skipped.
            var id: Int = identityMap.getKey(model)
            if (id != -1) {
                output.writeInt(id)
            } else {
                // put assigns a new id, which precedes the seven fields in the parcel.
                id = identityMap.put(model)
                output.writeInt(id)
                // Each field is fetched by name through InjectionUtil, so renaming a SearchForm
                // property breaks this lookup; both Calendars go through writeSerializable.
                output.writeString(
                    InjectionUtil.getField(String::class.java, SearchForm::class.java, model,
                        "accountNumber"
                    ) as String?
                )
                output.writeSerializable(
                    InjectionUtil.getField(Serializable::class.java, SearchForm::class.java, model,
                        "bookingDateFrom"
                    ) as Serializable?
                )
                output.writeSerializable(
                    InjectionUtil.getField(Serializable::class.java, SearchForm::class.java, model,
                        "bookingDateTo"
                    ) as Serializable?
                )
                output.writeString(
                    InjectionUtil.getField(String::class.java, SearchForm::class.java, model,
                        "amountMin"
                    ) as String?
                )
                output.writeString(
                    InjectionUtil.getField(String::class.java, SearchForm::class.java, model,
                        "amountMax"
                    ) as String?
                )
                output.writeString(
                    InjectionUtil.getField(String::class.java, SearchForm::class.java, model,
                        "text"
                    ) as String?
                )
                output.writeString(
                    InjectionUtil.getField(String::class.java, SearchForm::class.java, model,
                        "categoryId"
                    ) as String?
                )
            }
        }
    }
}
