/*
 * Confirmation step for a regular SEPA transfer, whose layout is set in onCreate and whose
 * getTransferClass names SepaSubmitFragment. onFormRefresh calls submitTransfer at once only when
 * the session's authentication method has the name checked below; for any other method it does
 * nothing.
 */
package at.melnemex.mbanking.fragments.transfers.regular

import android.os.Bundle
import at.melnemex.mbanking.R
import at.melnemex.mbanking.services.session.SessionManager

class SepaConfirmFragment : SharedTransferHiltBase() {
    override fun onFormRefresh() {
        // Throws ClassCastException if the injected service is not a SessionManager.
        val sessionManager = bankingSessionService as SessionManager

        val authenticationMethod = sessionManager.getAuthenticationMethod()
        // A null method makes the comparison false, so no direct submission happens.
        if(authenticationMethod?.methodName == "kobil") {
            // kobil authentication submits the transfer directly
            submitTransfer()
        }
    }

    override fun getTransferClass(): Class<*> {
        return SepaSubmitFragment::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, which runs before onCreateView.
        layoutResId = R.layout.sepa_confirm_fragment
    }
}
