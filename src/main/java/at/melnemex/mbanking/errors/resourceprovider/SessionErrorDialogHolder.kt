/*
 * Keeps a context and session service next to an alert dialog configuration that is built once at
 * construction and uses the localized OK text.
 */
package at.melnemex.mbanking.errors.resourceprovider

import android.content.Context
import at.melnemex.mbanking.R
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.ui.component.dialog.AlertDialogProperties

class SessionErrorDialogHolder(val context: Context, val bankingSessionService: SessionEntryPoint) {
    val okDialogState: AlertDialogProperties

    init {
        val okBtnText = context.getString(R.string.alert_button_ok)
        // The positive action does nothing and has an empty label, so OK sits on the negative
        // button.
        okDialogState = AlertDialogProperties(
            onPositive = {},
            content = null, textPositive = "",
            textNegative = okBtnText
        )
    }
}
