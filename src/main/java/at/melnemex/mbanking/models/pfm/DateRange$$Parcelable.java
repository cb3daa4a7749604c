package at.melnemex.mbanking.models.pfm;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for DateRange (as Parceler generates it); read takes the fields in write's order.
 */
public class DateRange$$Parcelable implements Parcelable, ParcelWrapper<DateRange> {

    private final DateRange dateRange$$0;

    public static final Creator<DateRange$$Parcelable> CREATOR = new Creator<DateRange$$Parcelable>() {
        @Override
        public DateRange$$Parcelable createFromParcel(Parcel parcel$$) {
            return new DateRange$$Parcelable(read(parcel$$, new IdentityCollection()));
        }

        @Override
        public DateRange$$Parcelable[] newArray(int size) {
            return new DateRange$$Parcelable[size];
        }
    };

    public DateRange$$Parcelable(DateRange dateRange$$2) {
        dateRange$$0 = dateRange$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$, int flags) {
        write(dateRange$$0, parcel$$, flags, new IdentityCollection());
    }

    public static void write(DateRange dateRange, Parcel parcel, int flags, IdentityCollection identities) {
        int identity = identities.getKey(dateRange);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identities.put(dateRange));
            parcel.writeSerializable(dateRange.getStartDate());
            parcel.writeSerializable(dateRange.getEndDate());
        }
    }

    public static DateRange read(Parcel parcel, IdentityCollection identities) {
        int identity = parcel.readInt();
        if (identities.containsKey(identity)) {
            if (identities.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identities.get(identity);
        }
        int reservation = identities.reserve();
        DateRange dateRange = new DateRange((LocalDate) parcel.readSerializable(), (LocalDate) parcel.readSerializable());
        identities.put(reservation, dateRange);
        identities.put(identity, dateRange);
        return dateRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DateRange getParcel() {
        return dateRange$$0;
    }
}
