package at.melnemex.mbanking.models

/**
 * Holds the status for a device pairing setting
 */
class DevicePairingSetting(
        val currentStatus: Boolean = false
)
