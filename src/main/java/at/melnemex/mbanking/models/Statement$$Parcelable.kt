package at.melnemex.mbanking.models

import android.os.Parcel
import android.os.Parcelable
import at.melnemex.mbanking.models.pfm.StatementCategory
import at.melnemex.mbanking.models.pfm.`StatementCategory$$Parcelable`
import coil.network.f_2
import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper

    class `Statement$$Parcelable` : Parcelable, ParcelWrapper<Statement> {
        private var statement: Statement? = null
        constructor(statement: Statement?){this.statement = statement}

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(paramParcel: Parcel, paramInt: Int) {
            // Each top-level write starts a new IdentityCollection, and createFromParcel starts
            // its own, so ids only have meaning within one parcel.
            write(statement,paramParcel,paramInt, IdentityCollection())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<`Statement$$Parcelable`> = 
                object : Parcelable.Creator<`Statement$$Parcelable`> {
                override fun createFromParcel(param: Parcel): `Statement$$Parcelable` {
                    return `Statement$$Parcelable`(read(param, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Statement$$Parcelable`?> {
                    return arrayOfNulls<`Statement$$Parcelable`>(size)
                }
            }

            // fields are read and written by name through reflection
            @JvmStatic
            fun read(parcel: Parcel, identityMap: IdentityCollection): Statement {
                // The first int of every statement record is its instance id. Fields follow only
                // when the writer first met the instance.
                val __nextId = parcel.readInt()
                if (identityMap.a(__nextId)) {
                    if (identityMap.c(__nextId)) {
                        throw f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                    }
                    // An id already registered returns the instance stored under it, so a
                    // statement referenced twice comes back as one object.
                    return identityMap.a.get(__nextId) as Statement;
                }
                // reserve an id before the fields are read so that instance loops are detected
                val reservation = identityMap.d(IdentityCollection.b);
                // The instance is created with defaults and is registered before its fields are
                // filled.
                val __instance = Statement();
                identityMap.put(reservation, __instance);
                // Parcel data carries no field tags. This read sequence must match the write
                // sequence exactly: moving, adding or dropping one field shifts every later value.
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "amount", `Amount$$Parcelable`.read(parcel, identityMap));
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "originatorName", parcel.readString());
                // Booleans travel as ints, and only 1 reads back as true.
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "isCanceled", parcel.readInt() == 1);
                // Calendar and BigDecimal values go through Java serialization, and a null written
                // here reads back as null.
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "valueDate", parcel.readSerializable() as Calendar?);
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "recordingBranch", parcel.readString());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "transactionDate", parcel.readLong());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "isDirectDebitReturnPossible", parcel.readInt() == 1);
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "autoCategorized", parcel.readInt() == 1);
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "recordingApplication", parcel.readString());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "foreignAmount", `Amount$$Parcelable`.read(parcel, identityMap));
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "charges", `Amount$$Parcelable`.read(parcel, identityMap));
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "recipientAccountNumber", parcel.readString());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "ownReference", parcel.readString());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "exchangeRate", parcel.readSerializable() as BigDecimal?);
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "statementType", parcel.readString());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "additionalInfo", parcel.readString());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "recipientName", parcel.readString());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "bookingDate", parcel.readSerializable() as Calendar?);
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "id", parcel.readString());
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "text", parcel.readString());
                // The category is read through its own reader with the same identityMap, so
                // objects shared between nested levels keep one identity.
                kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(Statement::class.java, __instance, "category", `StatementCategory$$Parcelable`.read(parcel, identityMap));
                // The instance is stored under the id from the stream so later references to that
                // id resolve to it.
                identityMap.put(__nextId, __instance);
                return __instance;
            }

            @JvmStatic
            fun write(`object`: Statement?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
                // A result other than -1 means this instance was written earlier in the parcel.
                // Only its id is written, and the reader resolves it from what it has already
                // built.
                var __nextId:Int = identityMap.b(`object`);
                if (__nextId != -1) {
                    parcel.writeInt(__nextId);
                } else {
                    // A new id is assigned before any field is written, matching the reader, which
                    // registers the instance before reading fields.
                    __nextId = identityMap.d(`object`);
                    parcel.writeInt(__nextId);
                    `Amount$$Parcelable`.write(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "amount") as Amount?, parcel, flags, identityMap);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "originatorName") as String?);
                    // true is written as 1 and false as 0, matching the reader's check for 1.
                    parcel.writeInt(if ((kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "isCanceled") as Boolean) != false) 1 else 0);
                    parcel.writeSerializable(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "valueDate") as Serializable?);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "recordingBranch") as String?);
                    parcel.writeLong((kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "transactionDate") as Long?)!!);
                    parcel.writeInt(if ((kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "isDirectDebitReturnPossible") as Boolean) != false) 1 else 0);
                    parcel.writeInt(if ((kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "autoCategorized") as Boolean) != false) 1 else 0);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "recordingApplication") as String?);
                    `Amount$$Parcelable`.write(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "foreignAmount") as Amount?, parcel, flags, identityMap);
                    `Amount$$Parcelable`.write(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "charges") as Amount?, parcel, flags, identityMap);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "recipientAccountNumber") as String?);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "ownReference") as String?);
                    parcel.writeSerializable(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "exchangeRate") as Serializable?);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "statementType") as String?);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "additionalInfo") as String?);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "recipientName") as String?);
                    parcel.writeSerializable(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "bookingDate") as Serializable?);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "id") as String?);
                    parcel.writeString(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "text") as String?);
                    `StatementCategory$$Parcelable`.write(kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(`object`, Statement::class.java, "category") as StatementCategory?, parcel, flags, identityMap);
                }
            }
        }

        /**
         * Returns the wrapped statement, which is null when the wrapper was built with null.
         */
        override fun getParcel(): Statement? {
            return statement
        }
    }
