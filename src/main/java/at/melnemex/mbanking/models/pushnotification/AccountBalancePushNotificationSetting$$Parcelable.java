package at.melnemex.mbanking.models.pushnotification;

import android.os.Parcel;
import android.os.Parcelable;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Amount$$Parcelable;
import at.melnemex.mbanking.models.PushNotificationSettingType;

import coil.network.f_2;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AccountBalancePushNotificationSetting$$Parcelable
        implements Parcelable, ParcelWrapper<at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting>
{
    
    public static final Parcelable.Creator<at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting$$Parcelable> CREATOR = new Parcelable.Creator<at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting$$Parcelable>() {
        public AccountBalancePushNotificationSetting$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel gets a fresh IdentityCollection, so keys only resolve within
            // one parcel.
            return new AccountBalancePushNotificationSetting$$Parcelable(AccountBalancePushNotificationSetting$$Parcelable.read(parcel, new IdentityCollection()));
        }
        
        public AccountBalancePushNotificationSetting$$Parcelable[] newArray(int size) {
            return new AccountBalancePushNotificationSetting$$Parcelable[size] ;
        }
    } ;
    private at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting accountBalancePushNotificationSetting;
    
    public AccountBalancePushNotificationSetting$$Parcelable(at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting setting) {
        this.accountBalancePushNotificationSetting = setting;
    }
    
    public at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting getParcel() {
        return this.accountBalancePushNotificationSetting;
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        AccountBalancePushNotificationSetting$$Parcelable.write(this.accountBalancePushNotificationSetting, parcel, flags, new IdentityCollection());
    }
    
    /**
     * The identity key is always written first, and an already-seen setting is written as that key
     * only. Otherwise the fields follow in a fixed order that read must mirror exactly: upper
     * limit, lower limit, categoryColor, balance, accountName, iban, icon, accountOwner,
     * accountNumber, active, notificationId, notificationType.
     */
    public static void write(at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting setting, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(setting);
        if ((identity != -1)) {
            parcel.writeInt(identity);
        } else {
            identity = identityCollection.put(setting);
            parcel.writeInt(identity);
            // The same identityCollection is passed down, not a new one, so nested Amount writes
            // share this parcel's key table.
            Amount$$Parcelable.write((Amount) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting.class, "upperLimitAmount"), parcel, flags, identityCollection);
            Amount$$Parcelable.write((Amount) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting.class, "lowerLimitAmount"), parcel, flags, identityCollection);
            parcel.writeString((String) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, "categoryColor"));
            Amount$$Parcelable.write((Amount) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, "balance"), parcel, flags, identityCollection);
            parcel.writeString((String) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, "accountName"));
            parcel.writeString((String) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, "iban"));
            // The Integer is unboxed into writeInt. The field is a primitive int, so it is never
            // null here.
            parcel.writeInt((Integer) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, "icon"));
            parcel.writeString((String) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, "accountOwner"));
            parcel.writeString((String) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, "accountNumber"));
            // Encoded as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(((((Boolean) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, "active")).booleanValue())?1:0));
            // A nullable Long is sent as a flag, then the value only when present. For example, id
            // 42 writes 1 then 42, while null writes just -1.
            if ((a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, "notificationId") == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(
                    ((long)(((Long) a_2.e(setting, at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, "notificationId")))));
            }
            // The enum travels by name(), so a parcel written before a constant is renamed throws
            // in Enum.valueOf on read.
            parcel.writeString((setting.notificationType!= null?setting.notificationType.name():null));
        }
    }
    
    public static at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting read(Parcel parcel, IdentityCollection identityCollection) {
        java.lang.String notificationTypeName;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is still reserved belongs to an instance under construction, so reaching
            // it again means a reference cycle.
            if (identityCollection.isReserved(identity)) {
                throw new f_2(
                    "An instance loop was detected whild building Parcelable and deseralization " +
                            "cannot continue.  This error is most likely due to using @ParcelConstructor or " +
                            "@ParcelFactory.");
            } else {
                return (at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting) identityCollection.a.get(identity);
            }
        } else {
            at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting setting;
            int reservation = identityCollection.put(IdentityCollection.b);
            setting = new at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting();
            // The new instance takes the reserved slot before any field is read, so the nested
            // Amount reads that follow see it as built.
            identityCollection.put(reservation, setting);
            a_2.j(at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting.class, setting, "upperLimitAmount", Amount$$Parcelable.read(parcel, identityCollection));
            a_2.j(at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting.class, setting, "lowerLimitAmount", Amount$$Parcelable.read(parcel, identityCollection));
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "categoryColor", parcel.readString());
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "balance", Amount$$Parcelable.read(parcel, identityCollection));
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountName", parcel.readString());
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "iban", parcel.readString());
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "icon", parcel.readInt());
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountOwner", parcel.readString());
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountNumber", parcel.readString());
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, setting, "active", (parcel.readInt() == 1));
            // The presence flag is read first. Any negative flag means null and no long follows,
            // which matches the -1 from write.
            a_2.j(at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, setting, "notificationId", (parcel.readInt() < 0?null:Long.valueOf(parcel.readLong())));
            notificationTypeName = parcel.readString();
            // A null name restores a null type, while an unknown name makes Enum.valueOf throw
            // IllegalArgumentException.
            setting.notificationType = ((notificationTypeName == null? null:Enum.valueOf(at.melnemex.mbanking.models.PushNotificationSettingType.class, notificationTypeName)));
            // Registers the setting under the key read from the parcel, so later occurrences of
            // that key return this instance.
            identityCollection.put(identity, setting);
            return setting;
        }
    }
}
