/*
 * Maps drawer items to activity classes and launches them with the extras that
 * ComposeScreensContainerActivity reads. resolveActivityClass picks the class, and openScreen
 * builds the intent around it and starts it from the given activity.
 */
package at.melnemex.mbanking.features.main

import android.app.Activity
import android.content.Intent
import at.melnemex.mbanking.features.activities.AEMActivity
import at.melnemex.mbanking.features.activities.EAMActivity
import at.melnemex.mbanking.features.activities.FaqImprintScreenActivity
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity
import at.melnemex.mbanking.features.activities.OrderActivity
import at.melnemex.mbanking.features.activities.OrderBookActivity
import at.melnemex.mbanking.models.DrawerItemIdentifier

/**
 * Resolves target activity class and starts the appropriate Activity for a drawer item
 */
object DrawerRouter {

    @JvmStatic
    fun resolveActivityClass(identifier: DrawerItemIdentifier?): Class<*> {
        // A null identifier and any id matched by no branch both fall back to the compose
        // container activity.
        return when (identifier?.id) {
            null -> ComposeScreensContainerActivity::class.java
            DrawerItemIdentifier.AEM.id -> AEMActivity::class.java
            DrawerItemIdentifier.EAM.id -> EAMActivity::class.java
            DrawerItemIdentifier.SecurityOrder.id -> OrderActivity::class.java
            DrawerItemIdentifier.SecurityOrderBook.id -> OrderBookActivity::class.java
            DrawerItemIdentifier.FinancialOverview.id -> FinancialOverviewActivity::class.java
            DrawerItemIdentifier.FaqImprint.id -> FaqImprintScreenActivity::class.java
            else -> ComposeScreensContainerActivity::class.java
        }
    }

    @JvmStatic
    fun openScreen(
        activity: Activity,
        composeDirectionSubRoute: String,
        identifier: DrawerItemIdentifier?,
        clearTop: Boolean
    ) {
        val intentActivityClazz = resolveActivityClass(identifier)
        val intent = Intent(activity, intentActivityClazz).apply {
            putExtra("compose_direction_bundle", composeDirectionSubRoute)
            // The menu identifier extra is added only for a non-null identifier; without it the
            // receiving activity reads the default 0L.
            identifier?.let { putExtra("compose_screen_menu_item_identifier", it.id) }
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one,
            // and with clearTop the activities above it in the task are also removed.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            if (clearTop) {
                flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        activity.startActivity(intent)
    }
}
