/*
 * Declares the callbacks through which ATM and branch lists and point-of-interest identifiers are
 * handed back to listeners, plus a Parcelable identifier so a point of interest can be passed
 * between Android components.
 */
package at.melnemex.mbanking.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import at.melnemex.mbanking.models.Atm;
import at.melnemex.mbanking.models.Branch;

import java.util.List;

/**
 *
 * Location Details Interface for Branch and ATM Details
 *
 */
public interface FinderCom {

    interface FinderListener {
        void onAtmFound(AtmListCallback callback);

        void onAtmRemoved(AtmListCallback callback);
    }

    interface BranchAndAtmCallback {

        void onBranchesResult(BranchListCallback callback);

        void onAtmsResult(BranchListCallback callback);
    }

    interface BranchListCallback {
        void onBranchesLoaded(List<Branch> branches);
    }

    interface AtmListCallback {
        void onAtmsLoaded(List<Atm> atms);
    }

    interface PoIIdListCallback {
        void onPoIIdCallbackResult(PoIIdCallback list);
    }

    interface PoIIdCallback {
        void onPoIIdResult(PoIId id);
    }

    /**
     * Identifies a point of interest by its id string and its PoiType; both fields are final.
     */
    class PoIId implements Parcelable {
        public final String id;
        public final PoiType type;

        public PoIId(String id, PoiType type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public String toString() {
            // For example, id 12 gives "PoI:12:" followed by the type's string form, and a null
            // type prints as null.
            return "PoI:" + this.id + ":" + this.type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The id is written before the type, and createFromParcel must read them back in that
            // same order.
            dest.writeString(this.id);
            dest.writeSerializable(this.type);
        }

        public static final Parcelable.Creator<PoIId> CREATOR = new Parcelable.Creator<PoIId>() {
            public PoIId createFromParcel(Parcel in) {
                String id = in.readString();
                // The type travels as a Serializable and is cast back to PoiType on reading.
                PoiType type = (PoiType)in.readSerializable();
                return new PoIId(id, type);
            }

            // Returns an array of nulls of the given length, as Parcelable.Creator requires.
            public PoIId[] newArray(int size) {
                return new PoIId[size];
            }
        };
    }
}
