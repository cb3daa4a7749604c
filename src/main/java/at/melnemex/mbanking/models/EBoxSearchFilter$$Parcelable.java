/*
 * Moves an EBoxSearchFilter through an Android Parcel using Parceler's IdentityCollection, so each
 * instance is written in full only once per write call and repeats become back-references. write
 * puts an identity key first, then fromDate, eboxUuid, toDate and text. read takes them back in
 * that same order and rebuilds the object, so the two field orders must always match.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class EBoxSearchFilter$$Parcelable implements Parcelable, ParcelWrapper {
  private EBoxSearchFilter eBoxSearchFilter$$0;

  public static final Parcelable.Creator<EBoxSearchFilter$$Parcelable> CREATOR = new Parcelable.Creator<EBoxSearchFilter$$Parcelable>() {
    @Override
    public EBoxSearchFilter$$Parcelable createFromParcel(Parcel parcel) {
      return new EBoxSearchFilter$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public EBoxSearchFilter$$Parcelable[] newArray(int size) {
      return new EBoxSearchFilter$$Parcelable[size];
    }
  };

  public EBoxSearchFilter$$Parcelable(EBoxSearchFilter eBoxSearchFilter$$2) {
    eBoxSearchFilter$$0 = eBoxSearchFilter$$2;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(eBoxSearchFilter$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(EBoxSearchFilter eBoxSearchFilter$$1, Parcel parcel$$0, int parcelableFlags, IdentityCollection identityMap$$0) {
    // If this instance already has a key from earlier in the same write, only that key is written
    // and the fields are skipped.
    int identity$$0 = identityMap$$0.getKey(eBoxSearchFilter$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      parcel$$0.writeInt(identityMap$$0.put(eBoxSearchFilter$$1));
      // Dates go in as Serializable and strings as plain strings; read must follow this exact
      // order.
      parcel$$0.writeSerializable(eBoxSearchFilter$$1.fromDate);
      parcel$$0.writeString(eBoxSearchFilter$$1.eboxUuid);
      parcel$$0.writeSerializable(eBoxSearchFilter$$1.toDate);
      parcel$$0.writeString(eBoxSearchFilter$$1.text);
    }
  }

  public static EBoxSearchFilter read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
    int identity$$1 = parcel$$0.readInt();
    // A known key returns the instance already built. A key that is reserved but not yet filled
    // means the reader has looped back into an object still being built, so it throws instead of
    // recursing.
    if (identityMap$$0.containsKey(identity$$1)) {
      if (identityMap$$0.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EBoxSearchFilter) identityMap$$0.get(identity$$1);
    }
    // The key is reserved and the empty object stored before any field is read, so nested
    // references to it can resolve.
    int reservation$$0 = identityMap$$0.reserve();
    EBoxSearchFilter eBoxSearchFilter$$2 = new EBoxSearchFilter();
    identityMap$$0.put(reservation$$0, eBoxSearchFilter$$2);
    eBoxSearchFilter$$2.fromDate = (Date) parcel$$0.readSerializable();
    eBoxSearchFilter$$2.eboxUuid = parcel$$0.readString();
    eBoxSearchFilter$$2.toDate = (Date) parcel$$0.readSerializable();
    eBoxSearchFilter$$2.text = parcel$$0.readString();
    // Maps the key read from the parcel to this instance, so later back-references in the same
    // read return the same object.
    identityMap$$0.put(identity$$1, eBoxSearchFilter$$2);
    return eBoxSearchFilter$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public EBoxSearchFilter getParcel() {
    return eBoxSearchFilter$$0;
  }
}
