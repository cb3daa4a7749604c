/*
 * Writes a GeoControlOrderState into an Android Parcel and rebuilds it from one, in the form of a
 * Parceler wrapper. The CREATOR and writeToParcel each start a fresh IdentityCollection and pass
 * it to the static read and write methods. Every object is preceded by an int identity, so a state
 * already seen in the same pass is written as its key only and is restored as the same instance.
 * Fields declared in the subclass are accessed directly, while those declared on
 * AEServiceOrderState are set and fetched by name through InjectionUtil. read must consume values
 * in exactly the order that write produces them.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class GeoControlOrderState$$Parcelable implements Parcelable, ParcelWrapper<GeoControlOrderState> {

    /**
     * The wrapped state, supplied by the constructor or by CREATOR and returned unchanged by
     * getParcel.
     */
    private GeoControlOrderState geoControlOrderState;

    public static final Creator<GeoControlOrderState$$Parcelable> CREATOR = new Creator<GeoControlOrderState$$Parcelable>() {
        @Override
        public GeoControlOrderState$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets a fresh identity map, so identities only resolve within this one
            // parcel.
            return new GeoControlOrderState$$Parcelable(GeoControlOrderState$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GeoControlOrderState$$Parcelable[] newArray(int size) {
            return new GeoControlOrderState$$Parcelable[size];
        }
    };

    public GeoControlOrderState$$Parcelable(GeoControlOrderState geoControlOrderState) {
        this.geoControlOrderState = geoControlOrderState;
    }

    /**
     * Returns the instance already built if this identity was seen earlier in the map. A reserved
     * but unfilled identity means the object is still being built, which is treated as a loop and
     * stops deserialization.
     */
    public static GeoControlOrderState read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (GeoControlOrderState) identityMap.get(identity);
        }
        // The new instance is registered under a reservation before any of its fields are read, so
        // that references to it met during reading can resolve.
        int reservation = identityMap.reserve();
        GeoControlOrderState state = new GeoControlOrderState();
        identityMap.put(reservation, state);
        // Nullable values use an int marker: a negative value means null, and otherwise the value
        // follows. For a Boolean the value is a second int, where 1 is true and anything else is
        // false.
        state.inactive = parcel.readInt() < 0 ? null : parcel.readInt() == 1 ? Boolean.TRUE : Boolean.FALSE;
        state.from = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        state.to = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        // inherited private fields are set reflectively
        Long createdAt = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        InjectionUtil.setField(AEServiceOrderState.class, state, "createdAt", createdAt);
        String orderTypeName = parcel.readString();
        // orderType travels as its constant name. Enum.valueOf throws IllegalArgumentException for
        // a name that has no matching EServiceOrderType constant.
        Enum orderType = orderTypeName != null ? Enum.valueOf(EServiceOrderType.class, orderTypeName) : null;
        InjectionUtil.setField(AEServiceOrderState.class, state, "orderType", orderType);
        InjectionUtil.setField(AEServiceOrderState.class, state, "authorizationMethod", parcel.readString());
        InjectionUtil.setField(AEServiceOrderState.class, state, "accountName", parcel.readString());
        InjectionUtil.setField(AEServiceOrderState.class, state, "documentUrl", parcel.readString());
        InjectionUtil.setField(AEServiceOrderState.class, state, "initiatorName", parcel.readString());
        InjectionUtil.setField(AEServiceOrderState.class, state, "accountIdentifier", parcel.readString());
        InjectionUtil.setField(AEServiceOrderState.class, state, "cardIndex", parcel.readString());
        // Stores the finished state under the identity read from the parcel, so later entries that
        // carry only that identity return this instance.
        identityMap.put(identity, state);
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(geoControlOrderState, parcel, flags, new IdentityCollection());
    }

    public static void write(GeoControlOrderState state, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this state was already written in this pass, so only the key
        // is written.
        int key = identityMap.getKey(state);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns the identity that read will look up, and that identity is written first.
        parcel.writeInt(identityMap.put(state));
        // Writes -1 for null and 1 before a value, which matches read's negative-means-null test.
        // For example, inactive set to false writes 1 and then 0.
        if (state.inactive == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(state.inactive ? 1 : 0);
        }
        if (state.from == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(state.from.longValue());
        }
        if (state.to == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(state.to.longValue());
        }
        // inherited private fields are read reflectively
        if (InjectionUtil.getField(Object.class, AEServiceOrderState.class, state, "createdAt") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(((Long) InjectionUtil.getField(Long.class, AEServiceOrderState.class, state, "createdAt")).longValue());
        }
        EServiceOrderType orderType = (EServiceOrderType) InjectionUtil.getField(EServiceOrderType.class, AEServiceOrderState.class, state, "orderType");
        // Written by constant name so that read can map it back. A null orderType writes a null
        // string.
        parcel.writeString(orderType == null ? null : orderType.name());
        // The six strings follow in the order read assigns them. Reordering either side would
        // shift every later field.
        parcel.writeString((String) InjectionUtil.getField(String.class, AEServiceOrderState.class, state, "authorizationMethod"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AEServiceOrderState.class, state, "accountName"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AEServiceOrderState.class, state, "documentUrl"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AEServiceOrderState.class, state, "initiatorName"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AEServiceOrderState.class, state, "accountIdentifier"));
        parcel.writeString((String) InjectionUtil.getField(String.class, AEServiceOrderState.class, state, "cardIndex"));
    }

    @Override
    public GeoControlOrderState getParcel() {
        return geoControlOrderState;
    }
}
