/*
 * Lets the user delete a standing order by handing its base fragment the signing view model and
 * the DELETED status. On creation it loads the account from the fragment arguments and sets the
 * activity title.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.StandingOrderStatus
import at.melnemex.mbanking.viewmodel.signing.DeleteStandingOrderAction
import at.melnemex.mbanking.viewmodel.signing.SigningView
import at.melnemex.mbanking.viewmodel.signing.StandingOrderSigningViewModel
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StandingOrderDeleteFragment : Hilt_StandingOrderDeleteFragment() {
    /**
     * viewModels scopes the view model to this fragment and creates it on first access.
     */
    private val viewModel : StandingOrderSigningViewModel by viewModels<DeleteStandingOrderAction>()

    override fun getViewModel(): SigningView {
        return viewModel
    }


    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(StandingOrderDeleteFragment::class.java)
    }

    override fun getStatus(): StandingOrderStatus {
        return StandingOrderStatus.DELETED
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Whoever builds the arguments must store a Parcels-wrapped Account under "ARG_ACCOUNT".
        account = Parcels.unwrap<Account>(arguments?.getParcelable("ARG_ACCOUNT"))
        // activity is nullable here, so the title is set only while the fragment is attached.
        activity?.setTitle(R.string.actionbar_title_standingorder_delete)
    }

}
