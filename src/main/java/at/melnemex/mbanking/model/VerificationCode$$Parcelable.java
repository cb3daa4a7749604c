/*
 * Moves a VerificationCode through an Android Parcel using Parceler's identity tracking.
 * writeToParcel starts a fresh IdentityCollection and passes the wrapped instance to
 * writeVerificationCode. That method writes either a key already assigned, or a new key followed
 * by the code string and the type's enum name. read reverses this in the same order. It reuses an
 * instance already seen under that key, and otherwise builds a new one whose private fields are
 * set by reflection.
 */
package at.melnemex.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import at.melnemex.mbanking.features.orderrecipients.MultiTypeParcelableCreator;

import org.parceler.ParcelerRuntimeException;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class VerificationCode$$Parcelable implements Parcelable, ParcelWrapper {
    public VerificationCode verificationCode$$0;
    /**
     * The creator is a MultiTypeParcelableCreator built with the argument 2, and the raw cast
     * adapts it to this field's generic type.
     */
    public static final Creator<VerificationCode$$Parcelable> CREATOR = (Creator) new MultiTypeParcelableCreator(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        org.parceler.IdentityCollection identitycollection = new org.parceler.IdentityCollection();
        writeVerificationCode(this.verificationCode$$0, parcel, identitycollection);
    }

    public static void writeVerificationCode(VerificationCode verificationCode$$1, Parcel parcel, org.parceler.IdentityCollection identitycollection) {
        // getKey yields -1 for an instance not yet written in this pass; an instance met again is
        // written as its key alone, with no fields after it.
        int id = identitycollection.getKey(verificationCode$$1);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identitycollection.put(verificationCode$$1));
            parcel.writeString((String) InjectionUtil.getField(String.class, VerificationCode.class, verificationCode$$1, "code"));
            VerificationCodeType type = (VerificationCodeType) InjectionUtil.getField(VerificationCodeType.class, VerificationCode.class, verificationCode$$1, "type");
            // The enum travels by name, and a null type is written as a null string so read can
            // restore null.
            parcel.writeString(type == null ? null : type.name());
        }
    }

    public static VerificationCode read(Parcel parcel, org.parceler.IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        // A key already in the collection either maps to a finished instance, which is returned
        // shared, or is still reserved, meaning that instance is mid-build and a cycle was
        // reached.
        if (identitycollection.containsKey(identity)) {
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (VerificationCode) identitycollection.get(identity);
            }
        } else {
            int reservation = identitycollection.reserve();
            // The instance is built with nulls and registered under the reservation before any
            // field is read, then filled field by field by reflection.
            VerificationCode verificationCode$$2 = new VerificationCode((java.lang.String) null, (VerificationCodeType) null);
            identitycollection.put(reservation, verificationCode$$2);
            // Reads must follow the write order exactly: code first, then type name.
            InjectionUtil.setField(VerificationCode.class, verificationCode$$2, "code", parcel.readString());
            String typeName = parcel.readString();
            // A name that matches no constant makes Enum.valueOf throw IllegalArgumentException.
            VerificationCodeType type = typeName != null ? Enum.valueOf(VerificationCodeType.class, typeName) : null;
            InjectionUtil.setField(VerificationCode.class, verificationCode$$2, "type", type);
            identitycollection.put(identity, verificationCode$$2);
            return verificationCode$$2;
        }
    }

    @Override
    public final Object getParcel() {
        return this.verificationCode$$0;
    }
}
