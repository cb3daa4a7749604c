/*
 * A Parcelable product offered by a vending machine. It holds a name, two integer amount fields,
 * an image URL and a unique id. CREATOR rebuilds a BCVendingMachineProductImpl from a parcel, and
 * BCVendingMachine's CREATOR uses it for its product list.
 */
package at.privatra.sdk.bluetooth

import android.os.Parcel
import android.os.Parcelable

interface BCVendingMachineProduct : Parcelable {

    val name: String
    val amount: Int
    val amountDecimal: Int
    val imageUrl: String
    val uniqueId: Int

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCVendingMachineProduct> = object : Parcelable.Creator<BCVendingMachineProduct> {
            // Reads uniqueId, name, amount, amountDecimal and imageUrl in that order, which the
            // writing side must match. A null name or imageUrl makes !! throw
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): BCVendingMachineProduct {
                val bcVendingMachineProduct = BCVendingMachineProductImpl()
                bcVendingMachineProduct.uniqueId = parcel.readInt()
                bcVendingMachineProduct.name = parcel.readString()!!
                bcVendingMachineProduct.amount = parcel.readInt()
                bcVendingMachineProduct.amountDecimal = parcel.readInt()
                bcVendingMachineProduct.imageUrl = parcel.readString()!!
                return bcVendingMachineProduct
            }

            // Returns a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<BCVendingMachineProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
