package at.melnemex.mbanking.destinations

/**
 * The star projection leaves the element type unchecked; toString prints the list contents.
 */
data class DeviceListNavArgs(val listDevices: ArrayList<*>) {
    override fun toString(): String = "NavArgs(listDevices=$listDevices)"
}
