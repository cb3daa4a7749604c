package at.melnemex.mbanking.models

import java.util.Date

open class AbstractEBoxMessage {
    var uuid: String? = null
    /**
     * JvmName keeps the Java accessors as geteBoxUUID/seteBoxUUID instead of the default
     * getEBoxUUID/setEBoxUUID.
     */
    @get:JvmName("geteBoxUUID")
    @set:JvmName("seteBoxUUID")
    var eBoxUUID: String? = null
    var receivedAt: Date? = null
    var readAt: Date? = null
    var confirmedAt: Date? = null
    private var confirmedBy: String? = null
    private var readUntil: Date? = null
    var confirmUntil: Date? = null
    var originator: String? = null

    var isAttachments = false
    var isReadRequired = false
    var isConfirmRequired = false
    private var saveRequired = false
}
