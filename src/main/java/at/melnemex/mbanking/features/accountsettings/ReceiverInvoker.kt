package at.melnemex.mbanking.features.accountsettings

import kotlin.jvm.internal.FunctionReference

/**
 * receiver must be an AccountSettingsViewModel; any other receiver throws ClassCastException on
 * invoke.
 */
class ReceiverInvoker constructor(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (AccountSettingsUiAction) -> Unit {
    override fun invoke(p1: AccountSettingsUiAction) {
        (receiver as AccountSettingsViewModel).handleAction(p1)
    }
}
