/*
 * Dispatches launcher shortcuts. The "destination" extra names a target: a transfer (with a mode),
 * transfer state, e-box, electronic-cash overview or financial overview. Each target intent is
 * built with the current login state and started as the root of a new task. The dispatcher
 * finishes on every path, including unknown or missing destinations, which are only logged.
 */
package at.melnemex.mbanking.activities

import android.content.Intent
import android.os.Bundle
import at.melnemex.mbanking.activities.transfer.TransferActivity
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity
import at.melnemex.mbanking.models.DrawerItemIdentifier
import com.huawei.secure.android.common.ssl.util.createIntent
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class ShortcutDispatcherActivity : Hilt_ShortcutDispatcherActivity() {
    /**
     * Unlike the companion loggers elsewhere, this logger is per instance and uses a plain string
     * name.
     */
    val logger: Logger = LoggerFactory.getLogger("ShortcutDispatcherActivity")

    override fun getScreenName(): String = "ShortcutDispatcherActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAppAlreadyLoggedIn = sessionManager.isLoggedIn
        val bundle = this.intent.getExtras()
        // Both an extras bundle and the "destination" key are required; otherwise only a debug
        // line is logged.
        if (null != bundle && this.intent.hasExtra("destination")) {
            val destination = this.intent.getExtras()!!.get("destination")
            // The value is read as Any?, so only an equal String matches a branch.
            if ("TransferActivity" == destination) {

                val activityBundle = Bundle()
                // The shortcut's lowercase mode is mapped to the form the transfer screen
                // receives: "sepa" becomes "SEPA" and "self" becomes "SELF".
                val transferMode = this.intent.getExtras()!!.get("transfer_mode");
                when {
                    "sepa" == transferMode -> activityBundle.putString("TRANSFER_MODE", "SEPA")
                    "self" == transferMode -> activityBundle.putString("TRANSFER_MODE", "SELF")
                    else -> {
                        logger.debug("transfer_mode {} not resolvable", this.intent.getExtras()!!.get("transfer_mode"))
                        finish()
                    }
                }
                val intent = createIntent(
                    this,
                    isAppAlreadyLoggedIn,
                    TransferActivity::class.java,
                    null,
                    activityBundle
                ).apply {
                    // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK removes the existing task's
                    // activities and starts the target as the new root, so Back leaves the app
                    // from there.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                logger.debug("start TransferActivity")
            } else if ("TransferStateActivity" == destination) {
                val intent = createIntent(
                    this,
                    isAppAlreadyLoggedIn,
                    TransferStateActivity::class.java,
                    null,
                    null
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                logger.debug("start TransferStateActivity")
            } else if ("EBoxActivity" == destination) {
                val intent = createIntent(
                    this,
                    isAppAlreadyLoggedIn,
                    EBoxActivity::class.java,
                    null,
                    null
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                logger.debug("start EBoxActivity")
            } else if ("ElectronicCashOverviewActivity" == destination) {
                val intent = createIntent(
                    this,
                    isAppAlreadyLoggedIn,
                    ElectronicCashOverviewActivity::class.java,
                    null,
                    null
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                logger.debug("start ElectronicCashOverviewActivity")
            } else if ("FinancialOverviewScreenDestination" == destination) {
                val firstNavArgs = Bundle()
                // The financial overview receives the drawer menu item id of FinancialOverview and
                // a fixed direction label as navigation arguments.
                firstNavArgs.putLong("compose_screen_menu_item_identifier", DrawerItemIdentifier.FinancialOverview.id)
                firstNavArgs.putString("compose_direction_bundle", "Financial Overview Screen")
                val intent = createIntent(
                    this,
                    isAppAlreadyLoggedIn,
                    FinancialOverviewActivity::class.java,
                    null,
                    firstNavArgs
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                logger.debug("start FinancialOverviewScreenDestination")
            } else {
                // An unknown destination starts nothing; the activity still reaches finish below.
                logger.debug("destination {} not resolvable", this.intent.getExtras()!!.get("destination"))
            }
        } else {
            logger.debug("no bundle with destination given")
        }
        // Reached on every path, so the dispatcher never remains on screen or in the back stack.
        finish()
    }
}
