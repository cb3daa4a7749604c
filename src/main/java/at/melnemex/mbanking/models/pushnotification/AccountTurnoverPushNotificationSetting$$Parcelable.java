/*
 * Moves an AccountTurnoverPushNotificationSetting across an Android Parcel and rebuilds it in the
 * same order. It writes each field, including private fields of its two parent setting classes,
 * through reflective InjectionUtil access by field name. A caller wraps an instance, and
 * writeToParcel starts a fresh IdentityCollection. CREATOR.createFromParcel later reads with
 * another fresh collection. The static write and read share one collection, so nested Amount
 * values and repeated references are encoded once and restored as the same object. read must
 * consume values in exactly the order write produced them, since a Parcel is read by position.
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

public class AccountTurnoverPushNotificationSetting$$Parcelable implements Parcelable, ParcelWrapper<AccountTurnoverPushNotificationSetting> {
    /**
     * Held by reference, not copied, so changes made to the setting before writeToParcel runs
     * appear in the parcel.
     */
    private AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting$$0;

    public AccountTurnoverPushNotificationSetting$$Parcelable(AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting$$2) {
        accountTurnoverPushNotificationSetting$$0 = accountTurnoverPushNotificationSetting$$2;
    }

    @Override
    public AccountTurnoverPushNotificationSetting getParcel() {
        // Returns the instance passed to the constructor; for a wrapper built by CREATOR, that is
        // the one rebuilt from the parcel.
        return accountTurnoverPushNotificationSetting$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets its own identity map, so duplicate references are only
        // detected within this one parcel operation.
        write(accountTurnoverPushNotificationSetting$$0, parcel$$0, flags, new IdentityCollection());
    }


    /**
     * Writes an identity int first. If the object is already in identityMap, only its existing key
     * is written. Otherwise put assigns a new key, which is written before the fields, so a second
     * reference to the same setting costs a single int and read returns the earlier instance for
     * it.
     */
    public static void write(AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(accountTurnoverPushNotificationSetting$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(accountTurnoverPushNotificationSetting$$1));
            // Amounts go through Amount$$Parcelable with the same identityMap, so an Amount shared
            // by several fields is written once and later referenced by its key.
            Amount$$Parcelable.write((Amount) InjectionUtil.getField(Amount.class, AccountTurnoverPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "outgoingLimitAmount"), parcel$$1, flags, identityMap$$0);
            Amount$$Parcelable.write((Amount) InjectionUtil.getField(Amount.class, AccountTurnoverPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "incomingLimitAmount"), parcel$$1, flags, identityMap$$0);
            // Field names are string literals looked up on the declaring class, so renaming a
            // field or moving it to another class breaks this at run time rather than at compile
            // time.
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "categoryColor"));
            Amount$$Parcelable.write((Amount) InjectionUtil.getField(Amount.class, AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "balance"), parcel$$1, flags, identityMap$$0);
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "accountName"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "iban"));
            parcel$$1.writeInt((Integer) InjectionUtil.getField(Integer.class, AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "icon"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "accountOwner"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "accountNumber"));
            // True is stored as 1 and false as 0, and read treats only 1 as true.
            parcel$$1.writeInt(((Boolean) InjectionUtil.getField(Boolean.class, AbstractPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "active")).booleanValue() ? 1 : 0);
            // A null id is marked by -1 with no long after it; otherwise a 1 precedes the value.
            // For example, null writes [-1] and 42 writes [1, 42L], and read checks the sign of
            // the marker to decide whether a long follows.
            if ((Long) InjectionUtil.getField(Long.class, AbstractPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "notificationId") == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong((Long) InjectionUtil.getField(Long.class, AbstractPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$1, "notificationId"));
            }
            // The enum travels as its constant name, or null; this field is accessed directly
            // rather than through InjectionUtil.
            parcel$$1.writeString(accountTurnoverPushNotificationSetting$$1.notificationType == null ? null : accountTurnoverPushNotificationSetting$$1.notificationType.name());
        }
    }

    /**
     * Reads the identity int and returns the already-built instance for a known key. A key that is
     * still reserved belongs to an object whose construction has not finished, which cannot be
     * resolved, so it throws.
     */
    public static AccountTurnoverPushNotificationSetting read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AccountTurnoverPushNotificationSetting) identityMap$$2.get(identity$$2);
        }
        // The empty instance is registered under a freshly reserved key before any field is read.
        // Once all fields are set, it is stored again under the key read from the parcel.
        int identity$$3 = identityMap$$2.reserve();
        AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting$$3 = new AccountTurnoverPushNotificationSetting();
        identityMap$$2.put(identity$$3, accountTurnoverPushNotificationSetting$$3);
        // Order must mirror write: outgoing limit, incoming limit, the account fields, the base
        // fields, then the type.
        InjectionUtil.setField(AccountTurnoverPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "outgoingLimitAmount",  (Amount) Amount$$Parcelable.read(parcel$$3, identityMap$$2));
        InjectionUtil.setField(AccountTurnoverPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "incomingLimitAmount",  (Amount) Amount$$Parcelable.read(parcel$$3, identityMap$$2));
        InjectionUtil.setField(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "categoryColor", parcel$$3.readString());
        InjectionUtil.setField(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "balance", (Amount) Amount$$Parcelable.read(parcel$$3, identityMap$$2));
        InjectionUtil.setField(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "accountName", parcel$$3.readString());
        InjectionUtil.setField(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "iban", parcel$$3.readString());
        InjectionUtil.setField(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "icon", parcel$$3.readInt());
        InjectionUtil.setField(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "accountOwner", parcel$$3.readString());
        InjectionUtil.setField(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "accountNumber", parcel$$3.readString());
        InjectionUtil.setField(AbstractPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "active", parcel$$3.readInt() == 1);
        // The marker int is always read; the long is read only when the marker is not negative,
        // matching the -1/1 scheme in write.
        InjectionUtil.setField(AbstractPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "notificationId", parcel$$3.readInt() < 0 ? null : Long.valueOf(parcel$$3.readLong()));
        String notificationType = parcel$$3.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that PushNotificationSettingType
        // does not define.
        accountTurnoverPushNotificationSetting$$3.notificationType = (notificationType == null) ? null : PushNotificationSettingType.valueOf(notificationType);
        // Registers the finished instance under the identity that write assigned, so later
        // references to it in the same parcel resolve to this object.
        identityMap$$2.put(identity$$2, accountTurnoverPushNotificationSetting$$3);
        return accountTurnoverPushNotificationSetting$$3;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the wrapper; each
     * createFromParcel starts a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<AccountTurnoverPushNotificationSetting$$Parcelable> CREATOR = new Parcelable.Creator<AccountTurnoverPushNotificationSetting$$Parcelable>() {
        @Override
        public AccountTurnoverPushNotificationSetting$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new AccountTurnoverPushNotificationSetting$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public AccountTurnoverPushNotificationSetting$$Parcelable[] newArray(int size) {
            return new AccountTurnoverPushNotificationSetting$$Parcelable[size];
        }
    };
}
