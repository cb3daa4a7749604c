/*
 * Packs an AccountBalancePushNotificationSetting, including the fields it inherits from its two
 * base classes, into an Android Parcel and rebuilds it. The static write and read methods share
 * one IdentityCollection per parcel, also passed to the Amount parcel code for the three amounts,
 * so a setting met twice in one pass is written once and referenced by number afterward. Private
 * fields are reached by name through InjectionUtil reflection, while the package-private
 * notificationType is accessed directly. read consumes values in exactly the order write emits
 * them, so any change to the field list must be mirrored in both.
 */
package at.melnemex.mbanking.models.pushnotification;

import android.os.Parcel;
import android.os.Parcelable;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Amount$$Parcelable;
import at.melnemex.mbanking.models.PushNotificationSettingType;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AccountBalancePushNotificationSetting$$Parcelable
        implements Parcelable, ParcelWrapper<at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting>
{
    
    public static final Parcelable.Creator<at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting$$Parcelable> CREATOR = new Parcelable.Creator<at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting$$Parcelable>() {
        public AccountBalancePushNotificationSetting$$Parcelable createFromParcel(Parcel parcel) {
            // Android finds this field by name; each rebuild starts a fresh identity table,
            // matching the fresh one writeToParcel uses.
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
    
    /**
     * 0 marks the contents as holding no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts its own identity table, so numbers never carry across
        // parcels.
        AccountBalancePushNotificationSetting$$Parcelable.write(this.accountBalancePushNotificationSetting, parcel, flags, new IdentityCollection());
    }
    
    public static void write(at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting setting, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for a setting not yet written in this pass; otherwise only its
        // identity number is written, and read returns the instance built earlier.
        int identity = identityCollection.getKey(setting);
        if ((identity != -1)) {
            parcel.writeInt(identity);
        } else {
            identity = identityCollection.put(setting);
            parcel.writeInt(identity);
            // Layout after the identity: upper and lower limit amounts, category color, balance,
            // account name, IBAN, icon, owner, account number, active, notification id,
            // notification type.
            Amount$$Parcelable.write((Amount) InjectionUtil.getField(Amount.class, at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting.class, setting, "upperLimitAmount"), parcel, flags, identityCollection);
            Amount$$Parcelable.write((Amount) InjectionUtil.getField(Amount.class, at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting.class, setting, "lowerLimitAmount"), parcel, flags, identityCollection);
            // The declaring class is passed to getField because these fields are private to
            // AbstractAccountPushNotificationSetting, not to the subclass.
            parcel.writeString((String) InjectionUtil.getField(String.class, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "categoryColor"));
            Amount$$Parcelable.write((Amount) InjectionUtil.getField(Amount.class, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "balance"), parcel, flags, identityCollection);
            parcel.writeString((String) InjectionUtil.getField(String.class, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountName"));
            parcel.writeString((String) InjectionUtil.getField(String.class, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "iban"));
            // icon comes back boxed as an Integer and is unboxed for writeInt.
            parcel.writeInt((Integer) InjectionUtil.getField(Integer.class, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "icon"));
            parcel.writeString((String) InjectionUtil.getField(String.class, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountOwner"));
            parcel.writeString((String) InjectionUtil.getField(String.class, at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountNumber"));
            // The boolean goes out as 1 or 0; read treats only 1 as true.
            parcel.writeInt(((((Boolean) InjectionUtil.getField(Boolean.class, at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, setting, "active")).booleanValue())?1:0));
            // A null id is written as the marker -1 with no long after it; otherwise marker 1 then
            // the value, e.g. id 42 gives the int 1 followed by the long 42.
            if ((InjectionUtil.getField(Object.class, at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, setting, "notificationId") == null)) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(
                    ((long)(((Long) InjectionUtil.getField(Long.class, at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, setting, "notificationId")))));
            }
            // The enum travels as its constant name, or null when unset.
            parcel.writeString((setting.notificationType!= null?setting.notificationType.name():null));
        }
    }
    
    public static at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting read(Parcel parcel, IdentityCollection identityCollection) {
        java.lang.String notificationTypeName;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A number already in the table but still only reserved refers to a setting still
            // being built, so reading cannot continue and throws.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization " +
                            "cannot continue.  This error is most likely due to using @ParcelConstructor or " +
                            "@ParcelFactory.");
            } else {
                return (at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting) identityCollection.get(identity);
            }
        } else {
            at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting setting;
            // The new instance is filed under a reserved slot before any nested Amount is read,
            // and under the parcel's identity number only once every field is set.
            int reservation = identityCollection.reserve();
            setting = new at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting();
            identityCollection.put(reservation, setting);
            // These reads must follow the write order exactly; swapping two string reads would
            // silently put values in the wrong fields.
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting.class, setting, "upperLimitAmount", Amount$$Parcelable.read(parcel, identityCollection));
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting.class, setting, "lowerLimitAmount", Amount$$Parcelable.read(parcel, identityCollection));
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "categoryColor", parcel.readString());
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "balance", Amount$$Parcelable.read(parcel, identityCollection));
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountName", parcel.readString());
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "iban", parcel.readString());
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "icon", parcel.readInt());
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountOwner", parcel.readString());
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting.class, setting, "accountNumber", parcel.readString());
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, setting, "active", (parcel.readInt() == 1));
            // Both reads sit in one expression: the marker int is read first, and the long only
            // when the marker is not negative, mirroring the write.
            InjectionUtil.setField(at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting.class, setting, "notificationId", (parcel.readInt() < 0?null:Long.valueOf(parcel.readLong())));
            notificationTypeName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the name matches no
            // PushNotificationSettingType constant.
            setting.notificationType = ((notificationTypeName == null? null:Enum.valueOf(at.melnemex.mbanking.models.PushNotificationSettingType.class, notificationTypeName)));
            // Registering under the parcel's number lets later references to this number in the
            // same pass resolve to this instance.
            identityCollection.put(identity, setting);
            return setting;
        }
    }
}
