/*
 * Writes a PfmCategorySum tree to an Android Parcel and reads it back, passing its embedded
 * category to PfmCategory$$Parcelable with the same IdentityCollection. Because that collection is
 * shared, one category object referenced by several sums is written once and restored as one
 * instance. Each sum is written as an id marker, its category, expense, income and difference as
 * serialized BigDecimals, a child count with the children recursively, then the currency. read
 * must consume values in that same order.
 */
package at.melnemex.mbanking.models.pfm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import java.io.Serializable
import java.math.BigDecimal

class `PfmCategorySum$$Parcelable` (
    private val parcel: PfmCategorySum
) : Parcelable, ParcelWrapper<PfmCategorySum> {

    override fun getParcel(): PfmCategorySum = parcel

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`PfmCategorySum$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `PfmCategorySum$$Parcelable` = `PfmCategorySum$$Parcelable`(read(source, IdentityCollection()))
            override fun newArray(size: Int): Array<`PfmCategorySum$$Parcelable`?> = arrayOfNulls(size)
        }

            @JvmStatic fun read(parcel: Parcel, context: IdentityCollection): PfmCategorySum {
                // A known id means this sum was already restored from this parcel, and no fields
                // follow it.
                val checkId = parcel.readInt()

                if (context.containsKey(checkId)) {
                    if (context.isReserved(checkId)) {
                        throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                    } else {
                        return context.get<PfmCategorySum>(checkId)
                    }
                }

                val id = context.reserve()
                // The category is read first, with the shared context, because write emits it
                // straight after the id marker.
                val instance = PfmCategorySum(
                    category = `PfmCategory$$Parcelable`.read(parcel, context),
                    expense = parcel.readSerializable() as BigDecimal,
                    income = parcel.readSerializable() as BigDecimal,
                    difference = parcel.readSerializable() as BigDecimal,
                    children = run {
                        // write emits -1 for a null child list; a count such as 3 reads three
                        // nested sums recursively before this sum is built.
                        val childrenElements = parcel.readInt()
                        if (childrenElements < 0) {
                            null
                        } else {
                            (0 until childrenElements).mapTo(ArrayList<PfmCategorySum>(childrenElements)) {
                                read(parcel, context)
                            }
                        }
                    } as MutableList<PfmCategorySum>,
                    currency = parcel.readString()!!
                )
                // The instance is registered only after its children are read, so during that
                // reading its reserved id holds no instance yet.
                context.put(id, instance)
                context.put(checkId, instance)
                return instance
            }

            @JvmStatic fun write(pfmCategory: PfmCategorySum, parcel: Parcel, parcelableFlags: Int, context: IdentityCollection) {
                val instanceId = context.getKey(pfmCategory)
                if (instanceId != -1) {
                    parcel.writeInt(instanceId)
                } else {
                    // put assigns the id that marks this sum; a later occurrence writes only that
                    // id.
                    parcel.writeInt(context.put(pfmCategory))
                    `PfmCategory$$Parcelable`.write(InjectionUtil.getField(PfmCategory::class.java, PfmCategorySum::class.java, pfmCategory, "category") as PfmCategory, parcel, parcelableFlags, context)
                    // The BigDecimal amounts go through Java serialization, and read casts them
                    // back to BigDecimal.
                    parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, PfmCategorySum::class.java, pfmCategory, "expense") as Serializable?)
                    parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, PfmCategorySum::class.java, pfmCategory, "income") as Serializable?)
                    parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, PfmCategorySum::class.java, pfmCategory, "difference") as Serializable?)
                    val children = InjectionUtil.getField(List::class.java, PfmCategorySum::class.java, pfmCategory, "children") as List<PfmCategorySum>?
                    if (children == null) {
                        parcel.writeInt(-1)
                    } else {
                        parcel.writeInt(children.size)
                        for (child in children) {
                            write(child, parcel, parcelableFlags, context)
                        }
                    }
                    parcel.writeString(InjectionUtil.getField(String::class.java, PfmCategorySum::class.java, pfmCategory, "currency") as String?)
                }
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts a fresh identity context, so ids are only shared within one
        // parcel.
        write(parcel, dest, flags, IdentityCollection())
    }
}
