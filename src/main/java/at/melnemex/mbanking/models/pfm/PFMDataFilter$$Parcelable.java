package at.melnemex.mbanking.models.pfm;

import android.os.Parcel;
import android.os.Parcelable;

import at.melnemex.mbanking.models.Account;
import at.melnemex.mbanking.models.Account$$Parcelable;

import java.time.LocalDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for PFMDataFilter (as Parceler generates it, BEAN mode): read takes the
 * values in write's order; a null category is written as -1.
 */
public class PFMDataFilter$$Parcelable implements Parcelable, ParcelWrapper<PFMDataFilter> {

    private final PFMDataFilter pFMDataFilter$$0;

    public static final Creator<PFMDataFilter$$Parcelable> CREATOR = new Creator<PFMDataFilter$$Parcelable>() {
        @Override
        public PFMDataFilter$$Parcelable createFromParcel(Parcel parcel$$) {
            return new PFMDataFilter$$Parcelable(read(parcel$$, new IdentityCollection()));
        }

        @Override
        public PFMDataFilter$$Parcelable[] newArray(int size) {
            return new PFMDataFilter$$Parcelable[size];
        }
    };

    public PFMDataFilter$$Parcelable(PFMDataFilter pFMDataFilter$$2) {
        pFMDataFilter$$0 = pFMDataFilter$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        write(pFMDataFilter$$0, parcel$$, flags, new IdentityCollection());
    }

    public static void write(PFMDataFilter filter, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities.getKey(filter);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identities.put(filter));
            Account$$Parcelable.write(filter.getAccount(), parcel, flags, identities);
            parcel.writeSerializable(filter.getStartDate());
            parcel.writeSerializable(filter.getEndDate());
            if (filter.getCategory() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                PfmCategory$$Parcelable.write(filter.getCategory(), parcel, flags, identities);
            }
        }
    }

    public static PFMDataFilter read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel.readInt();
        if (identities.containsKey(identity)) {
            if (identities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identities.get(identity);
        }
        int reservation = identities.reserve();
        Account account = Account$$Parcelable.read(parcel, identities);
        LocalDate startDate = (LocalDate) parcel.readSerializable();
        LocalDate endDate = (LocalDate) parcel.readSerializable();
        PfmCategory category = parcel.readInt() == -1 ? null : PfmCategory$$Parcelable.read(parcel, identities);
        PFMDataFilter filter = new PFMDataFilter(account, startDate, endDate, category);
        identities.put(reservation, filter);
        identities.put(identity, filter);
        return filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PFMDataFilter getParcel() {
        return pFMDataFilter$$0;
    }
}
