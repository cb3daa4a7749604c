/*
 * Wraps an EBoxMessage so it can travel in an Android Parcel, writing and reading its private
 * fields, including those inherited from AbstractEBoxMessage, by name through Parceler's
 * InjectionUtil. Each object is preceded by an integer key from an IdentityCollection: the first
 * occurrence writes a new key and all fields, while a repeat writes only the existing key, and
 * read uses that key to hand back the instance already built. Read must consume values in exactly
 * the order write produces them, since the parcel carries no field names.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import java.io.Serializable;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class EBoxMessage$$Parcelable implements Parcelable, ParcelWrapper<EBoxMessage> {
    private EBoxMessage eBoxMessage$$0;
    public static final Parcelable.Creator<EBoxMessage$$Parcelable> CREATOR = new Parcelable.Creator<EBoxMessage$$Parcelable>() {
        public EBoxMessage$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh IdentityCollection, so shared-instance
            // detection spans only one parcel operation.
            return new EBoxMessage$$Parcelable(EBoxMessage$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public EBoxMessage$$Parcelable[] newArray(int i) {
            return new EBoxMessage$$Parcelable[i];
        }
    };

    public EBoxMessage$$Parcelable(EBoxMessage eBoxMessage) {
        this.eBoxMessage$$0 = eBoxMessage;
    }

    /**
     * Returns the wrapped message, which is the one rebuilt by read when this wrapper came from a
     * parcel.
     */
    public EBoxMessage getParcel() {
        return this.eBoxMessage$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh IdentityCollection per top-level write matches the fresh one CREATOR uses on the
        // read side.
        write(this.eBoxMessage$$0, parcel, i, new IdentityCollection());
    }
    
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds one EBoxMessage from the parcel, or returns the instance already decoded under the
     * same key.
     */
    public static EBoxMessage read(Parcel parcel, IdentityCollection parcelableHelper$$0) {
        EBoxMessage eBoxMessage;
        int readInt = parcel.readInt();
        // A known key means this message was already seen in this parcel; returning that object
        // keeps shared references shared.
        if (parcelableHelper$$0.containsKey(readInt)) {
            // A key still only reserved means the object is being built further up the stack, and
            // reading it again would never finish, so decoding stops.
            if (parcelableHelper$$0.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EBoxMessage) parcelableHelper$$0.get(readInt);
        }
        // Reserving and registering the new instance before reading its fields lets any later
        // reference to the same key resolve to it instead of building a copy.
        int d = parcelableHelper$$0.reserve();
        eBoxMessage = new EBoxMessage();
        parcelableHelper$$0.put(d, eBoxMessage);

        // Private fields are set by reflection, in the order they were written
        InjectionUtil.setField(EBoxMessage.class,
                eBoxMessage, "marked", parcel.readInt() == 1);

        // Booleans travel as ints; only 1 reads as true, matching the 1/0 that write emits.
        InjectionUtil.setField(EBoxMessage.class,
                eBoxMessage, "important", parcel.readInt() == 1);

        // The name is the private field showReceivedDataHeader, not the accessor spelling; this
        // string must match the declared field exactly or the lookup fails.
        InjectionUtil.setField(EBoxMessage.class,
                eBoxMessage, "showReceivedDataHeader", parcel.readInt() == 1);

        InjectionUtil.setField(EBoxMessage.class,
                eBoxMessage, "showImportantHeader", parcel.readInt() == 1);

        InjectionUtil.setField(EBoxMessage.class,
                eBoxMessage, "subject", parcel.readString());

        InjectionUtil.setField(EBoxMessage.class,
                eBoxMessage, "deletable", parcel.readInt() == 1);

        // Dates come back as Serializable objects and are cast, mirroring writeSerializable on the
        // write side.
        InjectionUtil.setField(EBoxMessage.class,
                eBoxMessage, "substituteDeliveryAt", (Date) parcel.readSerializable());

        InjectionUtil.setField(EBoxMessage.class,
                eBoxMessage, "conversations", parcel.readInt());

        // From here fields belong to AbstractEBoxMessage and are set against that class, since
        // reflection finds a private field only on the class that declares it.
        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "saveRequired", parcel.readInt() == 1);

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "originator", parcel.readString());

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "confirmUntil", (Date) parcel.readSerializable());

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "readAt", (Date) parcel.readSerializable());

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "receivedAt", (Date) parcel.readSerializable());
        
        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "uuid", parcel.readString());

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "isAttachments", parcel.readInt() == 1);

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "isReadRequired", parcel.readInt() == 1);

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "confirmedBy", parcel.readString());

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "isConfirmRequired", parcel.readInt() == 1);

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "readUntil", (Date) parcel.readSerializable());

        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "confirmedAt", (Date) parcel.readSerializable());

        // eBoxUUID is the last value written, so reading ends here; a new field must be appended
        // to both methods at the same position.
        InjectionUtil.setField(AbstractEBoxMessage.class,
                eBoxMessage, "eBoxUUID", parcel.readString());
        
        // Also registers the finished instance under the key read from the parcel, so later
        // references with that key return it.
        parcelableHelper$$0.put(readInt, eBoxMessage);
        return eBoxMessage;
    }

    /**
     * Writes one EBoxMessage: a key, then, only on first sight, its 21 field values in a fixed
     * order.
     */
    public static void write(EBoxMessage eBoxMessage, Parcel parcel, int i,
            IdentityCollection parcelableHelper$$0) {
        int b = parcelableHelper$$0.getKey(eBoxMessage);
        // Already written in this parcel: emit only its existing key so the reader returns the
        // shared instance; -1 means not yet seen.
        if (b != -1) {
            parcel.writeInt(b);
            return;
        }
        // put registers the message and returns its new key, which precedes the field values.
        parcel.writeInt(parcelableHelper$$0.put(eBoxMessage));
        // Private fields are read by reflection
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, EBoxMessage.class, eBoxMessage, "marked")).booleanValue() ? 1 : 0);
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, EBoxMessage.class, eBoxMessage, "important")).booleanValue() ? 1 : 0);
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, EBoxMessage.class, eBoxMessage, "showReceivedDataHeader")).booleanValue() ? 1 : 0);
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, EBoxMessage.class, eBoxMessage, "showImportantHeader")).booleanValue() ? 1 : 0);
        parcel.writeString(
                (String) InjectionUtil.getField(String.class, EBoxMessage.class, eBoxMessage, "subject"));
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, EBoxMessage.class, eBoxMessage, "deletable")).booleanValue() ? 1 : 0);
        // Dates are written as Serializable so they round-trip as java.util.Date and are cast back
        // by read.
        parcel.writeSerializable(
                (Serializable) InjectionUtil
                        .getField(Serializable.class, EBoxMessage.class, eBoxMessage, "substituteDeliveryAt"));
        parcel.writeInt(
                (Integer) InjectionUtil.getField(Integer.class, EBoxMessage.class, eBoxMessage, "conversations"));
        // Order here must stay identical to read: swapping two lines shifts every later value into
        // the wrong field.
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, AbstractEBoxMessage.class, eBoxMessage, "saveRequired")).booleanValue() ? 1 : 0);
        parcel.writeString(
                (String) InjectionUtil.getField(String.class, AbstractEBoxMessage.class, eBoxMessage, "originator"));
        parcel.writeSerializable(
                (Serializable) InjectionUtil
                        .getField(Serializable.class, AbstractEBoxMessage.class, eBoxMessage, "confirmUntil"));
        parcel.writeSerializable(
                (Serializable) InjectionUtil
                        .getField(Serializable.class, AbstractEBoxMessage.class, eBoxMessage, "readAt"));
        parcel.writeSerializable((Serializable) InjectionUtil
                .getField(Serializable.class, AbstractEBoxMessage.class, eBoxMessage, "receivedAt"));

        parcel.writeString(
                (String) InjectionUtil.getField(String.class, AbstractEBoxMessage.class, eBoxMessage, "uuid"));
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, AbstractEBoxMessage.class, eBoxMessage, "isAttachments")).booleanValue() ? 1 : 0);
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, AbstractEBoxMessage.class, eBoxMessage, "isReadRequired")).booleanValue() ? 1 : 0);
        parcel.writeString(
                (String) InjectionUtil.getField(String.class, AbstractEBoxMessage.class, eBoxMessage, "confirmedBy"));
        parcel.writeInt(
                ((Boolean) InjectionUtil.getField(Boolean.class, AbstractEBoxMessage.class, eBoxMessage, "isConfirmRequired")).booleanValue() ? 1 : 0);
        parcel.writeSerializable(
                (Serializable) InjectionUtil
                        .getField(Serializable.class, AbstractEBoxMessage.class, eBoxMessage, "readUntil"));
        parcel.writeSerializable(
                (Serializable) InjectionUtil
                        .getField(Serializable.class, AbstractEBoxMessage.class, eBoxMessage, "confirmedAt"));
        parcel.writeString(
                (String) InjectionUtil.getField(String.class, AbstractEBoxMessage.class, eBoxMessage, "eBoxUUID"));
    }
}
