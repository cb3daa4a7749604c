package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.models.AuthorizationDevice

/**
 * The devices to choose from; toString prints the list contents.
 */
data class DeviceListNavArgs(val listDevices: ArrayList<AuthorizationDevice>) {
    override fun toString(): String = "NavArgs(listDevices=$listDevices)"
}
