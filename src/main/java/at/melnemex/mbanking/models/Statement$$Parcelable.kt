/*
 * Turns a Statement into a flat sequence of Parcel values and back, so that a statement can go
 * wherever Android expects a Parcelable. The wrapper holds one statement: writeToParcel hands it
 * to write(), and CREATOR.createFromParcel rebuilds it through read(). Within one pass, both sides
 * share an IdentityCollection that gives each object an integer id, so an object met twice is
 * written in full once and after that only by its id. write() and read() must visit the fields in
 * exactly the same order with the same encodings, because the parcel holds no field names.
 */
package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.models.pfm.StatementCategory
import at.melnemex.mbanking.models.pfm.`StatementCategory$$Parcelable`
import org.parceler.ParcelerRuntimeException
import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

    class `Statement$$Parcelable` : Parcelable, ParcelWrapper<Statement> {
        private var statement: Statement? = null
        constructor(statement: Statement?){this.statement = statement}

        /**
         * Returns 0, meaning the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(paramParcel: Parcel, paramInt: Int) {
            // Each top-level write starts a fresh identity map, so ids only have meaning inside
            // this one parcel.
            write(statement,paramParcel,paramInt, IdentityCollection())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<`Statement$$Parcelable`> = 
                object : Parcelable.Creator<`Statement$$Parcelable`> {
                override fun createFromParcel(param: Parcel): `Statement$$Parcelable` {
                    // A null statement is written as the id the identity map holds for null.
                    val identityMap = IdentityCollection()
                    // The leading int is only peeked at here; the position is saved so that read()
                    // can read the same int again.
                    val position = param.dataPosition()
                    val identity = param.readInt()
                    // The map has just been made, so this branch is taken only for an id it
                    // already knows from construction, and only when that id maps to null.
                    if (identityMap.containsKey(identity) && identityMap.get<Any?>(identity) == null) {
                        return `Statement$$Parcelable`(null)
                    }
                    // This rewind is required because read() consumes the id itself; without it,
                    // every later field would be read one int too far on.
                    param.setDataPosition(position)
                    return `Statement$$Parcelable`(read(param, identityMap))
                }

                override fun newArray(size: Int): Array<`Statement$$Parcelable`?> {
                    return arrayOfNulls<`Statement$$Parcelable`>(size)
                }
            }

            // fields are read and written by name through reflection
            @JvmStatic
            fun read(parcel: Parcel, identityMap: IdentityCollection): Statement {
                // Every statement in the parcel starts with its id from the identity map.
                val __nextId = parcel.readInt()
                if (identityMap.containsKey(__nextId)) {
                    // An id that is reserved but not yet filled means this statement's own fields
                    // are still being read, and a nested field points back at it before it exists.
                    if (identityMap.isReserved(__nextId)) {
                        throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    // An id seen before is a back-reference, so the instance already built is
                    // returned and a statement shared in the source stays shared after reading.
                    return identityMap.get(__nextId) as Statement;
                }
                // reserve an id before the fields are read so that instance loops are detected
                val reservation = identityMap.reserve();
                // The statement is built with the no-argument constructor, and every field is then
                // set directly by name, bypassing property setters such as the private one for
                // isDirectDebitReturnPossible.
                val __instance = Statement();
                // The instance is stored under the reservation now and under the id from the
                // parcel at the end, so the map holds it under both keys.
                identityMap.put(reservation, __instance);
                InjectionUtil.setField(Statement::class.java, __instance, "amount", `Amount$$Parcelable`.read(parcel, identityMap));
                InjectionUtil.setField(Statement::class.java, __instance, "originatorName", parcel.readString());
                // Booleans travel as ints, and only 1 reads as true; this matches write(), which
                // emits 1 for true and 0 for false.
                InjectionUtil.setField(Statement::class.java, __instance, "isCanceled", parcel.readInt() == 1);
                InjectionUtil.setField(Statement::class.java, __instance, "valueDate", parcel.readSerializable() as Calendar?);
                InjectionUtil.setField(Statement::class.java, __instance, "recordingBranch", parcel.readString());
                // transactionDate is read as a raw 64-bit value, so it can never come back as
                // null.
                InjectionUtil.setField(Statement::class.java, __instance, "transactionDate", parcel.readLong());
                InjectionUtil.setField(Statement::class.java, __instance, "isDirectDebitReturnPossible", parcel.readInt() == 1);
                InjectionUtil.setField(Statement::class.java, __instance, "autoCategorized", parcel.readInt() == 1);
                InjectionUtil.setField(Statement::class.java, __instance, "recordingApplication", parcel.readString());
                InjectionUtil.setField(Statement::class.java, __instance, "foreignAmount", `Amount$$Parcelable`.read(parcel, identityMap));
                InjectionUtil.setField(Statement::class.java, __instance, "charges", `Amount$$Parcelable`.read(parcel, identityMap));
                InjectionUtil.setField(Statement::class.java, __instance, "recipientAccountNumber", parcel.readString());
                InjectionUtil.setField(Statement::class.java, __instance, "ownReference", parcel.readString());
                InjectionUtil.setField(Statement::class.java, __instance, "exchangeRate", parcel.readSerializable() as BigDecimal?);
                InjectionUtil.setField(Statement::class.java, __instance, "statementType", parcel.readString());
                InjectionUtil.setField(Statement::class.java, __instance, "additionalInfo", parcel.readString());
                InjectionUtil.setField(Statement::class.java, __instance, "recipientName", parcel.readString());
                InjectionUtil.setField(Statement::class.java, __instance, "bookingDate", parcel.readSerializable() as Calendar?);
                InjectionUtil.setField(Statement::class.java, __instance, "id", parcel.readString());
                InjectionUtil.setField(Statement::class.java, __instance, "text", parcel.readString());
                // category is read last and shares this identity map, so a category that already
                // appeared in the parcel is reused by its id.
                InjectionUtil.setField(Statement::class.java, __instance, "category", `StatementCategory$$Parcelable`.read(parcel, identityMap));
                // Registering the instance under the id from the parcel lets later occurrences of
                // that id return this same instance.
                identityMap.put(__nextId, __instance);
                return __instance;
            }

            @JvmStatic
            fun write(`object`: Statement?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
                // getKey returns -1 for an object not yet in the map.
                var __nextId:Int = identityMap.getKey(`object`);
                if (__nextId != -1) {
                    // The object was already written in this parcel, so only its id goes out, and
                    // read() resolves that id to the earlier instance.
                    parcel.writeInt(__nextId);
                } else {
                    // put assigns a new id and records the object before its fields are written,
                    // so a nested field that refers back to it is written as just that id.
                    __nextId = identityMap.put(`object`);
                    parcel.writeInt(__nextId);
                    // Nested amounts share the identity map, so one Amount object used for several
                    // fields is written in full once and by id after that.
                    `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, Statement::class.java, `object`, "amount") as Amount?, parcel, flags, identityMap);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "originatorName") as String?);
                    // Written as 1 for true and 0 for false, to match the == 1 check in read().
                    parcel.writeInt(if ((InjectionUtil.getField(Boolean::class.java, Statement::class.java, `object`, "isCanceled") as Boolean) != false) 1 else 0);
                    parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, Statement::class.java, `object`, "valueDate") as Serializable?);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "recordingBranch") as String?);
                    // The field is fetched through reflection as a Long, and !! unwraps it for
                    // writeLong.
                    parcel.writeLong((InjectionUtil.getField(Long::class.java, Statement::class.java, `object`, "transactionDate") as Long?)!!);
                    parcel.writeInt(if ((InjectionUtil.getField(Boolean::class.java, Statement::class.java, `object`, "isDirectDebitReturnPossible") as Boolean) != false) 1 else 0);
                    parcel.writeInt(if ((InjectionUtil.getField(Boolean::class.java, Statement::class.java, `object`, "autoCategorized") as Boolean) != false) 1 else 0);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "recordingApplication") as String?);
                    `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, Statement::class.java, `object`, "foreignAmount") as Amount?, parcel, flags, identityMap);
                    `Amount$$Parcelable`.write(InjectionUtil.getField(Amount::class.java, Statement::class.java, `object`, "charges") as Amount?, parcel, flags, identityMap);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "recipientAccountNumber") as String?);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "ownReference") as String?);
                    parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, Statement::class.java, `object`, "exchangeRate") as Serializable?);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "statementType") as String?);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "additionalInfo") as String?);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "recipientName") as String?);
                    parcel.writeSerializable(InjectionUtil.getField(Serializable::class.java, Statement::class.java, `object`, "bookingDate") as Serializable?);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "id") as String?);
                    parcel.writeString(InjectionUtil.getField(String::class.java, Statement::class.java, `object`, "text") as String?);
                    // Written last, matching its place at the end of read().
                    `StatementCategory$$Parcelable`.write(InjectionUtil.getField(StatementCategory::class.java, Statement::class.java, `object`, "category") as StatementCategory, parcel, flags, identityMap);
                }
            }
        }

        /**
         * Returns the wrapped statement, or null when the wrapper was built around none.
         */
        override fun getParcel(): Statement? {
            return statement
        }
    }
