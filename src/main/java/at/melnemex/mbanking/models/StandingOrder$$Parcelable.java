package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import coil.network.f_2;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around a StandingOrder. write and read must visit the fields in exactly the
 * same order and with the same encoding, because the parcel carries no field names. Adding,
 * removing or reordering a field on one side shifts every later value on the other.
 */
public class StandingOrder$$Parcelable
        implements Parcelable, ParcelWrapper<at.melnemex.mbanking.models.StandingOrder>
{

    private at.melnemex.mbanking.models.StandingOrder standingOrder$$0;

    /**
     * Each top-level unparcel starts with a new IdentityCollection, so identity ids only have
     * meaning within one parcel.
     */
    public static final Creator<at.melnemex.mbanking.models.StandingOrder$$Parcelable> CREATOR
            = new Creator<at.melnemex.mbanking.models.StandingOrder$$Parcelable>()
    {
        @Override
        public StandingOrder$$Parcelable createFromParcel(android.os.Parcel parcel$$)
        {
            return new StandingOrder$$Parcelable(read(parcel$$, new IdentityCollection()));
        }

        @Override
        public StandingOrder$$Parcelable[] newArray(int size)
        {
            return new StandingOrder$$Parcelable[size];
        }
    };

    /**
     * Keeps the given order without copying it. getParcel returns the same reference.
     */
    public StandingOrder$$Parcelable(StandingOrder standingOrder$$2)
    {
        standingOrder$$0 = standingOrder$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$, int flags)
    {
        // Uses a fresh identity collection per call, matching createFromParcel.
        write(standingOrder$$0, parcel$$, flags, new IdentityCollection());
    }

    // Fields are private, so they are read and written reflectively.
    public static void write(StandingOrder standingOrder, android.os.Parcel parcel$$2, int flags$,
            IdentityCollection identities)
    {
        // The first int is always an identity value. When the lookup gives anything other than -1,
        // only that int is written and no fields follow. read relies on the same rule.
        int identity = identities.b(standingOrder);
        if(identity != -1)
        {
            parcel$$2.writeInt(identity);
        }
        else
        {
            // New instance: its id comes first, then every field in the fixed order below.
            parcel$$2.writeInt(identities.d(standingOrder));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "pfmCategoryId"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "recipientBankIdentifier"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "usage"));
            StandingOrderExecutionType e =
                    (at.melnemex.mbanking.models.StandingOrderExecutionType) a_2.e(standingOrder,
                            StandingOrder.class, "executionType");
            // Enums travel by name(), and null travels as a null string. read uses Enum.valueOf,
            // which throws IllegalArgumentException for a name that no longer exists, so renaming
            // a constant breaks parcels written before the rename.
            parcel$$2.writeString(e == null ? null : e.name());
            parcel$$2.writeString(
                    (java.lang.String) a_2.e(standingOrder, StandingOrder.class, "settlementBankIdentifier"));
            // Written inline at this exact position with the same flags and identity collection.
            // read calls VopResult$$Parcelable.read at the matching position.
            VopResult$$Parcelable.write(
                    (at.melnemex.mbanking.models.VopResult) a_2.e(standingOrder, StandingOrder.class, "vopResult"),
                    parcel$$2, flags$, identities);
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class,
                    "recipientAccountIdentifierPrefix"));
            // Booleans go as 1 or 0 and are read back with == 1, so any other int reads as false.
            // The reflective value is unboxed directly.
            parcel$$2.writeInt(
                    ((java.lang.Boolean) a_2.e(standingOrder, StandingOrder.class, "suspendable")).booleanValue() ? 1 : 0);
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "variableSymbol"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "recipientName"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "currency"));
            parcel$$2.writeString(
                    (java.lang.String) a_2.e(standingOrder, StandingOrder.class, "standingOrderId"));
            StandingOrderStatus e2 =
                    (at.melnemex.mbanking.models.StandingOrderStatus) a_2.e(standingOrder,
                            StandingOrder.class, "state");
            parcel$$2.writeString(e2 == null ? null : e2.name());
            parcel$$2.writeInt(((java.lang.Boolean) a_2.e(standingOrder, StandingOrder.class, "ultimo")).booleanValue() ? 1
                    : 0);
            // BigDecimal and Date values go through Java serialization rather than a parcel-native
            // encoding.
            parcel$$2.writeSerializable((Serializable) a_2.e(standingOrder, StandingOrder.class, "amount"));
            // Lists use -1 for a null list; otherwise the size comes first, then one name per
            // element, with null elements kept as null strings. Example: three months write 3 and
            // then three strings, an empty list writes just 0, and a null list writes just -1.
            if(a_2.e(standingOrder, StandingOrder.class, "months") == null)
            {
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(
                        ((List<?>) a_2.e(standingOrder, StandingOrder.class, "months")).size());
                for(StandingOrderMonth month :
                        (List<StandingOrderMonth>) a_2.e(standingOrder, StandingOrder.class, "months"))
                {
                    parcel$$2.writeString(month == null ? null : month.name());
                }
            }
            StandingOrderRemainingCreditType t =
                    (at.melnemex.mbanking.models.StandingOrderRemainingCreditType) a_2.e(standingOrder,
                            StandingOrder.class, "remainingCredit");
            parcel$$2.writeString(t == null ? null : t.name());
            parcel$$2.writeInt(((java.lang.Boolean) a_2.e(standingOrder, StandingOrder.class, "editable")).booleanValue() ? 1
                    : 0);
            parcel$$2.writeString(
                    (java.lang.String) a_2.e(standingOrder, StandingOrder.class, "paymentReference"));
            parcel$$2.writeSerializable((Serializable) a_2.e(standingOrder, StandingOrder.class, "lastExecution"));
            parcel$$2.writeSerializable((Serializable) a_2.e(standingOrder, StandingOrder.class, "start"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "specificSymbol"));
            StandingOrderEntitlementType a =
                    (at.melnemex.mbanking.models.StandingOrderEntitlementType) a_2.e(standingOrder,
                            StandingOrder.class, "entitlement");
            parcel$$2.writeString(a == null ? null : a.name());
            parcel$$2.writeString(
                    (java.lang.String) a_2.e(standingOrder, StandingOrder.class, "recipientAccountIdentifier"));
            parcel$$2.writeSerializable((Serializable) a_2.e(standingOrder, StandingOrder.class, "nextExecution"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "docmentUrl"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "executionTime"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "constantSymbol"));
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "settlementAccountNumber"));
            // Nullable Integer uses -1 for null; otherwise a 1 marker is followed by the value.
            // Example: 12 is written as the ints 1, 12, while null is a lone -1.
            if(a_2.e(standingOrder, StandingOrder.class, "executions") == null)
            {
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(((Integer) a_2.e(standingOrder, StandingOrder.class, "executions")).intValue());
            }
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class, "settlementName"));
            parcel$$2.writeSerializable(
                    (Serializable) a_2.e(standingOrder, StandingOrder.class, "stop"));
            StandingOrderScheduleType b =
                    (at.melnemex.mbanking.models.StandingOrderScheduleType) a_2.e(standingOrder,
                            StandingOrder.class, "scheduleType");
            parcel$$2.writeString(b == null ? null : b.name());
            if(a_2.e(standingOrder, StandingOrder.class, "weekDays") == null)
            {
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(
                        ((List<?>) a_2.e(standingOrder, StandingOrder.class, "weekDays")).size());
                for(StandingOrderWeekDay weekDay :
                        (List<StandingOrderWeekDay>) a_2.e(standingOrder, StandingOrder.class, "weekDays"))
                {
                    parcel$$2.writeString(weekDay == null ? null : weekDay.name());
                }
            }
            parcel$$2.writeString((java.lang.String) a_2.e(standingOrder, StandingOrder.class,
                    "settlementAccountIdentifier"));
            parcel$$2.writeInt(
                    ((java.lang.Boolean) a_2.e(standingOrder, StandingOrder.class, "deleteable")).booleanValue() ? 1 : 0);
            // The reflective name is "cancelled" with two l's, matching the field rather than the
            // isCanceled accessor.
            parcel$$2.writeInt(((java.lang.Boolean) a_2.e(standingOrder, StandingOrder.class, "cancelled")).booleanValue() ? 1
                    : 0);
            if(a_2.e(standingOrder, StandingOrder.class, "days") == null)
            {
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(
                        ((List<?>) a_2.e(standingOrder, StandingOrder.class, "days")).size());
                for(StandingOrderDayOfMonth month2 :
                        (List<StandingOrderDayOfMonth>) a_2.e(standingOrder, StandingOrder.class, "days"))
                {
                    parcel$$2.writeString(month2 == null ? null : month2.name());
                }
            }
            StandingOrderInterval standingOrderInterval =
                    (at.melnemex.mbanking.models.StandingOrderInterval) a_2.e(standingOrder,
                            StandingOrder.class, "interval");
            parcel$$2.writeString(standingOrderInterval == null ? null : standingOrderInterval.name());
        }
    }

    public static StandingOrder read(android.os.Parcel parcel$$0, IdentityCollection identities)
    {
        // Mirror of write: the leading int is the identity value written first.
        int identity = parcel$$0.readInt();
        if(identities.a(identity))
        {
            if(identities.c(identity))
            {
                throw new f_2(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A known id returns the existing instance, so the same object is shared and no fields
            // are read for it.
            return (StandingOrder) identities.a.get(identity);
        }
        // The empty order is handed to identities before any field is read, including the nested
        // VopResult. It is handed over again under the leading id once all fields are set.
        int reservedId = identities.d(IdentityCollection.b);
        // Built with the model's defaults, then every field is overwritten from the parcel. This
        // includes executionType, months, weekDays and days, which can end up null even though the
        // model initializes them.
        StandingOrder standingOrder = new StandingOrder();
        identities.e(reservedId, standingOrder);
        a_2.j(
                StandingOrder.class, standingOrder, "pfmCategoryId", parcel$$0.readString());
        a_2.j(
                StandingOrder.class, standingOrder, "recipientBankIdentifier", parcel$$0.readString());
        a_2.j(
                StandingOrder.class, standingOrder, "usage", parcel$$0.readString());
        String str = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderExecutionType e;
        if(str == null)
        {
            e = null;
        }
        else
        {
            // Throws IllegalArgumentException if the name is not a constant of the current enum.
            e =
                    (at.melnemex.mbanking.models.StandingOrderExecutionType) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderExecutionType.class, str);
        }
        a_2.j(
                StandingOrder.class, standingOrder, "executionType", e);
        a_2.j(
                StandingOrder.class, standingOrder, "settlementBankIdentifier", parcel$$0.readString());
        a_2.j(StandingOrder.class, standingOrder, "vopResult",
                VopResult$$Parcelable.read(parcel$$0, identities));
        a_2.j(StandingOrder.class, standingOrder,
                "recipientAccountIdentifierPrefix", parcel$$0.readString());
        // Only exactly 1 restores true, mirroring the 1/0 written by write.
        a_2.j(
                StandingOrder.class, standingOrder, "suspendable", parcel$$0.readInt() == 1);
        a_2.j(
                StandingOrder.class, standingOrder, "variableSymbol", parcel$$0.readString());
        a_2.j(
                StandingOrder.class, standingOrder, "recipientName", parcel$$0.readString());
        a_2.j(
                StandingOrder.class, standingOrder, "currency", parcel$$0.readString());
        a_2.j(StandingOrder.class, standingOrder,
                "standingOrderId", parcel$$0.readString());
        String str2 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderStatus e2;
        if(str2 == null)
        {
            e2 = null;
        }
        else
        {
            e2 =
                    (at.melnemex.mbanking.models.StandingOrderStatus) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderStatus.class, str2);
        }
        a_2.j(StandingOrder.class, standingOrder, "state", e2);
        a_2.j(
                StandingOrder.class, standingOrder, "ultimo", parcel$$0.readInt() == 1);
        // Read back through Java deserialization, matching writeSerializable on the write side.
        a_2.j(
                StandingOrder.class, standingOrder, "amount", (BigDecimal) parcel$$0.readSerializable());
        int monthCount = parcel$$0.readInt();
        ArrayList<StandingOrderMonth> months;
        // A negative count restores a null list and 0 gives an empty one, so null and empty
        // survive the round trip as different values.
        if(monthCount < 0)
        {
            months = null;
        }
        else
        {
            months =
                    new ArrayList<StandingOrderMonth>(monthCount);
            // Loops exactly the count written by write; a null string entry comes back as a null
            // element.
            for(int i2 = 0; i2 < monthCount; i2++)
            {
                String str4 = parcel$$0.readString();
                months.add(
                        str4 == null ? null : Enum.valueOf(StandingOrderMonth.class, str4));
            }
        }
        a_2.j(StandingOrder.class, standingOrder, "months", months);
        String str5 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderRemainingCreditType t;
        if(str5 == null)
        {
            t = null;
        }
        else
        {
            t =
                    (at.melnemex.mbanking.models.StandingOrderRemainingCreditType) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderRemainingCreditType.class,
                            str5);
        }
        a_2.j(
                StandingOrder.class, standingOrder, "remainingCredit", t);
        a_2.j(
                StandingOrder.class, standingOrder, "editable", parcel$$0.readInt() == 1);
        a_2.j(StandingOrder.class, standingOrder,
                "paymentReference", parcel$$0.readString());
        a_2.j(
                StandingOrder.class, standingOrder, "lastExecution", (Date) parcel$$0.readSerializable());
        a_2.j(
                StandingOrder.class, standingOrder, "start", (Date) parcel$$0.readSerializable());
        a_2.j(StandingOrder.class, standingOrder,
                "specificSymbol", parcel$$0.readString());
        String str6 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderEntitlementType a;
        if(str6 == null)
        {
            a = null;
        }
        else
        {
            a =
                    (at.melnemex.mbanking.models.StandingOrderEntitlementType) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderEntitlementType.class, str6);
        }
        a_2.j(
                StandingOrder.class, standingOrder, "entitlement", a);
        a_2.j(StandingOrder.class, standingOrder,
                "recipientAccountIdentifier", parcel$$0.readString());
        a_2.j(
                StandingOrder.class, standingOrder, "nextExecution", (Date) parcel$$0.readSerializable());
        a_2.j(
                StandingOrder.class, standingOrder, "docmentUrl", parcel$$0.readString());
        a_2.j(StandingOrder.class, standingOrder,
                "executionTime", parcel$$0.readString());
        a_2.j(StandingOrder.class, standingOrder,
                "constantSymbol", parcel$$0.readString());
        a_2.j(StandingOrder.class, standingOrder,
                "settlementAccountNumber", parcel$$0.readString());
        // A negative marker means the value was null; otherwise the value follows.
        a_2.j(StandingOrder.class, standingOrder, "executions",
                parcel$$0.readInt() < 0 ? null : Integer.valueOf(parcel$$0.readInt()));
        a_2.j(StandingOrder.class,
                standingOrder, "settlementName", parcel$$0.readString());
        a_2.j(
                StandingOrder.class, standingOrder, "stop", (Date) parcel$$0.readSerializable());
        String str7 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderScheduleType scheduleType;
        if(str7 == null)
        {
            scheduleType = null;
        }
        else
        {
            scheduleType =
                    (at.melnemex.mbanking.models.StandingOrderScheduleType) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderScheduleType.class, str7);
        }
        a_2.j(
                StandingOrder.class, standingOrder, "scheduleType", scheduleType);
        int weekDayCount = parcel$$0.readInt();
        ArrayList<StandingOrderWeekDay> weekDays;
        if(weekDayCount < 0)
        {
            weekDays = null;
        }
        else
        {
            weekDays =
                    new ArrayList<StandingOrderWeekDay>(weekDayCount);
            for(int i6 = 0; i6 < weekDayCount; i6++)
            {
                String value = parcel$$0.readString();
                weekDays.add(
                        value == null ? null : Enum.valueOf(StandingOrderWeekDay.class, value));
            }
        }
        a_2.j(
                StandingOrder.class, standingOrder, "weekDays", weekDays);
        a_2.j(StandingOrder.class, standingOrder,
                "settlementAccountIdentifier", parcel$$0.readString());
        a_2.j(
                StandingOrder.class, standingOrder, "deleteable", parcel$$0.readInt() == 1);
        // Read at the same position as in write, right after deleteable and before days.
        a_2.j(
                StandingOrder.class, standingOrder, "cancelled", parcel$$0.readInt() == 1);
        int dayCount = parcel$$0.readInt();
        ArrayList<StandingOrderDayOfMonth> days;
        if(dayCount < 0)
        {
            days = null;
        }
        else
        {
            days =
                    new ArrayList<StandingOrderDayOfMonth>(dayCount);
            for(int i7 = 0; i7 < dayCount; i7++)
            {
                String str8 = parcel$$0.readString();
                days.add(
                        str8 == null ? null : Enum.valueOf(StandingOrderDayOfMonth.class, str8));
            }
        }
        // Written last among the lists; the interval name is the final value in the parcel.
        a_2.j(StandingOrder.class, standingOrder, "days", days);
        String str9 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderInterval standingOrderInterval;
        if(str9 == null)
        {
            standingOrderInterval = null;
        }
        else
        {
            standingOrderInterval =
                    (at.melnemex.mbanking.models.StandingOrderInterval) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderInterval.class, str9);
        }
        a_2.j(
                StandingOrder.class, standingOrder, "interval", standingOrderInterval);
        identities.e(identity, standingOrder);
        return standingOrder;
    }

    @Override
    public int describeContents()
    {
        // The contents hold no file descriptors, so no special-object flags are reported.
        return 0;
    }

    @Override
    public at.melnemex.mbanking.models.StandingOrder getParcel()
    {
        // Returns the wrapped instance itself, not a copy.
        return standingOrder$$0;
    }
}
