package at.melnemex.mbanking.destinations

/**
 * The depot number is nullable, so a start without one is allowed.
 */
data class StartDepotNumberArgs(
    val startDepotNumber: String?,
) {
    // Printed under the shared navigation args name.
    override fun toString(): String = "NavArgs(startDepotNumber=$startDepotNumber)"
}
