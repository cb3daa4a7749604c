/*
 * Holds the depot screen's arguments: a required drawer flag and an optional starting depot
 * number.
 */
package at.melnemex.mbanking.destinations

data class DepotNavArgs(
    val showDrawer: Boolean,
    val startDepotNumber: String?,
) {
    override fun toString(): String =
        "NavArgs(showDrawer=$showDrawer, startDepotNumber=$startDepotNumber)"
}
