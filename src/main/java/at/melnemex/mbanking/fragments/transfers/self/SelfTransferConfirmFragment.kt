/*
 * Confirmation step for a transfer between the user's own accounts. It sets
 * selftransfer_confirm_fragment as its layout in onCreate and names SelfSubmitFragment as its
 * transfer class. When the form refreshes, it looks up the session's authentication method. It
 * calls submitTransfer right away only for the method name checked below and otherwise leaves the
 * screen waiting.
 */
package at.melnemex.mbanking.fragments.transfers.self

import android.os.Bundle
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.R
import at.melnemex.mbanking.fragments.transfers.self.HiltSelfTransferFragmentBase
import at.melnemex.mbanking.models.AuthenticationMethod
import at.melnemex.mbanking.services.session.SessionManager

class SelfTransferConfirmFragment : HiltSelfTransferFragmentBase() {
    override fun onFormRefresh() {
        // The cast throws ClassCastException if bankingSessionService is some other
        // implementation.
        val sessionManager: SessionManager = bankingSessionService as SessionManager

        val authenticationMethod: AuthenticationMethod? = sessionManager.getAuthenticationMethod()
        // A null authentication method compares as unequal, so nothing is submitted.
        if(authenticationMethod?.methodName == "kobil") {
            // kobil authentication submits the transfer directly
            submitTransfer()
        }
    }

    /**
     * Unlike the regular SEPA variant, the return type is bounded to Fragment subclasses.
     */
    override fun getTransferClass(): Class<out Fragment> {
        return SelfSubmitFragment::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutResId = R.layout.selftransfer_confirm_fragment
    }
}
