/*
 * Refreshes the navigation drawer's badges each time it opens and collapses its expanded items
 * when it closes. On open, the EBox badge shows the session's unread message count. The AEM, EAM,
 * security order and order book items each get a "new" badge when their feature or flavor checks
 * pass and their preference flag is set, which defaults to true. Otherwise their badge is cleared.
 * Slide and state changes are ignored.
 */
package at.melnemex.mbanking.activities

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.interfaces.Badgeable
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.util.getDrawerItem
import com.mikepenz.materialdrawer.util.updateBadge

import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.services.session.SessionManager

class DrawerBadgeListener(private val activity: MaterialNavigationDrawerActivity) :
    DrawerLayout.DrawerListener {


    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {

        // menuItem is reused by every section below, and each section reassigns it before use.
        var menuItem = activity.slider.getDrawerItem(DrawerItemIdentifier.EBox.id)
        if (menuItem != null) {
            val sessionInformation = (activity.sessionManager as SessionManager).session.eboxStatistic
            // Example: 3 unread messages show the badge "3", while 0 or a missing statistic clears
            // the badge.
            if (sessionInformation != null && sessionInformation.unreadMessages > 0) {
                activity.slider.updateBadge(DrawerItemIdentifier.EBox.id,
                    StringHolder(sessionInformation.unreadMessages.toString()))
            } else {
                (menuItem as? Badgeable)?.badge = null
            }
        }

        // The AEM, security order and order book sections run when logged out, or when logged in
        // with the matching feature.
        if (!(activity.sessionManager as SessionManager).isLoggedIn() || (activity.sessionManager as SessionManager).hasFeature(
                AppFeature.ESHOP)) {
            menuItem = activity.slider.getDrawerItem(DrawerItemIdentifier.AEM.id)
            // Unlike the EAM section, menuItem is not null-checked here. If the item is missing,
            // as? skips the clear, but updateBadge is still called.
            if (ThemeAndFlavorResolver.showsNewMenuBadges(activity.applicationContext)
                && activity.settings.preferences.getBoolean("menu_aem_badge_count", true)) {
                activity.slider.updateBadge(DrawerItemIdentifier.AEM.id,
                    StringHolder(activity.getString(R.string.menu_new_badge)))
            } else (menuItem as? Badgeable)?.badge =
                null
        }

        // EAM is gated by flavor or feature, not by login state. Its badge depends only on its
        // preference, not on showsNewMenuBadges.
        if (ThemeAndFlavorResolver.isEamFlavor(activity.applicationContext) || (activity.sessionManager as SessionManager).hasFeature(
                AppFeature.EAM)) {
            menuItem = activity.slider.getDrawerItem(DrawerItemIdentifier.EAM.id)
            if (menuItem != null) {
                if (activity.settings.preferences.getBoolean("menu_eam_badge_count",
                        true)) {
                    activity.slider.updateBadge(DrawerItemIdentifier.EAM.id,
                        StringHolder(activity.getString(R.string.menu_new_badge)))
                } else (menuItem as? Badgeable)?.badge =
                    null
            }
        }

        // Same pattern as AEM, with its own feature and preference key.
        if (!(activity.sessionManager as SessionManager).isLoggedIn() || (activity.sessionManager as SessionManager).hasFeature(
                AppFeature.SECURITIES_ORDER)) {
            menuItem =
                activity.slider.getDrawerItem(DrawerItemIdentifier.SecurityOrder.id)
            if (ThemeAndFlavorResolver.showsNewMenuBadges(activity.applicationContext)
                && activity.settings.preferences.getBoolean("key_wp_menu_badge", true)) {
                activity.slider.updateBadge(DrawerItemIdentifier.SecurityOrder.id,
                    StringHolder(activity.getString(R.string.menu_new_badge)))
            } else (menuItem as? Badgeable)?.badge =
                null
        }

        if (!(activity.sessionManager as SessionManager).isLoggedIn() || (activity.sessionManager as SessionManager).hasFeature(
                AppFeature.SECURITIES_ORDERBOOK)) {
            menuItem =
                activity.slider.getDrawerItem(DrawerItemIdentifier.SecurityOrderBook.id)
            if (ThemeAndFlavorResolver.showsNewMenuBadges(activity.applicationContext)
                && activity.settings.preferences.getBoolean("key_wp_menu_book_badge",
                    true)) {
                activity.slider.updateBadge(DrawerItemIdentifier.SecurityOrderBook.id,
                    StringHolder(activity.getString(R.string.menu_new_badge)))
            } else (menuItem as? Badgeable)?.badge =
                null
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
            // The item list and the first expanded position are read fresh on each pass, because
            // collapse changes expandedItems.
            val items = activity.slider.itemAdapter.itemList
            val indexPosition = activity.slider.expandableExtension.expandedItems.first()
            ((items.items as List<*>)[indexPosition] as IDrawerItem<*>?)?.isExpanded =
                false
            activity.slider.expandableExtension.collapse(
                activity.slider.expandableExtension.expandedItems.first(),
                false)
        }
    }
}
