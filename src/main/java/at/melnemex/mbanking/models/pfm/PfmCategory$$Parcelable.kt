/*
 * Writes a PfmCategory tree to an Android Parcel and reads it back using Parceler's identity
 * tracking, so an object reached twice is written once and restored as one instance. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and pass it to write or read, which recurse
 * into the children with that same collection. Fields are read and set by name through
 * InjectionUtil. read must take values in exactly the order write emits them: id marker, the
 * category fields, child count and children, then the display-name override.
 */
package at.melnemex.mbanking.models.pfm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

class `PfmCategory$$Parcelable`(
    private val parcel: PfmCategory
) : Parcelable, ParcelWrapper<PfmCategory> {

    override fun getParcel(): PfmCategory = parcel

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<`PfmCategory$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `PfmCategory$$Parcelable` = `PfmCategory$$Parcelable`(read(source, org.parceler.IdentityCollection()))
            override fun newArray(size: Int): Array<`PfmCategory$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic fun read(parcel: Parcel, context: org.parceler.IdentityCollection): PfmCategory {
            // The leading int is either a new id followed by the full fields, or the id of an
            // object already written in this parcel, with nothing after it.
            val checkId = parcel.readInt()

            if (context.containsKey(checkId)) {
                // A reserved id belongs to an object still under construction, so the reference
                // cannot be resolved and reading stops.
                if (context.isReserved(checkId)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return context.get<PfmCategory>(checkId)
                }
            }

            val id = context.reserve()
            // The readString results are force-unwrapped, so these four strings must have been
            // written non-null; custom is true only when its int is exactly 1.
            val instance = PfmCategory(categoryId = parcel.readString()!!,
                categoryName = parcel.readString()!!,
                categoryType = parcel.readString()!!,
                categoryColor = parcel.readInt(),
                categoryIcon = parcel.readString()!!,
                custom = (parcel.readInt() == 1),
                parentCategoryId = parcel.readString())

            // The instance is registered under the reserved id before its children are read.
            context.put(id, instance)

            val childrenElements = parcel.readInt()

            // write emits -1 for a null list, so any negative count restores children as null.
            // Otherwise that many children are read recursively with the same context; a count of
            // 2 reads two full nested categories.
            if (childrenElements < 0) {
                InjectionUtil.setField(PfmCategory::class.java, instance, "children", null as MutableList<PfmCategory>?)

            } else {
                InjectionUtil.setField(PfmCategory::class.java, instance, "children", (0 until childrenElements).mapTo(ArrayList<PfmCategory>(childrenElements)) {
                    read(parcel, context)
                })
            }
            InjectionUtil.setField(PfmCategory::class.java, instance, "_displayName", parcel.readString())
            // The object is also stored under the id taken from the stream, so later references
            // return this instance instead of a copy.
            context.put(checkId, instance)

            return instance
        }

        @JvmStatic fun write(pfmCategory: PfmCategory, parcel: Parcel, parcelableFlags: Int, context: org.parceler.IdentityCollection) {
            // getKey gives -1 for an object not yet written with this context, and its fields are
            // then written out in full.
            val instanceId = context.getKey(pfmCategory)
            if (instanceId != -1) {
                parcel.writeInt(instanceId)
            } else {
                parcel.writeInt(context.put(pfmCategory))
                parcel.writeString(InjectionUtil.getField(String::class.java, PfmCategory::class.java, pfmCategory, "categoryId") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, PfmCategory::class.java, pfmCategory, "categoryName") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, PfmCategory::class.java, pfmCategory, "categoryType") as String?)
                parcel.writeInt(InjectionUtil.getField(Int::class.java, PfmCategory::class.java, pfmCategory, "categoryColor") as Int)
                parcel.writeString(InjectionUtil.getField(String::class.java, PfmCategory::class.java, pfmCategory, "categoryIcon") as String?)
                // The Boolean is stored as 1 or 0 to match the == 1 test in read.
                parcel.writeInt(if (InjectionUtil.getField(Boolean::class.java, PfmCategory::class.java, pfmCategory, "custom") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(String::class.java, PfmCategory::class.java, pfmCategory, "parentCategoryId") as String?)
                val children = InjectionUtil.getField(List::class.java, PfmCategory::class.java, pfmCategory, "children") as List<PfmCategory>?
                if (children == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(children.size)
                    for (child in children) {
                        write(child, parcel, parcelableFlags, context)
                    }
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, PfmCategory::class.java, pfmCategory, "_displayName") as String?)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(parcel, dest, flags, org.parceler.IdentityCollection())
    }
}
