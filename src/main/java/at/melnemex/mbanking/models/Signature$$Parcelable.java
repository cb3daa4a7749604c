/*
 * Packs a Signature into an Android Parcel and rebuilds it: an identity number, then tan, then
 * deviceId as strings. Both entry points start a fresh IdentityCollection and pass it to the
 * static write and read, which emit an object seen earlier in the same pass as its number alone.
 * read must consume values in the order write produces them.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Signature$$Parcelable
        implements Parcelable, ParcelWrapper<at.melnemex.mbanking.models.Signature>
{
    
    public static final Parcelable.Creator<at.melnemex.mbanking.models.Signature$$Parcelable> CREATOR = new Parcelable.Creator<at.melnemex.mbanking.models.Signature$$Parcelable>() {
        public Signature$$Parcelable createFromParcel(Parcel parcel) {
            // Android finds this field by name; each parcel gets its own identity table, so
            // numbers only refer to objects within it.
            return new Signature$$Parcelable(Signature$$Parcelable.read(parcel, new IdentityCollection()));
        }
        
        public Signature$$Parcelable[] newArray(int size) {
            return new Signature$$Parcelable[size] ;
        }
    } ;
    private at.melnemex.mbanking.models.Signature signature;
    
    public Signature$$Parcelable(at.melnemex.mbanking.models.Signature signature) {
        this.signature = signature;
    }
    
    public at.melnemex.mbanking.models.Signature getParcel() {
        return this.signature;
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        Signature$$Parcelable.write(this.signature, parcel, flags, new IdentityCollection());
    }
    
    public static void write(at.melnemex.mbanking.models.Signature signature, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written; a repeat is written as its number only
        // and read back as the same instance.
        int identity = identityCollection.getKey(signature);
        if ((identity != -1)) {
            parcel.writeInt(identity);
        } else {
            identity = identityCollection.put(signature);
            parcel.writeInt(identity);
            parcel.writeString(signature.tan);
            parcel.writeString(signature.deviceId);
        }
    }
    
    public static at.melnemex.mbanking.models.Signature read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A known but still reserved number means an instance still being built is referenced
            // again, so reading stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization " +
                            "cannot continue.  This error is most likely due to using @ParcelConstructor or " +
                            "@ParcelFactory.");
            } else {
                return (at.melnemex.mbanking.models.Signature) identityCollection.get(identity);
            }
        } else {
            at.melnemex.mbanking.models.Signature signature;
            // The instance is filed under a reserved slot before its strings are read and under
            // the parcel's number once complete.
            int reservation = identityCollection.reserve();
            signature = new at.melnemex.mbanking.models.Signature();
            identityCollection.put(reservation, signature);
            signature.tan = parcel.readString();
            signature.deviceId = parcel.readString();
            identityCollection.put(identity, signature);
            return signature;
        }
    }
}
