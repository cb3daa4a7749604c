/*
 * The public contract for scanning for vending machines over Bluetooth and for checking
 * permissions and hardware support. Results go to a BCBluetoothManagerCallback. Environment picks
 * the log level and the REST root URL from string resources. create builds the concrete
 * BluetoothController that the Koin module registers.
 */
package at.privatra.sdk.bluetooth

import android.content.Context
import android.os.Handler
import android.util.Log
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository

interface BCBluetoothManager {

    fun setCallback(callback: BCBluetoothManagerCallback)
    fun userGrantedBluetoothPermission(): Boolean
    fun hardwareSupportsBluetooth(): Boolean
    fun getBluetoothPermissions(): Array<String>
    fun startScanForVendingMachines()
    fun stopScanForVendingMachines()

    fun init(context: Context, environment: Environment, customEndpoint: String? = null, providerRepository: ProviderRepository)

    enum class Environment {
        PRODUCTION, SANDBOX, STAGING;
        
        fun getLogLevel(): Int {
            return when (this) {
                // The highest android.util.Log priority is ASSERT at 7, so 9 sits above every Log
                // priority.
                PRODUCTION -> 9 // nothing
                STAGING, SANDBOX -> Log.DEBUG // nearly everything
            }
        }
        
        // Each environment reads its own string resource, so the URL comes from the app's
        // resources and not from code.
        fun getRestRootUrl(context: Context): String {
            return when (this) {
                PRODUCTION -> context.getString(R.string.privatra_sdk_bluetooth_rest_root_url_production)
                STAGING -> context.getString(R.string.privatra_sdk_bluetooth_rest_root_url_staging)
                SANDBOX -> context.getString(R.string.privatra_sdk_bluetooth_rest_root_url_sandbox)
            }
        }
    }

    interface BCBluetoothManagerCallback {
        fun onBluetoothPermissionMissing(missingPermissions: Array<String>)
        fun didFindVendingMachine(vendingMachine: BCVendingMachine)
        fun didFinishScanForVendingMachines(vendingMachines: List<BCVendingMachine>, error: Exception?)
    }

    companion object {

        /**
         * Handler() with no Looper binds to the calling thread's Looper. It throws if that thread
         * has none, so create must run on a Looper thread such as the main thread. The method
         * returns BluetoothController rather than the interface.
         */
        fun create(): BluetoothController {
            return BluetoothController().apply {
                mainHandler = Handler()
                timeoutHandler = Handler()
                foundDevices = ArrayList<BCVendingMachine>()
            }
        }
    }
}
