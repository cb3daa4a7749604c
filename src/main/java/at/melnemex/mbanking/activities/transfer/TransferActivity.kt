/*
 * Hosts the new-transfer screen: it reads the transfer mode and optional prefill data from the
 * launching intent, titles the toolbar and adds a TransferNewFragment to the content container.
 * The fragment is added only when the container is empty, so after recreation the restored
 * fragment is kept. Back and Up both finish the activity when other activities sit below it in the
 * task, and otherwise open the financial overview drawer screen. On a confirm fragment, back falls
 * through to the default handling instead.
 */
package at.melnemex.mbanking.activities.transfer

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import at.rise.barcodescanner.parser.QRTransferData
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.TransferActivityNewBinding
import at.melnemex.mbanking.activities.TransferMode
import at.melnemex.mbanking.fragments.transfers.shared.BaseTransferConfirmFragment
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.TransferData

import dagger.hilt.android.AndroidEntryPoint

import org.apache.commons.lang3.StringUtils
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class TransferActivity : Hilt_TransferActivity() {

    public override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content)
        logger.debug("onBackPressed")
        // With an empty container, or any fragment that is neither case below, the back press is
        // consumed without effect.
        if (null != fragment) {
            if (fragment is HiltComponentOwner) {
                if (fragment is TransferNewFragment) {
                    // Check if activity is standalone
                    if (fragment.activity != null) {
                        // When this activity is the task root, finishing would leave the task
                        // empty, so the financial overview is opened in its place.
                        if (!fragment.activity!!.isTaskRoot) fragment.activity!!.finish() else
                            DrawerRouter.openScreen(
                                fragment.requireActivity(),
                                "Financial Overview Screen",
                                DrawerItemIdentifier.FinancialOverview,
                                true
                            )
                    }
                }
            }
            // Confirm screens get the default behaviour, which pops the fragment back stack or
            // finishes the activity.
            if (fragment is BaseTransferConfirmFragment) {
                super.onBackPressed()
            }
        }
    }

    override fun getScreenName(): String
        = "TransferActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: TransferActivityNewBinding =
            DataBindingUtil.setContentView(this, R.layout.transfer_activity_new)
        // The toolbar becomes the support action bar here, which is why the later actionBar!!
        // calls are expected to succeed.
        setSupportActionBar(binding.appToolbar.toolbar)

        val actionBar = supportActionBar // get a reference to the action bar
        actionBar?.setDisplayHomeAsUpEnabled(true) // set up the back button

        // Looked up before the transaction below, so it is non-null only when the fragment was
        // restored from saved state.
        val f = supportFragmentManager.findFragmentById(R.id.content)
        val mode = intent.getStringExtra("TRANSFER_MODE")
        // Matches the TRANSFER_MODE extra against enum names case-sensitively; a missing or
        // unknown value gives null and the generic transfer title.
        val transferMode = TransferMode.values().firstOrNull { StringUtils.equals(mode, it.name) }

        when (transferMode) {
            TransferMode.SELF -> actionBar!!.setTitle(R.string.actionbar_title_selftransfer)
            TransferMode.STANDINGORDER_EDIT -> actionBar!!.setTitle(R.string.actionbar_title_standingorder_edit)
            else -> actionBar!!.setTitle(R.string.actionbar_title_transfer)
        }

        if (f == null) {
            val transferData =
                if (intent.hasExtra("TRANSFER_DATA"))
                    // Each prefill extra is optional and is passed on as null when its key is
                    // absent.
                    Parcels.unwrap<TransferData>(intent.getParcelableExtra<Parcelable>("TRANSFER_DATA"))
                else null
            val qrTransferData =
                if (intent.hasExtra("QR_TRANSFER_DATA"))
                    Parcels.unwrap<QRTransferData>(intent.getParcelableExtra<Parcelable>("QR_TRANSFER_DATA"))
                else null

            var standingOrder: StandingOrder? = null

            // A standing-order extra overrides the title set above, even when TRANSFER_MODE is not
            // STANDINGORDER_EDIT.
            if (intent.hasExtra("STANDING_ORDER_DATA")) {
                actionBar!!.setTitle(R.string.actionbar_title_standingorder_edit)
                standingOrder =
                    Parcels.unwrap<StandingOrder>(intent.getParcelableExtra<Parcelable>("STANDING_ORDER_DATA"))
            }

            // An unknown or missing mode reaches the fragment as an empty string rather than null.
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.content,
                    TransferNewFragment.newInstance(
                        transferMode?.name ?: StringUtils.EMPTY,
                        transferData,
                        qrTransferData,
                        standingOrder
                    )
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Check if activity is standalone
                if (!isTaskRoot) finish() else
                    DrawerRouter.openScreen(
                        this,
                        "Financial Overview Screen",
                        DrawerItemIdentifier.FinancialOverview,
                        true
                    )
                // Returning true marks Up as handled so the default handling does not also run.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Java code can reach the logger directly.
         */
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(TransferActivity::class.java)
    }
}
