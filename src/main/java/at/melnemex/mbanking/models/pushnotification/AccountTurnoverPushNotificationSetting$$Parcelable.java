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

/**
 * Wraps the setting for transport in a Parcel. The parcel carries no field names, so read must
 * consume the fields in exactly the order write produces them.
 */
public class AccountTurnoverPushNotificationSetting$$Parcelable implements Parcelable, ParcelWrapper<AccountTurnoverPushNotificationSetting> {
    private AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting$$0;

    public AccountTurnoverPushNotificationSetting$$Parcelable(AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting$$2) {
        accountTurnoverPushNotificationSetting$$0 = accountTurnoverPushNotificationSetting$$2;
    }

    @Override
    public AccountTurnoverPushNotificationSetting getParcel() {
        return accountTurnoverPushNotificationSetting$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // Each top-level write gets a fresh identity map, so identity numbers start over for every
        // parcel.
        write(accountTurnoverPushNotificationSetting$$0, parcel$$0, flags, new IdentityCollection());
    }


    /**
     * An object already written in this pass goes out only as its identity number. Its first
     * occurrence writes a newly assigned number followed by every field.
     */
    public static void write(AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(accountTurnoverPushNotificationSetting$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(accountTurnoverPushNotificationSetting$$1));
            Amount$$Parcelable.write((Amount) a_2.e(accountTurnoverPushNotificationSetting$$1, AccountTurnoverPushNotificationSetting.class, "outgoingLimitAmount"), parcel$$1, flags, identityMap$$0);
            Amount$$Parcelable.write((Amount) a_2.e(accountTurnoverPushNotificationSetting$$1, AccountTurnoverPushNotificationSetting.class, "incomingLimitAmount"), parcel$$1, flags, identityMap$$0);
            parcel$$1.writeString((String) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractAccountPushNotificationSetting.class, "categoryColor"));
            Amount$$Parcelable.write((Amount) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractAccountPushNotificationSetting.class, "balance"), parcel$$1, flags, identityMap$$0);
            parcel$$1.writeString((String) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractAccountPushNotificationSetting.class, "accountName"));
            parcel$$1.writeString((String) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractAccountPushNotificationSetting.class, "iban"));
            parcel$$1.writeInt((Integer) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractAccountPushNotificationSetting.class, "icon"));
            parcel$$1.writeString((String) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractAccountPushNotificationSetting.class, "accountOwner"));
            parcel$$1.writeString((String) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractAccountPushNotificationSetting.class, "accountNumber"));
            parcel$$1.writeInt(((Boolean) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractPushNotificationSetting.class, "active")).booleanValue() ? 1 : 0);
            // A null notificationId is stored as -1 with no long after it. Otherwise the flag is 1
            // and the value follows, so 42 is stored as 1, then 42L.
            if ((Long) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractPushNotificationSetting.class, "notificationId") == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong((Long) a_2.e(accountTurnoverPushNotificationSetting$$1, AbstractPushNotificationSetting.class, "notificationId"));
            }
            // The enum is stored by its name. On read, valueOf throws if the name is no longer a
            // PushNotificationSettingType constant.
            parcel$$1.writeString(accountTurnoverPushNotificationSetting$$1.notificationType == null ? null : accountTurnoverPushNotificationSetting$$1.notificationType.name());
        }
    }

    public static AccountTurnoverPushNotificationSetting read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3.readInt();
        // A known identity is a back-reference to an object already met during this read.
        if (identityMap$$2.containsKey(identity$$2)) {
            // A reserved entry belongs to an object still under construction. Reaching it again
            // means a cycle that this reader cannot resolve.
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AccountTurnoverPushNotificationSetting) identityMap$$2.a.get(identity$$2);
        }
        // Reserves the next identity slot, then fills it with the new instance before any field is
        // read.
        int identity$$3 = identityMap$$2.put(IdentityCollection.b);
        AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting$$3 = new AccountTurnoverPushNotificationSetting();
        identityMap$$2.put(identity$$3, accountTurnoverPushNotificationSetting$$3);
        // Fields are read in write order: the two limits, then the account fields, then the base
        // fields.
        a_2.j(AccountTurnoverPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "outgoingLimitAmount",  (Amount) Amount$$Parcelable.read(parcel$$3, identityMap$$2));
        a_2.j(AccountTurnoverPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "incomingLimitAmount",  (Amount) Amount$$Parcelable.read(parcel$$3, identityMap$$2));
        a_2.j(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "categoryColor", parcel$$3.readString());
        a_2.j(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "balance", (Amount) Amount$$Parcelable.read(parcel$$3, identityMap$$2));
        a_2.j(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "accountName", parcel$$3.readString());
        a_2.j(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "iban", parcel$$3.readString());
        a_2.j(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "icon", parcel$$3.readInt());
        a_2.j(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "accountOwner", parcel$$3.readString());
        a_2.j(AbstractAccountPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "accountNumber", parcel$$3.readString());
        // Written as 1 or 0. Any value other than 1 reads as false.
        a_2.j(AbstractPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "active", parcel$$3.readInt() == 1);
        // The flag int is always consumed, but the long is read only when the flag is not
        // negative, which mirrors write.
        a_2.j(AbstractPushNotificationSetting.class, accountTurnoverPushNotificationSetting$$3, "notificationId", parcel$$3.readInt() < 0 ? null : Long.valueOf(parcel$$3.readLong()));
        String notificationType = parcel$$3.readString();
        accountTurnoverPushNotificationSetting$$3.notificationType = (notificationType == null) ? null : PushNotificationSettingType.valueOf(notificationType);
        // The instance is registered under the identity read from the parcel, so later
        // back-references resolve to it.
        identityMap$$2.put(identity$$2, accountTurnoverPushNotificationSetting$$3);
        return accountTurnoverPushNotificationSetting$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AccountTurnoverPushNotificationSetting$$Parcelable> CREATOR = new Parcelable.Creator<AccountTurnoverPushNotificationSetting$$Parcelable>() {
        @Override
        public AccountTurnoverPushNotificationSetting$$Parcelable createFromParcel(Parcel parcel$$4) {
            // Each createFromParcel starts a new identity map, matching the fresh map used in
            // writeToParcel.
            return new AccountTurnoverPushNotificationSetting$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public AccountTurnoverPushNotificationSetting$$Parcelable[] newArray(int size) {
            return new AccountTurnoverPushNotificationSetting$$Parcelable[size];
        }
    };
}
