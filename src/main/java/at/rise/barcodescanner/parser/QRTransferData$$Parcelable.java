/*
 * Copies a QRTransferData into an Android Parcel and back, field by field, and wraps it so it can
 * go wherever a Parcelable is needed. writeToParcel and createFromParcel each start a fresh
 * IdentityCollection and then call the static write or read. Those two statics can also be called
 * with a shared collection when the instance sits inside a larger parcel. write and read must
 * handle the fields in exactly the same order and with the same types, because a Parcel stores
 * values without field names.
 */
package at.rise.barcodescanner.parser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Puts a QRTransferData into a Parcel. The IdentityCollection makes an instance written twice in one
 * parcel come back as one shared instance, not two copies.
 */
public class QRTransferData$$Parcelable implements Parcelable, ParcelWrapper<QRTransferData> {
    public static final Parcelable.Creator<QRTransferData$$Parcelable> CREATOR = new Parcelable.Creator<QRTransferData$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public QRTransferData$$Parcelable createFromParcel(Parcel parcel) {
            // The new identity map means instance sharing only applies within this one read call
            // tree.
            return new QRTransferData$$Parcelable(QRTransferData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public QRTransferData$$Parcelable[] newArray(int size) {
            return new QRTransferData$$Parcelable[size];
        }
    };
    private QRTransferData qRTransferData$$0;

    public QRTransferData$$Parcelable(QRTransferData qRTransferData) {
        this.qRTransferData$$0 = qRTransferData;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public QRTransferData getParcel() {
        return this.qRTransferData$$0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.qRTransferData$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads the leading identity int first. An unseen id gets a new instance, which is registered
     * under a reserved id before its fields are read and then registered under the parcel's id
     * once it is complete. An id that already holds a finished instance returns that same object,
     * so two writes of one instance come back as one. An id that is still only reserved means the
     * instance was asked for while it was being built, and reading stops with
     * ParcelerRuntimeException.
     */
    public static QRTransferData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            int reserveId = identityMap.reserve();
            QRTransferData qRTransferData = new QRTransferData();
            identityMap.put(reserveId, qRTransferData);
            qRTransferData.amount = parcel.readString();
            qRTransferData.accountIdentifierPrefix = parcel.readString();
            qRTransferData.paymentReference = parcel.readString();
            qRTransferData.usage = parcel.readString();
            qRTransferData.specificSymbol = parcel.readString();
            qRTransferData.accountIdentifier = parcel.readString();
            String readString = parcel.readString();
            // The enum travels as its name. A null name stays null, and a name that matches no
            // QRCodeType constant makes valueOf throw IllegalArgumentException.
            qRTransferData.type = readString == null ? null : Enum.valueOf(QRTransferData.QRCodeType.class, readString);
            qRTransferData.message = parcel.readString();
            qRTransferData.constantSymbol = parcel.readString();
            qRTransferData.variableSymbol = parcel.readString();
            qRTransferData.bankIdentifier = parcel.readString();
            qRTransferData.receipient = parcel.readString();
            qRTransferData.currencyCode = parcel.readString();
            // statusCode is the only int and comes last, matching the order in write.
            qRTransferData.statusCode = parcel.readInt();
            identityMap.put(identity, qRTransferData);
            return qRTransferData;
        } else if (!identityMap.isReserved(identity)) {
            return (QRTransferData) identityMap.get(identity);
        } else {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
    }

    public static void write(QRTransferData qRTransferData, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance that is not yet in this map, and the check below
        // relies on that.
        int id = identityMap.getKey(qRTransferData);
        if (id != -1) {
            // An instance already seen in this parcel is written as its id only. For example,
            // writing one instance twice gives an id plus 14 values the first time and just the id
            // the second time.
            parcel.writeInt(id);
            return;
        }
        // put registers the instance and returns its new id, which is written ahead of the fields
        // so that read can look it up.
        parcel.writeInt(identityMap.put(qRTransferData));
        parcel.writeString(qRTransferData.amount);
        parcel.writeString(qRTransferData.accountIdentifierPrefix);
        parcel.writeString(qRTransferData.paymentReference);
        parcel.writeString(qRTransferData.usage);
        parcel.writeString(qRTransferData.specificSymbol);
        parcel.writeString(qRTransferData.accountIdentifier);
        QRTransferData.QRCodeType qRCodeType = qRTransferData.type;
        parcel.writeString(qRCodeType == null ? null : qRCodeType.name());
        parcel.writeString(qRTransferData.message);
        parcel.writeString(qRTransferData.constantSymbol);
        parcel.writeString(qRTransferData.variableSymbol);
        parcel.writeString(qRTransferData.bankIdentifier);
        parcel.writeString(qRTransferData.receipient);
        parcel.writeString(qRTransferData.currencyCode);
        parcel.writeInt(qRTransferData.statusCode);
    }
}
