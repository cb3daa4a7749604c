/*
 * Carries an EBoxPushNotificationSetting across an Android Parcel, writing only three base values:
 * the active flag, the optional notification id and the notification type. Private base-class
 * fields are read and set reflectively through InjectionUtil by name, while notificationType is
 * accessed directly. write and read share an IdentityCollection, so a repeated reference becomes a
 * single identity int and is restored as the same object. read must consume values in the order
 * write produced them.
 */
package at.melnemex.mbanking.models.pushnotification;

import android.os.Parcel;
import android.os.Parcelable;

import at.melnemex.mbanking.models.PushNotificationSettingType;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class EBoxPushNotificationSetting$$Parcelable implements Parcelable, ParcelWrapper<EBoxPushNotificationSetting> {
    private EBoxPushNotificationSetting eBoxPushNotificationSetting$$0;

    public EBoxPushNotificationSetting$$Parcelable(EBoxPushNotificationSetting eBoxPushNotificationSetting$$2) {
        eBoxPushNotificationSetting$$0 = eBoxPushNotificationSetting$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(eBoxPushNotificationSetting$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the object's identity key. Only a first sighting, when getKey returns -1, is followed
     * by the field values.
     */
    public static void write(EBoxPushNotificationSetting eBoxPushNotificationSetting$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(eBoxPushNotificationSetting$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(eBoxPushNotificationSetting$$1));
            // Stored as 1 or 0; read accepts only 1 as true.
            parcel$$1.writeInt(((Boolean) InjectionUtil.getField(Boolean.class, AbstractPushNotificationSetting.class, eBoxPushNotificationSetting$$1, "active")).booleanValue() ? 1 : 0);
            // -1 alone stands for a null id, while 1 followed by the long carries a value; for
            // example, id 7 becomes [1, 7L].
            if ((Long) InjectionUtil.getField(Long.class, AbstractPushNotificationSetting.class, eBoxPushNotificationSetting$$1, "notificationId") == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong((Long) InjectionUtil.getField(Long.class, AbstractPushNotificationSetting.class, eBoxPushNotificationSetting$$1, "notificationId"));
            }
            parcel$$1.writeString(eBoxPushNotificationSetting$$1.notificationType == null ? null : eBoxPushNotificationSetting$$1.notificationType.name());
        }
    }

    /**
     * Returns the cached instance for a key already seen. It throws when that key is still
     * reserved, since the object would then depend on itself before it is finished.
     */
    public static EBoxPushNotificationSetting read(Parcel parcel$$3, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EBoxPushNotificationSetting) identityMap$$2.get(identity$$2);
        }
        // The instance is registered before its fields are read, then stored again under the
        // parcel's key at the end, so later references in this parcel resolve to it.
        int identity$$3 = identityMap$$2.reserve();
        EBoxPushNotificationSetting eBoxPushNotificationSetting$$3 = new EBoxPushNotificationSetting();
        identityMap$$2.put(identity$$3, eBoxPushNotificationSetting$$3);
        InjectionUtil.setField(AbstractPushNotificationSetting.class, eBoxPushNotificationSetting$$3, "active", parcel$$3.readInt() == 1);
        InjectionUtil.setField(AbstractPushNotificationSetting.class, eBoxPushNotificationSetting$$3, "notificationId", parcel$$3.readInt() < 0 ? null : Long.valueOf(parcel$$3.readLong()));
        String notificationType = parcel$$3.readString();
        // valueOf throws IllegalArgumentException if the stored name is not a
        // PushNotificationSettingType constant.
        eBoxPushNotificationSetting$$3.notificationType = (notificationType == null)? null: PushNotificationSettingType.valueOf(notificationType);
        identityMap$$2.put(identity$$2, eBoxPushNotificationSetting$$3);
        return eBoxPushNotificationSetting$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the fixed name CREATOR; each parcel read gets its own identity map.
     */
    public static final Parcelable.Creator<EBoxPushNotificationSetting$$Parcelable> CREATOR = new Parcelable.Creator<EBoxPushNotificationSetting$$Parcelable>() {
        @Override
        public EBoxPushNotificationSetting$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new EBoxPushNotificationSetting$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public EBoxPushNotificationSetting$$Parcelable[] newArray(int size) {
            return new EBoxPushNotificationSetting$$Parcelable[size];
        }
    };

    @Override
    public EBoxPushNotificationSetting getParcel() {
        return eBoxPushNotificationSetting$$0;
    }
}
