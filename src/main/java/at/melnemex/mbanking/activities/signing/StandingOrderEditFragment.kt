/*
 * Shows a standing order edit for confirmation, using a view model that is created lazily for this
 * fragment. onCreate enables the options menu and unwraps the ARG_ACCOUNT argument into account.
 * getContentView passes that account, together with the signable cast to StandingOrder, to a
 * TransferWidget. getStatus reads the order state from the view model's latest results value.
 */
package at.melnemex.mbanking.activities.signing

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.StandingOrderResult
import at.melnemex.mbanking.models.StandingOrderStatus
import at.melnemex.mbanking.uielements.TransferWidget
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.signing.StandingOrderProcessor
import at.melnemex.mbanking.viewmodel.signing.StandingOrderSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.UpdateStandingOrderAction
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Fragment to edit StandingOrder
 */
class StandingOrderEditFragment : Hilt_StandingOrderEditFragment() {
    companion object {
        @JvmField
        val LOGGER: Logger = LoggerFactory.getLogger(StandingOrderEditFragment::class.java)
    }

    /**
     * The first access creates the view model scoped to this fragment, and getViewModel and
     * getStatus share that instance.
     */
    val viewModelLazy: kotlin.Lazy<StandingOrderSigningViewModel> =
        viewModels<UpdateStandingOrderAction>()

    override fun getContentView(): View {
        return TransferWidget(context).also { widget ->
            widget.bindStandingOrder(account, signable as at.melnemex.mbanking.models.StandingOrder)
        }
    }

    override fun getViewModel(): StandingOrderProcessor =
        viewModelLazy.value

    /**
     * This returns null when no result is set yet or when its data is null; otherwise the data is
     * cast to StandingOrderResult and its standingOrderState is returned.
     */
    override fun getStatus(): StandingOrderStatus? =
        (viewModelLazy.value as BaseTransactionViewModel).results.value?.let {
            ((it as at.melnemex.mbanking.viewmodel.common.Result2<*>).data as StandingOrderResult?)?.standingOrderState
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            it.setTitle(getString(R.string.actionbar_title_standingorder_edit))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)

        account = Parcels.unwrap<Account>(arguments?.getParcelable<Parcelable>("ARG_ACCOUNT"))
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home item finishes the hosting activity, but the item is still passed to
                // super, whose result is returned.
                activity?.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
