/*
 * The public view of a vending machine found by a scan. It carries the machine's offer and session
 * data and the calls for connecting, choosing a product, finalizing or cancelling payment, and
 * disconnecting. Outcomes are reported through the connection and product callbacks, each with a
 * nullable error. The Parcelable CREATOR rebuilds a BCVendingMachineImpl by reading its fields in
 * a fixed order.
 */
package at.privatra.sdk.bluetooth

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

interface BCVendingMachine : Parcelable {

    val name: String
    val merchant: String
    val state: BCVendingMachineState
    val products: List<BCVendingMachineProduct>
    val amount: Int
    val currency: String
    val ssid: String
    val token: String
    fun setConnectionCallback(connectionCallback: BCVendingMachineConnectionCallback)
    fun setProductCallback(productCallback: BCVendingMachineProductCallback)

    fun connect(barcode: String)
    fun didSelectProduct(product: BCVendingMachineProduct)
    fun finalizePayment(token: String, barcode: String)
    fun cancelPayment()
    fun disconnect()

    interface BCVendingMachineConnectionCallback {
        fun didConnect(vendingMachine: BCVendingMachine, error: Exception?)
        fun didDisconnect(vendingMachine: BCVendingMachine, error: Exception?)
    }

    interface BCVendingMachineProductCallback {
        fun didDropProduct(vendingMachine: BCVendingMachine, error: Exception?)
        fun requestPayment(vendingMachine: BCVendingMachine, error: Exception?)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BCVendingMachine> = object : Parcelable.Creator<BCVendingMachine> {
            // Fields must be read in the same order and with the same types the writing side used,
            // because one mismatch shifts every later read. Each !! throws NullPointerException if
            // a null was written.
            override fun createFromParcel(parcel: Parcel): BCVendingMachine {
                val vendingMachine = BCVendingMachineImpl()
                vendingMachine.uniqueId = parcel.readInt()
                vendingMachine.name = parcel.readString()!!
                // Both dates are read as Serializable and cast, so a null or non-Date value
                // throws.
                vendingMachine.createdAt = parcel.readSerializable() as Date
                vendingMachine.expiresAt = parcel.readSerializable() as Date
                vendingMachine.retryCount = parcel.readInt()
                vendingMachine.location = parcel.readString()!!
                vendingMachine.errorCode = parcel.readInt()
                // The products are rebuilt with BCVendingMachineProduct.CREATOR, one entry per
                // written product.
                vendingMachine.products = parcel.createTypedArrayList(BCVendingMachineProduct.CREATOR)!!
                // The class loader of BluetoothDevice is passed so the framework can recreate the
                // device object.
                vendingMachine.device = parcel.readParcelable(BluetoothDevice::class.java.classLoader)!!
                vendingMachine.publicKey = parcel.createByteArray()!!
                vendingMachine.encryptionKey = parcel.createByteArray()!!
                // The state is stored by its enum name. valueOf throws IllegalArgumentException
                // for a name that BCVendingMachineState does not have.
                vendingMachine.state = BCVendingMachineState.valueOf(parcel.readString()!!)
                vendingMachine.merchant = parcel.readString()!!
                vendingMachine.amount = parcel.readInt()
                vendingMachine.currency = parcel.readString()!!
                vendingMachine.sessionUuid = parcel.readString()!!
                vendingMachine.token = parcel.readString()!!
                vendingMachine.address = parcel.readString()!!
                // The active flag is stored as one byte: 0 reads as false and any other value
                // reads as true.
                vendingMachine.active = parcel.readByte().toInt() != 0
                return vendingMachine
            }

            // Returns an array of the requested size filled with nulls, which the Parcelable
            // framework then fills.
            override fun newArray(size: Int): Array<BCVendingMachine?> {
                return arrayOfNulls(size)
            }
        }
    }
}
