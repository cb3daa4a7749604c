/*
 * Wraps a StandingOrder so it can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read, which walk one fixed sequence of fields: strings as strings, enums by name,
 * booleans as 1 or 0, Dates and the amount as Serializable, and enum lists as a count followed by
 * names. vopResult is embedded at its place through VopResult$$Parcelable, using the same
 * collection. The collection gives each instance an integer key, so an instance met again within
 * one parcel is written as its key alone and read back as the same object. write and read must
 * stay in step: adding, removing or moving a field in one but not the other shifts every later
 * value to the wrong position.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.InjectionUtil;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class StandingOrder$$Parcelable
        implements Parcelable, ParcelWrapper<at.melnemex.mbanking.models.StandingOrder>
{

    /**
     * The wrapped order. It is set by the constructor, written by writeToParcel and returned by
     * getParcel; after createFromParcel it holds the rebuilt instance.
     */
    private at.melnemex.mbanking.models.StandingOrder standingOrder$$0;

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the wrapper from
     * a parcel. Each createFromParcel call uses a new IdentityCollection, so shared references are
     * kept only within a single parcel.
     */
    public static final Creator<at.melnemex.mbanking.models.StandingOrder$$Parcelable> CREATOR
            = new Creator<at.melnemex.mbanking.models.StandingOrder$$Parcelable>()
    {
        @Override
        public StandingOrder$$Parcelable createFromParcel(android.os.Parcel parcel$$)
        {
            // read consumes the identity key first and then the fields, in the same order that
            // write produced them.
            return new StandingOrder$$Parcelable(read(parcel$$, new IdentityCollection()));
        }

        @Override
        public StandingOrder$$Parcelable[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            return new StandingOrder$$Parcelable[size];
        }
    };

    /**
     * Stores the reference as given, without copying, so any change made to the order before
     * writeToParcel is what gets written.
     */
    public StandingOrder$$Parcelable(StandingOrder standingOrder$$2)
    {
        standingOrder$$0 = standingOrder$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$, int flags)
    {
        // A new collection per top-level write makes keys start afresh, matching the new
        // collection that createFromParcel passes to read.
        write(standingOrder$$0, parcel$$, flags, new IdentityCollection());
    }

    // Fields are private, so they are read and written reflectively.
    public static void write(StandingOrder standingOrder, android.os.Parcel parcel$$2, int flags$,
            IdentityCollection identities)
    {
        // getKey returns -1 for an instance not yet in this collection. Any other value means the
        // same object was already written earlier in this parcel.
        int identity = identities.getKey(standingOrder);
        if(identity != -1)
        {
            // Only the key is written and no fields follow. read finds that key in its own
            // collection and returns the earlier object, so two references to one StandingOrder
            // come back as one object.
            parcel$$2.writeInt(identity);
        }
        else
        {
            // put registers the instance and returns its new key, which goes first so read can
            // register under the same key. Registering before the fields means any later reference
            // to this instance in the same parcel is written as the key alone. From here down the
            // field order is the wire format.
            parcel$$2.writeInt(identities.put(standingOrder));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "pfmCategoryId"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "recipientBankIdentifier"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "usage"));
            // Enum fields are written as name(), or as a null string when unset. read turns the
            // name back into a constant with Enum.valueOf.
            StandingOrderExecutionType e =
                    (at.melnemex.mbanking.models.StandingOrderExecutionType) InjectionUtil.getField(at.melnemex.mbanking.models.StandingOrderExecutionType.class, StandingOrder.class, standingOrder, "executionType");
            parcel$$2.writeString(e == null ? null : e.name());
            parcel$$2.writeString(
                    (java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "settlementBankIdentifier"));
            // The nested VopResult is written inline at this exact position with the same flags
            // and collection. read calls VopResult$$Parcelable.read at the matching point, so
            // whatever it writes must sit between settlementBankIdentifier and
            // recipientAccountIdentifierPrefix.
            VopResult$$Parcelable.write(
                    (at.melnemex.mbanking.models.VopResult) InjectionUtil.getField(at.melnemex.mbanking.models.VopResult.class, StandingOrder.class, standingOrder, "vopResult"),
                    parcel$$2, flags$, identities);
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder,
                    "recipientAccountIdentifierPrefix"));
            // suspendable is a primitive boolean, so the reflective get returns a boxed Boolean
            // that is never null. It is written as 1 for true and 0 for false, and read compares
            // with 1.
            parcel$$2.writeInt(
                    ((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, StandingOrder.class, standingOrder, "suspendable")).booleanValue() ? 1 : 0);
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "variableSymbol"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "recipientName"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "currency"));
            parcel$$2.writeString(
                    (java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "standingOrderId"));
            StandingOrderStatus e2 =
                    (at.melnemex.mbanking.models.StandingOrderStatus) InjectionUtil.getField(at.melnemex.mbanking.models.StandingOrderStatus.class, StandingOrder.class, standingOrder, "state");
            parcel$$2.writeString(e2 == null ? null : e2.name());
            parcel$$2.writeInt(((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, StandingOrder.class, standingOrder, "ultimo")).booleanValue() ? 1
                    : 0);
            // The BigDecimal amount goes through Java serialization, and read casts the result
            // back to BigDecimal.
            parcel$$2.writeSerializable((Serializable) InjectionUtil.getField(Serializable.class, StandingOrder.class, standingOrder, "amount"));
            // Lists use a count prefix. A null list writes -1. Otherwise the size is written, then
            // one name per element: a list of two months is written as 2 followed by two strings,
            // and an empty list as a single 0. read turns 0 back into an empty list and -1 into
            // null.
            if(InjectionUtil.getField(Object.class, StandingOrder.class, standingOrder, "months") == null)
            {
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(
                        ((List<?>) InjectionUtil.getField(List.class, StandingOrder.class, standingOrder, "months")).size());
                for(StandingOrderMonth month :
                        (List<StandingOrderMonth>) InjectionUtil.getField(List.class, StandingOrder.class, standingOrder, "months"))
                {
                    // A null element is written as a null string and comes back as a null entry at
                    // the same index.
                    parcel$$2.writeString(month == null ? null : month.name());
                }
            }
            // remainingCredit uses the same name-or-null scheme as executionType.
            StandingOrderRemainingCreditType t =
                    (at.melnemex.mbanking.models.StandingOrderRemainingCreditType) InjectionUtil.getField(at.melnemex.mbanking.models.StandingOrderRemainingCreditType.class, StandingOrder.class, standingOrder, "remainingCredit");
            parcel$$2.writeString(t == null ? null : t.name());
            parcel$$2.writeInt(((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, StandingOrder.class, standingOrder, "editable")).booleanValue() ? 1
                    : 0);
            parcel$$2.writeString(
                    (java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "paymentReference"));
            // Dates are written through Java serialization, and read casts each back to Date.
            parcel$$2.writeSerializable((Serializable) InjectionUtil.getField(Serializable.class, StandingOrder.class, standingOrder, "lastExecution"));
            parcel$$2.writeSerializable((Serializable) InjectionUtil.getField(Serializable.class, StandingOrder.class, standingOrder, "start"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "specificSymbol"));
            StandingOrderEntitlementType a =
                    (at.melnemex.mbanking.models.StandingOrderEntitlementType) InjectionUtil.getField(at.melnemex.mbanking.models.StandingOrderEntitlementType.class, StandingOrder.class, standingOrder, "entitlement");
            parcel$$2.writeString(a == null ? null : a.name());
            parcel$$2.writeString(
                    (java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "recipientAccountIdentifier"));
            parcel$$2.writeSerializable((Serializable) InjectionUtil.getField(Serializable.class, StandingOrder.class, standingOrder, "nextExecution"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "docmentUrl"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "executionTime"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "constantSymbol"));
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "settlementAccountNumber"));
            // executions is a nullable Integer, so it takes a presence marker before the value.
            // For example, 12 is written as the two ints 1 and 12, while null is the single int
            // -1. read checks the marker before it reads a second int, so the two sides consume
            // the same number of ints.
            if(InjectionUtil.getField(Object.class, StandingOrder.class, standingOrder, "executions") == null)
            {
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(1);
                parcel$$2.writeInt(((Integer) InjectionUtil.getField(Integer.class, StandingOrder.class, standingOrder, "executions")).intValue());
            }
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder, "settlementName"));
            parcel$$2.writeSerializable(
                    (Serializable) InjectionUtil.getField(Serializable.class, StandingOrder.class, standingOrder, "stop"));
            StandingOrderScheduleType b =
                    (at.melnemex.mbanking.models.StandingOrderScheduleType) InjectionUtil.getField(at.melnemex.mbanking.models.StandingOrderScheduleType.class, StandingOrder.class, standingOrder, "scheduleType");
            parcel$$2.writeString(b == null ? null : b.name());
            // weekDays uses the same count-then-names scheme as months.
            if(InjectionUtil.getField(Object.class, StandingOrder.class, standingOrder, "weekDays") == null)
            {
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(
                        ((List<?>) InjectionUtil.getField(List.class, StandingOrder.class, standingOrder, "weekDays")).size());
                for(StandingOrderWeekDay weekDay :
                        (List<StandingOrderWeekDay>) InjectionUtil.getField(List.class, StandingOrder.class, standingOrder, "weekDays"))
                {
                    parcel$$2.writeString(weekDay == null ? null : weekDay.name());
                }
            }
            parcel$$2.writeString((java.lang.String) InjectionUtil.getField(java.lang.String.class, StandingOrder.class, standingOrder,
                    "settlementAccountIdentifier"));
            // deleteable and cancelled are primitive booleans, each written as 1 or 0.
            parcel$$2.writeInt(
                    ((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, StandingOrder.class, standingOrder, "deleteable")).booleanValue() ? 1 : 0);
            parcel$$2.writeInt(((java.lang.Boolean) InjectionUtil.getField(java.lang.Boolean.class, StandingOrder.class, standingOrder, "cancelled")).booleanValue() ? 1
                    : 0);
            // days also uses the count-then-names scheme, with StandingOrderDayOfMonth names.
            if(InjectionUtil.getField(Object.class, StandingOrder.class, standingOrder, "days") == null)
            {
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(
                        ((List<?>) InjectionUtil.getField(List.class, StandingOrder.class, standingOrder, "days")).size());
                for(StandingOrderDayOfMonth month2 :
                        (List<StandingOrderDayOfMonth>) InjectionUtil.getField(List.class, StandingOrder.class, standingOrder, "days"))
                {
                    parcel$$2.writeString(month2 == null ? null : month2.name());
                }
            }
            // interval is the last value of the record, and read also ends with it.
            StandingOrderInterval standingOrderInterval =
                    (at.melnemex.mbanking.models.StandingOrderInterval) InjectionUtil.getField(at.melnemex.mbanking.models.StandingOrderInterval.class, StandingOrder.class, standingOrder, "interval");
            // StandingOrder's cancel and deleteSucc fields are not written here, so an instance
            // read back has both false.
            parcel$$2.writeString(standingOrderInterval == null ? null : standingOrderInterval.name());
        }
    }

    /**
     * Rebuilds one StandingOrder starting at the parcel's current position and leaves the parcel
     * just past its data. The nested vopResult read and any back-reference resolve through the
     * shared collection.
     */
    public static StandingOrder read(android.os.Parcel parcel$$0, IdentityCollection identities)
    {
        // This is the key write put first: either a newly assigned key followed by the fields, or
        // a back-reference with nothing after it.
        int identity = parcel$$0.readInt();
        // A key already in the collection is a back-reference, so no field data follows it in the
        // parcel.
        if(identities.containsKey(identity))
        {
            // A key that is reserved but not yet filled cannot be resolved to an object, so
            // reading stops with ParcelerRuntimeException.
            if(identities.isReserved(identity))
            {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Returns the object already built for this key, matching write, which emitted only
            // the key for a repeated instance.
            return (StandingOrder) identities.get(identity);
        }
        // The new, empty instance is registered before any field is read, because the nested
        // VopResult$$Parcelable.read below uses this same collection.
        int reservedId = identities.reserve();
        // The no-argument constructor sets default lists and executionType. The reads below
        // replace every written field, including with null where null was written.
        StandingOrder standingOrder = new StandingOrder();
        identities.put(reservedId, standingOrder);
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "pfmCategoryId", parcel$$0.readString());
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "recipientBankIdentifier", parcel$$0.readString());
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "usage", parcel$$0.readString());
        // Enum.valueOf throws IllegalArgumentException if the string matches no constant of
        // StandingOrderExecutionType. A null string leaves the field null, replacing the STANDARD
        // default.
        String str = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderExecutionType e;
        if(str == null)
        {
            e = null;
        }
        else
        {
            e =
                    (at.melnemex.mbanking.models.StandingOrderExecutionType) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderExecutionType.class, str);
        }
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "executionType", e);
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "settlementBankIdentifier", parcel$$0.readString());
        // This must stay at this exact position to match the inline VopResult written in write.
        InjectionUtil.setField(StandingOrder.class, standingOrder, "vopResult",
                VopResult$$Parcelable.read(parcel$$0, identities));
        InjectionUtil.setField(StandingOrder.class, standingOrder,
                "recipientAccountIdentifierPrefix", parcel$$0.readString());
        // 1 reads back as true, and any other int as false.
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "suspendable", parcel$$0.readInt() == 1);
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "variableSymbol", parcel$$0.readString());
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "recipientName", parcel$$0.readString());
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "currency", parcel$$0.readString());
        InjectionUtil.setField(StandingOrder.class, standingOrder,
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
        InjectionUtil.setField(StandingOrder.class, standingOrder, "state", e2);
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "ultimo", parcel$$0.readInt() == 1);
        // The cast matches the BigDecimal that write serialized into this slot.
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "amount", (BigDecimal) parcel$$0.readSerializable());
        // A count of -1 marks a null list, and 0 or more gives the number of names that follow.
        int monthCount = parcel$$0.readInt();
        ArrayList<StandingOrderMonth> months;
        // A negative count stores null, replacing the empty list that the constructor created.
        if(monthCount < 0)
        {
            months = null;
        }
        else
        {
            // The capacity is sized to the count. The result is always an ArrayList, whatever List
            // type the original held.
            months =
                    new ArrayList<StandingOrderMonth>(monthCount);
            for(int i2 = 0; i2 < monthCount; i2++)
            {
                String str4 = parcel$$0.readString();
                // A null string becomes a null element. Any other string must name a
                // StandingOrderMonth constant, or valueOf throws.
                months.add(
                        str4 == null ? null : Enum.valueOf(StandingOrderMonth.class, str4));
            }
        }
        InjectionUtil.setField(StandingOrder.class, standingOrder, "months", months);
        String str5 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderRemainingCreditType t;
        if(str5 == null)
        {
            t = null;
        }
        else
        {
            // This is the same null-or-valueOf decoding as executionType, here for
            // remainingCredit.
            t =
                    (at.melnemex.mbanking.models.StandingOrderRemainingCreditType) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderRemainingCreditType.class,
                            str5);
        }
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "remainingCredit", t);
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "editable", parcel$$0.readInt() == 1);
        InjectionUtil.setField(StandingOrder.class, standingOrder,
                "paymentReference", parcel$$0.readString());
        // Dates come back through readSerializable and are cast, in the same order write used:
        // lastExecution, then start.
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "lastExecution", (Date) parcel$$0.readSerializable());
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "start", (Date) parcel$$0.readSerializable());
        InjectionUtil.setField(StandingOrder.class, standingOrder,
                "specificSymbol", parcel$$0.readString());
        String str6 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderEntitlementType a;
        if(str6 == null)
        {
            a = null;
        }
        else
        {
            // entitlement is decoded by name, null staying null.
            a =
                    (at.melnemex.mbanking.models.StandingOrderEntitlementType) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderEntitlementType.class, str6);
        }
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "entitlement", a);
        InjectionUtil.setField(StandingOrder.class, standingOrder,
                "recipientAccountIdentifier", parcel$$0.readString());
        // nextExecution is the third Date slot and sits between recipientAccountIdentifier and
        // docmentUrl.
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "nextExecution", (Date) parcel$$0.readSerializable());
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "docmentUrl", parcel$$0.readString());
        InjectionUtil.setField(StandingOrder.class, standingOrder,
                "executionTime", parcel$$0.readString());
        InjectionUtil.setField(StandingOrder.class, standingOrder,
                "constantSymbol", parcel$$0.readString());
        InjectionUtil.setField(StandingOrder.class, standingOrder,
                "settlementAccountNumber", parcel$$0.readString());
        // A negative marker means the value was null; otherwise the value follows.
        InjectionUtil.setField(StandingOrder.class, standingOrder, "executions",
                parcel$$0.readInt() < 0 ? null : Integer.valueOf(parcel$$0.readInt()));
        // settlementName comes directly after the one or two ints of executions.
        InjectionUtil.setField(StandingOrder.class,
                standingOrder, "settlementName", parcel$$0.readString());
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "stop", (Date) parcel$$0.readSerializable());
        String str7 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderScheduleType scheduleType;
        if(str7 == null)
        {
            scheduleType = null;
        }
        else
        {
            // scheduleType is decoded by name, null staying null.
            scheduleType =
                    (at.melnemex.mbanking.models.StandingOrderScheduleType) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderScheduleType.class, str7);
        }
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "scheduleType", scheduleType);
        // weekDays uses the same count scheme as months.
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
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "weekDays", weekDays);
        InjectionUtil.setField(StandingOrder.class, standingOrder,
                "settlementAccountIdentifier", parcel$$0.readString());
        // deleteable and cancelled are read in the order they were written, each as 1 or 0.
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "deleteable", parcel$$0.readInt() == 1);
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "cancelled", parcel$$0.readInt() == 1);
        // days uses the same count scheme, with StandingOrderDayOfMonth names.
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
        InjectionUtil.setField(StandingOrder.class, standingOrder, "days", days);
        String str9 = parcel$$0.readString();
        at.melnemex.mbanking.models.StandingOrderInterval standingOrderInterval;
        if(str9 == null)
        {
            standingOrderInterval = null;
        }
        else
        {
            // interval is the final enum and the last value of the record.
            standingOrderInterval =
                    (at.melnemex.mbanking.models.StandingOrderInterval) Enum.valueOf(
                            at.melnemex.mbanking.models.StandingOrderInterval.class, str9);
        }
        InjectionUtil.setField(
                StandingOrder.class, standingOrder, "interval", standingOrderInterval);
        // Maps the key read from the parcel to the finished instance, so later back-references
        // with this key return it.
        identities.put(identity, standingOrder);
        return standingOrder;
    }

    @Override
    public int describeContents()
    {
        // 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public at.melnemex.mbanking.models.StandingOrder getParcel()
    {
        // Returns the wrapped instance itself, not a copy.
        return standingOrder$$0;
    }
}
