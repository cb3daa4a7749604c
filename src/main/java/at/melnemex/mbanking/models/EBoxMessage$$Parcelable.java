package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import coil.network.f_2;

import java.io.Serializable;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parceler wrapper that writes an EBoxMessage and its AbstractEBoxMessage fields one at a time.
 * read and write must list the same fields, in the same order, with the same encoding; any
 * mismatch shifts every later value.
 */
public class EBoxMessage$$Parcelable implements Parcelable, ParcelWrapper<EBoxMessage> {
    private EBoxMessage eBoxMessage$$0;
    public static final Parcelable.Creator<EBoxMessage$$Parcelable> CREATOR = new Parcelable.Creator<EBoxMessage$$Parcelable>() {
        public EBoxMessage$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh IdentityCollection, so shared instances are
            // recognised only within one parcel.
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
     * Returns the wrapped instance itself, not a copy.
     */
    public EBoxMessage getParcel() {
        return this.eBoxMessage$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Uses a new IdentityCollection for each write, matching the fresh one used on read.
        write(this.eBoxMessage$$0, parcel, i, new IdentityCollection());
    }
    
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static EBoxMessage read(Parcel parcel, IdentityCollection parcelableHelper$$0) {
        EBoxMessage eBoxMessage;
        // This leading int is the id that write() emits before any field, so it must be consumed
        // first.
        int readInt = parcel.readInt();
        if (parcelableHelper$$0.a(readInt)) {
            if (parcelableHelper$$0.c(readInt)) {
                throw new f_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EBoxMessage) parcelableHelper$$0.a.get(readInt);
        }
        int d = parcelableHelper$$0.d(IdentityCollection.b);
        // The object is created with the no-argument constructor before any field is read, so
        // EBoxMessage must keep one.
        eBoxMessage = new EBoxMessage();
        parcelableHelper$$0.e(d, eBoxMessage);

        // Private fields are set by reflection, in the order they were written
        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(EBoxMessage.class,
                eBoxMessage, "marked", parcel.readInt() == 1);

        // Booleans arrive as ints. Only 1 reads as true; any other value reads as false.
        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(EBoxMessage.class,
                eBoxMessage, "important", parcel.readInt() == 1);

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(EBoxMessage.class,
                eBoxMessage, "showReceivedDataHeader", parcel.readInt() == 1);

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(EBoxMessage.class,
                eBoxMessage, "showImportantHeader", parcel.readInt() == 1);

        // If null was written, subject comes back null.
        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(EBoxMessage.class,
                eBoxMessage, "subject", parcel.readString());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(EBoxMessage.class,
                eBoxMessage, "deletable", parcel.readInt() == 1);

        // Dates travel as Serializable objects, the same way write() emits them.
        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(EBoxMessage.class,
                eBoxMessage, "substituteDeliveryAt", (Date) parcel.readSerializable());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(EBoxMessage.class,
                eBoxMessage, "conversations", parcel.readInt());

        // From here on, the fields belong to AbstractEBoxMessage and are set against that class.
        // The order still follows write().
        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "saveRequired", parcel.readInt() == 1);

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "originator", parcel.readString());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "confirmUntil", (Date) parcel.readSerializable());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "readAt", (Date) parcel.readSerializable());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "receivedAt", (Date) parcel.readSerializable());
        
        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "uuid", parcel.readString());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "isAttachments", parcel.readInt() == 1);

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "isReadRequired", parcel.readInt() == 1);

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "confirmedBy", parcel.readString());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "isConfirmRequired", parcel.readInt() == 1);

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "readUntil", (Date) parcel.readSerializable());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "confirmedAt", (Date) parcel.readSerializable());

        kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.j(AbstractEBoxMessage.class,
                eBoxMessage, "eBoxUUID", parcel.readString());
        
        parcelableHelper$$0.e(readInt, eBoxMessage);
        return eBoxMessage;
    }

    public static void write(EBoxMessage eBoxMessage, Parcel parcel, int i,
            IdentityCollection parcelableHelper$$0) {
        // When this lookup gives anything other than -1, only that int is written and no fields
        // follow. read() relies on that shorter form.
        int b = parcelableHelper$$0.b(eBoxMessage);
        if (b != -1) {
            parcel.writeInt(b);
            return;
        }
        // Otherwise a new id goes out first, followed by every field, and read() consumes them in
        // this same sequence.
        parcel.writeInt(parcelableHelper$$0.d(eBoxMessage));
        // Private fields are read by reflection
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        EBoxMessage.class, "marked")).booleanValue() ? 1 : 0);
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        EBoxMessage.class, "important")).booleanValue() ? 1 : 0);
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        EBoxMessage.class, "showReceivedDataHeader")).booleanValue() ? 1 : 0);
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        EBoxMessage.class, "showImportantHeader")).booleanValue() ? 1 : 0);
        parcel.writeString(
                (String) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        EBoxMessage.class, "subject"));
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        EBoxMessage.class, "deletable")).booleanValue() ? 1 : 0);
        parcel.writeSerializable(
                (Serializable) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
                        .e(eBoxMessage, EBoxMessage.class, "substituteDeliveryAt"));
        // conversations is unboxed from Integer and written as a plain int, matching readInt in
        // read().
        parcel.writeInt(
                (Integer) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        EBoxMessage.class, "conversations"));
        // The AbstractEBoxMessage fields follow the EBoxMessage ones, in the order read() expects.
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        AbstractEBoxMessage.class, "saveRequired")).booleanValue() ? 1 : 0);
        parcel.writeString(
                (String) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        AbstractEBoxMessage.class, "originator"));
        parcel.writeSerializable(
                (Serializable) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
                        .e(eBoxMessage, AbstractEBoxMessage.class, "confirmUntil"));
        parcel.writeSerializable(
                (Serializable) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
                        .e(eBoxMessage, AbstractEBoxMessage.class, "readAt"));
        parcel.writeSerializable((Serializable) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
                .e(eBoxMessage, AbstractEBoxMessage.class, "receivedAt"));

        parcel.writeString(
                (String) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        AbstractEBoxMessage.class, "uuid"));
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        AbstractEBoxMessage.class, "isAttachments")).booleanValue() ? 1 : 0);
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        AbstractEBoxMessage.class, "isReadRequired")).booleanValue() ? 1 : 0);
        parcel.writeString(
                (String) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        AbstractEBoxMessage.class, "confirmedBy"));
        parcel.writeInt(
                ((Boolean) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        AbstractEBoxMessage.class, "isConfirmRequired")).booleanValue() ? 1 : 0);
        parcel.writeSerializable(
                (Serializable) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
                        .e(eBoxMessage, AbstractEBoxMessage.class, "readUntil"));
        parcel.writeSerializable(
                (Serializable) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
                        .e(eBoxMessage, AbstractEBoxMessage.class, "confirmedAt"));
        // eBoxUUID is the last value written. A new field must be appended here and in read() at
        // the same position.
        parcel.writeString(
                (String) kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.e(eBoxMessage,
                        AbstractEBoxMessage.class, "eBoxUUID"));
    }
}
