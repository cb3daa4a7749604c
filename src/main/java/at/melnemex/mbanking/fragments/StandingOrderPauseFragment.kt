/*
 * Runs the standing-order signing flow in pause mode. It gives its base class a
 * PauseStandingOrderAction view model and the PAUSED status, and on creation it loads the account
 * argument and sets the pause title.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.StandingOrderStatus
import at.melnemex.mbanking.viewmodel.signing.PauseStandingOrderAction
import at.melnemex.mbanking.viewmodel.signing.SigningView
import at.melnemex.mbanking.viewmodel.signing.StandingOrderProcessor
import org.parceler.Parcels
import org.slf4j.LoggerFactory

class StandingOrderPauseFragment : Hilt_StandingOrderPauseFragment() {

    companion object {
        private val logger = LoggerFactory.getLogger(StandingOrderPauseFragment::class.java)
    }

    /**
     * viewModels creates this lazily on first access and scopes it to this fragment, but it is
     * exposed only as a SigningView.
     */
    private val pauseViewModel: SigningView by viewModels<PauseStandingOrderAction>()

    override fun getViewModel(): SigningView {
        return pauseViewModel
    }

    override fun getStatus(): StandingOrderStatus {
        return StandingOrderStatus.PAUSED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. The account is read from the ARG_ACCOUNT Parcelable wrapped
        // with Parceler, and if arguments is null, null is passed to unwrap.
        account = Parcels.unwrap<Account>(arguments?.getParcelable<Parcelable>("ARG_ACCOUNT"))
        // activity?. skips setting the title when the fragment is not attached.
        activity?.setTitle(R.string.actionbar_title_standingorder_pause)
    }
}
