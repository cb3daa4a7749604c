/*
 * Base class for message data: nullable identifiers, timestamps and originator, plus boolean flags
 * that default to false. eBoxUUID, isAttachments and isConfirmRequired have private setters, so
 * callers change them only through the explicit set functions.
 */
package at.melnemex.mbanking.models

import java.util.Date

open class AbstractEBoxMessage {
    var uuid: String? = null
    /**
     * JvmName keeps the Java getter as geteBoxUUID instead of the default getEBoxUUID.
     */
    @get:JvmName("geteBoxUUID")
    var eBoxUUID: String? = null
        private set
    var receivedAt: Date? = null
    var readAt: Date? = null
    var confirmedAt: Date? = null
    private var confirmedBy: String? = null
    private var readUntil: Date? = null
    var confirmUntil: Date? = null
    var originator: String? = null

    var isAttachments = false
        private set
    var isReadRequired = false
    var isConfirmRequired = false
        private set
    private var saveRequired = false

    /**
     * These bean-style setters are the only public way to write the three properties with private
     * setters.
     */
    fun seteBoxUUID(eBoxUUID: String?) { this.eBoxUUID = eBoxUUID }
    fun setAttachments(attachments: Boolean) { isAttachments = attachments }
    fun setConfirmRequired(confirmRequired: Boolean) { isConfirmRequired = confirmRequired }
}
