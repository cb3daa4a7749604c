/*
 * Serializable, nullable device record; all fields but isDefaultDevice are plain Java fields, and
 * toString shows only id and name.
 */
package at.melnemex.mbanking.models

import java.io.Serializable
import java.util.Date

class AuthorizationDevice:Serializable {
    @JvmField
    var id: String? = null
    @JvmField
    var name: String? = null

    @JvmField
    var lastChangedAt: Date? = null
    var isDefaultDevice: Boolean = false
    @JvmField
    var state: AuthorizationDeviceState? = null

    override fun toString(): String {
        return "AuthorizationDevice[ id = ${id}, name = ${name} ]"
    }

    companion object
}
