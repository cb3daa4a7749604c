package at.melnemex.mbanking.activities

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.services.session.SessionManager

/**
 * Badges are recomputed each time the drawer opens, so they follow the session and preferences at
 * that moment; closing the drawer collapses expanded items.
 */
class DrawerBadgeListener(private val activity: MaterialNavigationDrawerActivity) :
    DrawerLayout.DrawerListener {


    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {

        // The EBox badge shows the unread count and is cleared when there is no statistic or the
        // count is zero or less.
        var menuItem = com.google.mlkit.vision.common.internal.d_2.G(activity.slider, DrawerItemIdentifier.EBox.id)
        if (menuItem != null) {
            val sessionInformation = (activity.sessionManager as SessionManager).session.eboxStatistic
            if (sessionInformation != null && sessionInformation.unreadMessages > 0) {
                com.google.mlkit.vision.common.internal.d_2.W(activity.slider, DrawerItemIdentifier.EBox.id,
                    SevenZip.Compression.RangeCoder.a_2(sessionInformation.unreadMessages.toString()))
            } else {
                (menuItem as? com.mikepenz.materialdrawer.model.interfaces.a_2)?.b(null)
            }
        }

        // The AEM entry is handled when logged out or when the ESHOP feature is present.
        if (!(activity.sessionManager as SessionManager).isLoggedIn() || (activity.sessionManager as SessionManager).hasFeature(
                AppFeature.ESHOP)) {
            menuItem = com.google.mlkit.vision.common.internal.d_2.G(activity.slider, DrawerItemIdentifier.AEM.id)
            // Both the flavor check and the preference must hold; the preference defaults to true,
            // so the badge shows until the key is stored as false.
            if (ThemeAndFlavorResolver.showsNewMenuBadges(activity.applicationContext)
                && activity.settings.preferences.getBoolean("menu_aem_badge_count", true)) {
                com.google.mlkit.vision.common.internal.d_2.W(activity.slider,
                    DrawerItemIdentifier.AEM.id,
                    SevenZip.Compression.RangeCoder.a_2(activity.getString(R.string.menu_new_badge)))
            } else (menuItem as? com.mikepenz.materialdrawer.model.interfaces.a_2)?.b(
                null)
        }

        // Unlike the other entries, the EAM badge ignores showsNewMenuBadges and depends only on
        // its preference.
        if (ThemeAndFlavorResolver.isEamFlavor(activity.applicationContext) || (activity.sessionManager as SessionManager).hasFeature(
                AppFeature.EAM)) {
            menuItem = com.google.mlkit.vision.common.internal.d_2.G(activity.slider, DrawerItemIdentifier.EAM.id)
            if (menuItem != null) {
                if (activity.settings.preferences.getBoolean("menu_eam_badge_count",
                        true)) {
                    com.google.mlkit.vision.common.internal.d_2.W(activity.slider,
                        DrawerItemIdentifier.EAM.id,
                        SevenZip.Compression.RangeCoder.a_2(activity.getString(R.string.menu_new_badge)))
                } else (menuItem as? com.mikepenz.materialdrawer.model.interfaces.a_2)?.b(
                    null)
            }
        }

        // The securities order badge follows the same logged-out-or-feature rule as AEM.
        if (!(activity.sessionManager as SessionManager).isLoggedIn() || (activity.sessionManager as SessionManager).hasFeature(
                AppFeature.SECURITIES_ORDER)) {
            menuItem =
                com.google.mlkit.vision.common.internal.d_2.G(activity.slider, DrawerItemIdentifier.SecurityOrder.id)
            if (ThemeAndFlavorResolver.showsNewMenuBadges(activity.applicationContext)
                && activity.settings.preferences.getBoolean("key_wp_menu_badge", true)) {
                com.google.mlkit.vision.common.internal.d_2.W(activity.slider,
                    DrawerItemIdentifier.SecurityOrder.id,
                    SevenZip.Compression.RangeCoder.a_2(activity.getString(R.string.menu_new_badge)))
            } else (menuItem as? com.mikepenz.materialdrawer.model.interfaces.a_2)?.b(
                null)
        }

        // The order book uses its own preference key, so its badge is cleared independently of the
        // order badge.
        if (!(activity.sessionManager as SessionManager).isLoggedIn() || (activity.sessionManager as SessionManager).hasFeature(
                AppFeature.SECURITIES_ORDERBOOK)) {
            menuItem =
                com.google.mlkit.vision.common.internal.d_2.G(activity.slider, DrawerItemIdentifier.SecurityOrderBook.id)
            if (ThemeAndFlavorResolver.showsNewMenuBadges(activity.applicationContext)
                && activity.settings.preferences.getBoolean("key_wp_menu_book_badge",
                    true)) {
                com.google.mlkit.vision.common.internal.d_2.W(activity.slider,
                    DrawerItemIdentifier.SecurityOrderBook.id,
                    SevenZip.Compression.RangeCoder.a_2(activity.getString(R.string.menu_new_badge)))
            } else (menuItem as? com.mikepenz.materialdrawer.model.interfaces.a_2)?.b(
                null)
        }
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    /**
     * The first position in expandedItems is read again on every pass, and the loop runs until it is empty.
     */
    override fun onDrawerClosed(drawerView: View) {
        // Collapses all expanded drawer items, one after the other
        while (activity.slider.expandableExtension.expandedItems.isNotEmpty()) {
            // indexPosition must be a valid index into this list, or the lookup throws.
            val items = activity.slider.itemAdapter.g
            val indexPosition = activity.slider.expandableExtension.expandedItems.first()
            ((items.d as List<*>)[indexPosition] as com.mikepenz.materialdrawer.model.c_2?)?.k(
                false)
            activity.slider.expandableExtension.collapse(
                activity.slider.expandableExtension.expandedItems.first(),
                false)
        }
    }
}
