package at.melnemex.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import at.melnemex.mbanking.features.orderrecipients.MultiTypeParcelableCreator;

import coil.network.f_2;

import org.parceler.j0;

/**
 * Parcel layout: an int identity, then, for a first occurrence only, the code string and the type
 * enum name.
 */
public class VerificationCode$$Parcelable implements Parcelable, j0 {
    public VerificationCode verificationCode$$0;
    public static final Creator<VerificationCode$$Parcelable> CREATOR = new MultiTypeParcelableCreator(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with a new identity collection.
        org.parceler.a_2 identitycollection = new org.parceler.a_2();
        writeVerificationCode(this.verificationCode$$0, parcel, identitycollection);
    }

    public static void writeVerificationCode(VerificationCode verificationCode$$1, Parcel parcel, org.parceler.a_2 identitycollection) {
        int id = identitycollection.b(verificationCode$$1);
        // A known instance is written as its int alone, with no fields, so repeated references
        // share one entry.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identitycollection.d(verificationCode$$1));
            // Field names are passed as strings, so renaming code or type in VerificationCode must
            // be mirrored here and in read.
            parcel.writeString((String) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(verificationCode$$1, VerificationCode.class, "code"));
            VerificationCodeType type = (VerificationCodeType) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(verificationCode$$1, VerificationCode.class, "type");
            // The enum goes out by name; a null type is written as a null string and read back as
            // null.
            parcel.writeString(type == null ? null : type.name());
        }
    }

    public static VerificationCode read(Parcel parcel, org.parceler.a_2 identitycollection) {
        int identity = parcel.readInt();
        if (identitycollection.a(identity)) {
            if (identitycollection.c(identity)) {
                throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (VerificationCode) identitycollection.a.get(identity);
            }
        } else {
            // A placeholder with null fields is registered before its fields are read. The reads
            // below must follow the write order: code, then type name.
            int reservation = identitycollection.d(org.parceler.a_2.b);
            VerificationCode verificationCode$$2 = new VerificationCode((java.lang.String) null, (VerificationCodeType) null);
            identitycollection.e(reservation, verificationCode$$2);
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(VerificationCode.class, verificationCode$$2, "code", parcel.readString());
            String typeName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the parcel holds a name that
            // VerificationCodeType lacks.
            VerificationCodeType type = typeName != null ? Enum.valueOf(VerificationCodeType.class, typeName) : null;
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(VerificationCode.class, verificationCode$$2, "type", type);
            identitycollection.e(identity, verificationCode$$2);
            return verificationCode$$2;
        }
    }

    @Override
    public final Object getParcel() {
        return this.verificationCode$$0;
    }
}
