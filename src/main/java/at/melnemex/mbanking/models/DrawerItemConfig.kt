/*
 * Wraps one drawer identifier; two configs are equal exactly when their identifiers are.
 */
package at.melnemex.mbanking.models

data class DrawerItemConfig(val id: DrawerItemIdentifier)
