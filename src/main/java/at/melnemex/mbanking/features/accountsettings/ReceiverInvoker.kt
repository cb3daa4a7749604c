/*
 * Passes each account settings UI action to the receiver's handleAction, casting the receiver to
 * AccountSettingsViewModel on every call.
 */
package at.melnemex.mbanking.features.accountsettings


class ReceiverInvoker constructor(
    arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : (AccountSettingsUiAction) -> Unit {
    override fun invoke(p1: AccountSettingsUiAction) {
        (receiver as AccountSettingsViewModel).handleAction(p1)
    }
}
