/*
 * Holds one vending-machine product's id, name, two amounts and image URL as public fields. It
 * exposes them through getters and writes them to a Parcel.
 */
package at.privatra.sdk.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

class BCVendingMachineProductImpl implements BCVendingMachineProduct, Parcelable {
    public int amount;
    public int amountDecimal;
    public String imageUrl;
    public String name;
    public int uniqueId;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // at.privatra.sdk.bluetooth.BCVendingMachineProduct
    public final int getAmount() {
        return this.amount;
    }

    @Override // at.privatra.sdk.bluetooth.BCVendingMachineProduct
    public final int getAmountDecimal() {
        return this.amountDecimal;
    }

    @Override // at.privatra.sdk.bluetooth.BCVendingMachineProduct
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override // at.privatra.sdk.bluetooth.BCVendingMachineProduct
    public final String getName() {
        return this.name;
    }

    @Override // at.privatra.sdk.bluetooth.BCVendingMachineProduct
    public final int getUniqueId() {
        return this.uniqueId;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Written as id, name, amount, amountDecimal, imageUrl. A reader must take them back in
        // exactly this order, with ints and strings in the same places.
        parcel.writeInt(this.uniqueId);
        parcel.writeString(this.name);
        parcel.writeInt(this.amount);
        parcel.writeInt(this.amountDecimal);
        parcel.writeString(this.imageUrl);
    }

    /**
     * The fields start at their defaults: zero id and amounts, and a null name and image URL.
     */
    public BCVendingMachineProductImpl() {}
}
