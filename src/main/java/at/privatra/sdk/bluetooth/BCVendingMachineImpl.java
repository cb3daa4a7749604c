/*
 * Represents one vending machine found over Bluetooth and routes actions on it to the shared
 * BluetoothController from BCBluetoothDependencyProvider. connect makes this machine the
 * controller's internal callback, so later connect and disconnect events reach it. Events for
 * itself are then forwarded to listeners kept in static fields that every instance shares. Product
 * selection and payment finalizing pick the first found machine whose state is not NOT_CONNECTED
 * and run a background task on a thread pool. The fields are written to a Parcel in a fixed order
 * that any reader must follow.
 */
package at.privatra.sdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import at.privatra.sdk.core.BCBackgroundTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class BCVendingMachineImpl implements BCVendingMachine, BCBluetoothManagerImpl$BCBluetoothManagerCallbackInternal, Parcelable {
    /**
     * Static, so setting a callback through any instance replaces it for all machines, and the
     * last setter wins.
     */
    public static BCVendingMachine.BCVendingMachineConnectionCallback connectionCallback;
    public static BCVendingMachine.BCVendingMachineProductCallback productCallback;
    public String address;
    public boolean active;
    public int amount;
    public Date createdAt;
    public String currency;
    public BluetoothDevice device;
    public byte[] encryptionKey;
    public int errorCode;
    public Date expiresAt;
    public String location;
    public String merchant;
    public String name;
    public ArrayList products;
    public byte[] publicKey;
    public int retryCount;
    public String sessionUuid;
    /**
     * connect sets this to TRYING_TO_CONNECT. Machines are chosen for purchase and payment by
     * comparing it against NOT_CONNECTED.
     */
    public BCVendingMachineState state;
    public String token;
    public int uniqueId;

    @Override
    public final void cancelPayment() {
        BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern().getClass();
    }

    @Override
    public final void connect(String str) {
        // The address is kept only for parcelling, because the connection itself uses device and
        // encryptionKey.
        this.address = str;
        BCBluetoothDependencyProvider INSTANCE = BCBluetoothDependencyProvider.INSTANCE;
        // This machine is registered before the attempt starts, so the controller's connection and
        // disconnection events are delivered to it.
        INSTANCE.getBluetoothManagerIntern().internalCallback = this;
        BluetoothController bluetoothManagerIntern = INSTANCE.getBluetoothManagerIntern();
        bluetoothManagerIntern.getClass();
        BCLog.d("BCBluetoothManager", "Initiating connection attempt to '" + getName() + "'.");
        if (bluetoothManagerIntern.scanning) {
            bluetoothManagerIntern.stopScanForVendingMachines();
        }
        this.state = BCVendingMachineState.TRYING_TO_CONNECT;
        // Pending tasks are cancelled so that only this attempt's timeout can fire. The timeout
        // runs after 20000 ms, which is 20 seconds.
        bluetoothManagerIntern.cancelScheduledTasks();
        bluetoothManagerIntern.timeoutHandler.postDelayed(new BluetoothTaskRunnable(bluetoothManagerIntern, BluetoothTaskRunnable.TASK_TYPE_CONNECTION_TIMEOUT), 20000L);
        bluetoothManagerIntern.scanner.connect(this.device, this.encryptionKey);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void didConnectToVendingMachine(BCVendingMachineImpl bCVendingMachineImpl, Exception exc) {
        BCVendingMachine.BCVendingMachineConnectionCallback bCVendingMachineConnectionCallback;
        // Events for another machine are ignored, and so is every event while no connection
        // callback is set.
        if (bCVendingMachineImpl != this || (bCVendingMachineConnectionCallback = connectionCallback) == null) {
            return;
        }
        bCVendingMachineConnectionCallback.didConnect(this, exc);
    }

    @Override
    public final void didDisconnectFromVendingMachine(BCVendingMachineImpl bCVendingMachineImpl, Exception exc) {
        BCVendingMachine.BCVendingMachineConnectionCallback bCVendingMachineConnectionCallback;
        // Uses the same filter as connection events: only this machine's events, and only when a
        // callback is set.
        if (bCVendingMachineImpl != this || (bCVendingMachineConnectionCallback = connectionCallback) == null) {
            return;
        }
        bCVendingMachineConnectionCallback.didDisconnect(this, exc);
    }

    @Override
    public final void didDropProduct(Exception exc) {
        // Product events carry no machine argument, so they are reported for this instance
        // whenever a product callback is set.
        BCVendingMachine.BCVendingMachineProductCallback bCVendingMachineProductCallback = productCallback;
        if (bCVendingMachineProductCallback != null) {
            bCVendingMachineProductCallback.didDropProduct(this, exc);
        }
    }

    @Override
    public final void didSelectProduct(BCVendingMachineProduct product) {
        BluetoothController bluetoothManagerIntern = BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern();
        // Use the first machine that is not disconnected.
        Iterator iterator = bluetoothManagerIntern.foundDevices.iterator();
        // Stays null when no found machine has a state other than NOT_CONNECTED, and the task then
        // receives null.
        BCVendingMachineImpl connectedMachine = null;
        while (iterator.hasNext()) {
            BCVendingMachine machine = (BCVendingMachine) iterator.next();
            if (machine.getState() != BCVendingMachineState.NOT_CONNECTED) {
                // The cast requires every found machine to be a BCVendingMachineImpl; any other
                // implementation throws ClassCastException.
                connectedMachine = (BCVendingMachineImpl) machine;
                break;
            }
        }
        // Runs on the shared background thread pool, so the call returns at once; the product is
        // the task's single argument.
        new StartPurchaseTask(bluetoothManagerIntern, connectedMachine).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), product);
    }

    @Override
    public final void disconnect() {
        // Disconnecting only resets the controller's scan state; this instance's own fields do not
        // change.
        BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern().resetScanState();
    }

    @Override
    public final void finalizePayment(String str, String str2) {
        BluetoothController bluetoothManagerIntern = BCBluetoothDependencyProvider.INSTANCE.getBluetoothManagerIntern();
        // Use the first machine that is not disconnected.
        Iterator iterator = bluetoothManagerIntern.foundDevices.iterator();
        // As in didSelectProduct, this is null when every found machine is NOT_CONNECTED.
        BCVendingMachineImpl connectedMachine = null;
        while (iterator.hasNext()) {
            BCVendingMachine machine = (BCVendingMachine) iterator.next();
            if (machine.getState() != BCVendingMachineState.NOT_CONNECTED) {
                connectedMachine = (BCVendingMachineImpl) machine;
                break;
            }
        }
        // Both strings go to FinalizePaymentTask unchanged, and the task gets no execute
        // arguments.
        new FinalizePaymentTask(bluetoothManagerIntern, connectedMachine, str, str2).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final String getCurrency() {
        return this.currency;
    }

    @Override
    public final String getMerchant() {
        return this.merchant;
    }

    @Override
    public final String getName() {
        String str = this.name;
        // Falls back to the Bluetooth device name, then to "Unnamed". For example, name "A" gives
        // "A"; a null name with device name "VM1" gives "VM1"; and both null give "Unnamed".
        str = str == null ? getSsid() != null ? getSsid() : "Unnamed" : str;
        return str;
    }

    @Override
    public final List getProducts() {
        return this.products;
    }

    @Override
    public final String getSsid() {
        // Returns null when no device is set; BluetoothDevice.getName can itself return null.
        BluetoothDevice bluetoothDevice = this.device;
        if (bluetoothDevice != null) {
            return bluetoothDevice.getName();
        }
        return null;
    }

    @Override
    public final BCVendingMachineState getState() {
        return this.state;
    }

    @Override
    public final String getToken() {
        return this.token;
    }

    @Override
    public final void requestPayment(Exception exc) {
        // Like didDropProduct, this forwards to the shared product callback when one is set and
        // passes any error along.
        BCVendingMachine.BCVendingMachineProductCallback bCVendingMachineProductCallback = productCallback;
        if (bCVendingMachineProductCallback != null) {
            bCVendingMachineProductCallback.requestPayment(this, exc);
        }
    }

    @Override
    public final void setConnectionCallback(BCVendingMachine.BCVendingMachineConnectionCallback bCVendingMachineConnectionCallback) {
        connectionCallback = bCVendingMachineConnectionCallback;
    }

    @Override
    public final void setProductCallback(BCVendingMachine.BCVendingMachineProductCallback bCVendingMachineProductCallback) {
        productCallback = bCVendingMachineProductCallback;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field is written in this order, and reading them back must use the same order and
        // types.
        parcel.writeInt(this.uniqueId);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.createdAt);
        parcel.writeSerializable(this.expiresAt);
        parcel.writeInt(this.retryCount);
        parcel.writeString(this.location);
        parcel.writeInt(this.errorCode);
        parcel.writeTypedList(this.products);
        parcel.writeParcelable(this.device, i);
        parcel.writeByteArray(this.publicKey);
        parcel.writeByteArray(this.encryptionKey);
        // The state travels as its enum constant name, so a null state throws NullPointerException
        // here.
        parcel.writeString(this.state.name());
        parcel.writeString(this.merchant);
        parcel.writeInt(this.amount);
        parcel.writeString(this.currency);
        parcel.writeString(this.sessionUuid);
        parcel.writeString(this.token);
        parcel.writeString(this.address);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        parcel.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields start at Java defaults: null references and state, zero numbers, and active set to
     * false.
     */
    public BCVendingMachineImpl() {}
}
