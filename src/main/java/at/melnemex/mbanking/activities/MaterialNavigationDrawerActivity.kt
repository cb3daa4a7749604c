/*
 * Builds and runs the side navigation drawer for any activity that extends this base. setupDrawer
 * needs a content view that holds the slider, root and app_toolbar views. It creates a candidate
 * item for every destination, then walks the build-config list of DrawerItemConfig entries in
 * order and adds each item only when login state, granted features or country allow it. Clicks go
 * to onDrawerItemSelected, which maps the item identifier to an activity launch or a routed screen
 * and then closes the drawer. selectedId holds this activity's own entry, so tapping that entry
 * again is ignored and the highlight returns to it; sub-portal switch subscriptions live in
 * disposables until onDestroy.
 */
package at.melnemex.mbanking.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.pfm.PFMOverviewActivity
import at.melnemex.mbanking.activities.signing.SigningActivity
import at.melnemex.mbanking.activities.transfer.TransferActivity
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.destinations.OrderBookOverviewScreenDestination
import at.melnemex.mbanking.destinations.SecuritiesSelectionFormScreenDestination
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.helpers.SelectableDrawerItem
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.helpers.WrappedTextDrawerItem
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.Country
import at.melnemex.mbanking.models.DrawerItemConfig
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.models.SubPortal
import at.melnemex.mbanking.services.session.SessionManager
import com.huawei.secure.android.common.ssl.util.createIntent
import com.huawei.secure.android.common.ssl.util.openScreen
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SectionDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.mikepenz.materialdrawer.model.interfaces.nameText
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Subclasses pass the identifier of their own drawer entry to setupDrawer; that value becomes
 * selectedId and drives both highlighting and the early return in onDrawerItemSelected.
 */
abstract class MaterialNavigationDrawerActivity : MelneMexBaseActivity() {

    /**
     * lateinit, so reading slider, actionBarDrawerToggle or root before setupDrawer has assigned
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var slider: MaterialDrawerSliderView
    /**
     * Created in setupDrawer and also used by onConfigurationChanged, so a configuration change
     * reaching that method before setupDrawer has run would hit an unassigned property.
     */
    lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    lateinit var root: DrawerLayout
    /**
     * Identifier of the entry this activity represents. NO_SELECTION_ID means the activity has no
     * entry of its own.
     */
    var selectedId = NO_SELECTION_ID
    /**
     * Assigned only when the user is logged in with more than one sub-portal; otherwise it stays
     * null.
     */
    var portalItem: SelectableDrawerItem? = null
    /**
     * Collects the sub-portal change subscriptions started in onDrawerItemSelected; disposed in
     * onDestroy.
     */
    val disposables = CompositeDisposable()

    /**
     * Must run after the content view is set. If the session manager is absent, the activity
     * finishes before any lateinit field is set. Otherwise it fills the slider and wires the
     * toggle and click listeners, and then applies selectedId.
     */
    fun setupDrawer(savedInstanceState: Bundle?, selectedId: Long) {
        // The cast keeps a null session manager possible, and that null case is the one that ends
        // the activity.
        val sessionManager = sessionManager as SessionManager?
        if (sessionManager == null) {
            finish()
            return
        } else {
            slider = findViewById(R.id.slider)
            root = findViewById<View>(R.id.root) as DrawerLayout
            // Single selection keeps at most one entry highlighted, matching the single selectedId
            // this class tracks.
            slider.multiSelect = false
            // The header is inflated without a parent and stays pinned at the top of the slider.
            slider.stickyHeaderView = layoutInflater.inflate(R.layout.drawer_sticky_header, null)

            // Each item's identifier is the id of a DrawerItemIdentifier. onDrawerItemSelected
            // matches clicks against these same ids, so changing one here also changes which
            // branch a click reaches.
            val financialOverviewItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.FinancialOverview.id
                iconRes = R.drawable.icon_finance
                nameRes = R.string.navigation_ebanking_finances
                isIconTinted = true
            }
            val transferItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.Transfer.id
                iconRes = R.drawable.icon_transfer
                nameRes= R.string.navigation_ebanking_sepatransfer
                isIconTinted = true
            }
            val selfTransferItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.SelfTransfer.id
                iconRes = R.drawable.icon_selftransfer
                nameRes =  R.string.navigation_ebanking_booktransfer
                isIconTinted = true
            }

            val transferStateItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.TransferState.id
                iconRes = R.drawable.icon_transfer_state
                nameRes =  R.string.navigation_ebanking_transferhistory
                isIconTinted = true
            }

            val eServiceItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.EService.id
                iconRes = R.drawable.icon_card_control
                nameRes =  R.string.navigation_ebanking_electroniccash
                isIconTinted = true
            }
            val eBoxItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.EBox.id
                iconRes = R.drawable.icon_ebox
                nameRes =  R.string.navigation_ebanking_ebox
                isIconTinted = true
                // E-Box, security order, order book, EAM and e-shop items get a badge style; only
                // the badge colours are set here, not any badge text.
                badgeStyle = BadgeStyle().apply {
                    textColor = ColorHolder.fromColorRes(R.color.badge_text)
                    color = ColorHolder.fromColorRes(R.color.badge_background)
                }
            }

            val pushNotificationsItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.PushNotifications.id
                iconRes = R.drawable.icon_notification
                nameRes =  R.string.navigation_service_pushnotifications
                isIconTinted = true
            }

            val newsItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.News.id
                iconRes = R.drawable.icon_news
                nameRes =  R.string.navigation_service_news
                isIconTinted = true
            }

            val currencyConverterItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.CurrencyConverter.id
                iconRes = R.drawable.icon_currency_converter
                nameRes =  R.string.navigation_service_caluclator
                isIconTinted = true
            }

            val contactFeedbackItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.ContactFeedback.id
                iconRes = R.drawable.icon_adviser
                nameRes =  R.string.navigation_service_contact_feedback
                isIconTinted = true
            }

            val securityslCheckItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                badgeStyle = BadgeStyle().apply {
                    textColor = ColorHolder.fromColorRes(R.color.badge_text)
                    color = ColorHolder.fromColorRes(R.color.badge_background)
                }
                identifier = DrawerItemIdentifier.EAM.id
                iconRes = R.drawable.obk_icon_eam_hu_darkgrey
                nameRes =  R.string.navigation_eam
                isIconTinted = true
            }

            val settingsItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.Settings.id
                iconRes = R.drawable.icon_settings
                nameRes =  R.string.navigation_ebanking_settings
                isIconTinted = true
            }

            val faqImprintItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.FaqImprint.id
                iconRes = R.drawable.icon_help_feedback
                nameRes =  R.string.navigation_service_faq_imprint
                isIconTinted = true
            }

            // Not selectable, so tapping Login starts LoginActivity without moving the highlight
            // onto this entry.
            val loginItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.Login.id
                iconRes = R.drawable.icon_login
                nameRes =  R.string.navigation_ebanking_login
                isIconTinted = true
                isSelectable = false
            }

            val logoutItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.Logout.id
                iconRes = R.drawable.icon_logout
                nameRes =  R.string.navigation_ebanking_logout
                isIconTinted = true
            }
            // Unlike the other entries, this icon is not tinted.
            val privatraItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.Privatra.id
                iconRes = R.drawable.icon_privatra
                nameRes =  R.string.navigation_ebanking_privatra
            }

            val standingOrderItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.StandingOrder.id
                iconRes = R.drawable.icon_standing_order
                nameRes =  R.string.navigation_ebanking_standingorder
                isIconTinted = true
            }

            val securityOrder: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.SecurityOrder.id
                iconRes = R.drawable.order_security_menu_icon
                nameRes =  R.string.navigation_security_order
                isIconTinted = true
                badgeStyle = BadgeStyle().apply {
                    textColor = ColorHolder.fromColorRes(R.color.badge_text)
                    color = ColorHolder.fromColorRes(R.color.badge_background)
                }
            }

            val securityOrderBook: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.SecurityOrderBook.id
                iconRes = R.drawable.order_book_menu_icon
                nameRes =  R.string.navigation_orderbook
                isIconTinted = true
                badgeStyle = BadgeStyle().apply {
                    textColor = ColorHolder.fromColorRes(R.color.badge_text)
                    color = ColorHolder.fromColorRes(R.color.badge_background)
                }
            }

            // Section headers are MelneMexDrawerItem instances with a separator image; no
            // identifier is assigned to them here.
            val messageSection: MelneMexDrawerItem = MelneMexDrawerItem().apply {
                nameRes = R.string.navigation_messages
                itemHolder = ImageHolder(R.drawable.material_navigation_separator)
            }

            // Shown to logged-out users too. The click handler then decides between the signing
            // flow and the PFM overview.
            val pfmRegistrationItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                identifier = DrawerItemIdentifier.PFM.id
                iconRes = R.drawable.icon_pfm
                nameRes =  R.string.navigation_ebanking_pfm
                isIconTinted = true
                isSelectable = true
            }

            val contactSection: MelneMexDrawerItem = MelneMexDrawerItem().apply {
                nameRes = R.string.navigation_contact
                itemHolder = ImageHolder(R.drawable.material_navigation_separator)
            }

            val securitiesSection: MelneMexDrawerItem = MelneMexDrawerItem().apply {
                nameRes = R.string.navigation_securities
                itemHolder = ImageHolder(R.drawable.material_navigation_separator)
            }

            val serviceSection: MelneMexDrawerItem = MelneMexDrawerItem().apply {
                nameRes = R.string.navigation_service
                itemHolder = ImageHolder(R.drawable.material_navigation_separator)
            }

            val bankingSection: MelneMexDrawerItem = MelneMexDrawerItem().apply {
                nameRes = R.string.navigation_ebanking
                itemHolder = ImageHolder(R.drawable.material_navigation_separator)
            }

            // Blank section item used as end-of-list padding.
            val coloredSpaceItem: IDrawerItem<*> = SectionDrawerItem().apply {
                divider = true
                nameText = ""
                divider = false
            }

            // Items are appended in display order, so the order of additions below is the order
            // the user sees.
            val drawerItemList = ArrayList<IDrawerItem<*>>()

            // The build config supplies an ordered list of DrawerItemConfig. Each entry's id
            // selects one candidate item below, so the flavour decides both which entries can
            // appear and in what order.
            val navigationItems = ThemeAndFlavorResolver.readBuildConfigField(this@MaterialNavigationDrawerActivity, "NAVIGATION_ITEMS") as List<DrawerItemConfig>
            // The e-shop entry is keyed by the AEM identifier, and clicks on it route to the AEM
            // overview screen.
            val eshopItem: IDrawerItem<*> = PrimaryDrawerItem().apply {
                badgeStyle = BadgeStyle().apply {
                    textColor = ColorHolder.fromColorRes(R.color.badge_text)
                    color = ColorHolder.fromColorRes(R.color.badge_background)
                }
                identifier = DrawerItemIdentifier.AEM.id
                iconRes = R.drawable.icon_eshop
                nameRes =  R.string.navigation_ebanking_eshop
                isIconTinted = true
            }

            // The portal switcher appears only for a logged-in user with at least two sub-portals.
            // For example, with three sub-portals the header item shows the current owner name,
            // gets level 3 and holds two child entries.
            if (sessionManager.isLoggedIn && sessionManager.subPortals.size > 1) {
                val subPortals: List<SubPortal> = sessionManager.subPortals as List<SubPortal>
                portalItem = SelectableDrawerItem().apply {
                    nameText = sessionManager.subPortal.ownerName
                    iconRes = R.drawable.icon_switch_portal
                    // The header uses the current sub-portal's portalAccountHeaderId as its
                    // identifier, and it is not selectable, so tapping it does not take the
                    // highlight.
                    identifier = sessionManager.subPortal.portalAccountHeaderId
                    isSelectable = false
                    itemHolder = ImageHolder(R.drawable.sub_portal_background)
                    level = subPortals.size
                }

                // Every sub-portal except the current one, compared by portalAccountHeaderId,
                // becomes a WrappedTextDrawerItem child whose identifier is that header id.
                // onDrawerItemSelected later looks the portal up by this id.
                subPortals.forEach { subPortal: SubPortal ->
                    if (subPortal.portalAccountHeaderId != sessionManager.subPortal.portalAccountHeaderId) {
                        portalItem!!.subItems.add(WrappedTextDrawerItem().apply {
                            this.identifier = subPortal.portalAccountHeaderId
                            this.iconRes = R.drawable.icon_sub_portal
                            this.name = StringHolder(subPortal.ownerName)
                            this.itemHolder = ImageHolder(R.drawable.sub_portal_background)
                        })
                    }
                }
                // Added before the configured items, so the switcher is always the first entry.
                drawerItemList.add(portalItem as SelectableDrawerItem)
            }

            // A config id that matches none of these branches adds nothing.
            navigationItems.forEach {
                when (it.id) {
                    // Login and Logout depend on the same isLoggedIn flag, so at most one of them
                    // is shown.
                    DrawerItemIdentifier.Login -> {
                        if (!sessionManager.isLoggedIn) {
                            drawerItemList.add(loginItem)
                        }
                    }
                    DrawerItemIdentifier.Logout -> {
                        if (sessionManager.isLoggedIn) {
                            drawerItemList.add(logoutItem)
                        }
                    }
                    DrawerItemIdentifier.BankingSection -> {
                        drawerItemList.add(bankingSection)
                    }
                    DrawerItemIdentifier.FinancialOverview -> {
                        drawerItemList.add(financialOverviewItem)
                    }
                    DrawerItemIdentifier.Transfer -> {
                        drawerItemList.add(transferItem)
                    }
                    DrawerItemIdentifier.SelfTransfer -> {
                        drawerItemList.add(selfTransferItem)
                    }
                    DrawerItemIdentifier.StandingOrder -> {
                        drawerItemList.add(standingOrderItem)
                    }
                    DrawerItemIdentifier.TransferState -> {
                        drawerItemList.add(transferStateItem)
                    }
                    // Shown when logged out, or when logged in with the SECURITIES_ORDER feature.
                    // A logged-in user without that feature does not see it.
                    DrawerItemIdentifier.SecurityOrder -> {
                        if (sessionManager.isLoggedIn && !sessionManager.hasFeature(AppFeature.SECURITIES_ORDER)) {
                        } else drawerItemList.add(securityOrder)
                    }
                    // Same rule as the security order entry, but using the SECURITIES_ORDERBOOK
                    // feature.
                    DrawerItemIdentifier.SecurityOrderBook -> {
                        if (sessionManager.isLoggedIn && !sessionManager.hasFeature(AppFeature.SECURITIES_ORDERBOOK)) {
                        } else drawerItemList.add(securityOrderBook)
                    }
                    DrawerItemIdentifier.SecurityOrderSection -> {
                        // when logged in, show the section only if one of the securities features is available
                        if (sessionManager.isLoggedIn) {
                            if ((sessionManager.hasFeature(AppFeature.SECURITIES_ORDERBOOK) ||
                                        sessionManager.hasFeature(AppFeature.SECURITIES_ORDER)) ) {
                                drawerItemList.add(securitiesSection)
                            }
                        } else drawerItemList.add(securitiesSection)
                    }
                    DrawerItemIdentifier.ServiceSection -> {
                        drawerItemList.add(serviceSection)
                    }
                    // Hidden only for a logged-in user who lacks the ELECTRONIC_CASH_CARD_OVERVIEW
                    // feature.
                    DrawerItemIdentifier.EService -> {
                        if (sessionManager.isLoggedIn && !sessionManager.hasFeature(AppFeature.ELECTRONIC_CASH_CARD_OVERVIEW)) {
                        } else drawerItemList.add(eServiceItem)
                    }
                    // Always shown when logged out. When logged in, shown only if the session's
                    // login has a portal.
                    DrawerItemIdentifier.EBox -> {
                        if (!sessionManager.isLoggedIn) {
                            drawerItemList.add(eBoxItem)
                        } else if (sessionManager.session.login.hasPortal) {
                            drawerItemList.add(eBoxItem)
                        }
                    }
                    // Shown only when the resolved country code equals "AT".
                    DrawerItemIdentifier.Privatra -> {
                        if ("AT" == ThemeAndFlavorResolver.getCountryCode(this@MaterialNavigationDrawerActivity)) {
                            drawerItemList.add(privatraItem)
                        }
                    }
                    DrawerItemIdentifier.News -> {
                        drawerItemList.add(newsItem)
                    }
                    DrawerItemIdentifier.CurrencyConverter -> {
                        drawerItemList.add(currencyConverterItem)
                    }
                    DrawerItemIdentifier.ContactFeedback -> {
                        drawerItemList.add(contactFeedbackItem)
                    }
                    // The first branch shows EAM to logged-out users of the flavour app when the
                    // country is HU. In every other case the entry depends on the EAM feature. For
                    // example, a logged-in HU user without that feature does not see it.
                    DrawerItemIdentifier.EAM -> {
                        if (Country.HU.code == ThemeAndFlavorResolver.getCountryCode(this@MaterialNavigationDrawerActivity)
                            && ThemeAndFlavorResolver.isFlavorApp(this.applicationContext) && !sessionManager.isLoggedIn) {
                            drawerItemList.add(securityslCheckItem)
                        } else if (sessionManager.hasFeature(AppFeature.EAM)) {
                            drawerItemList.add(securityslCheckItem)
                        }
                    }
                    DrawerItemIdentifier.Settings -> {
                         drawerItemList.add(settingsItem)
                    }
                    DrawerItemIdentifier.FaqImprint -> {
                        drawerItemList.add(faqImprintItem)
                    }
                    DrawerItemIdentifier.ContactSection -> {
                        drawerItemList.add(contactSection)
                    }
                    DrawerItemIdentifier.PushNotifications -> {
                        drawerItemList.add(pushNotificationsItem)
                    }
                    DrawerItemIdentifier.MessageSection -> {
                        drawerItemList.add(messageSection)
                    }
                    // Visibility checks PERSONAL_FINANCE_MANAGER_AVAILABLE, while the click
                    // handler checks PERSONAL_FINANCE_MANAGER_ENABLED. A user may therefore see
                    // the entry and still be sent to the signing flow.
                    DrawerItemIdentifier.PFM -> {
                        if (!sessionManager.isLoggedIn || sessionManager.hasFeature(AppFeature.PERSONAL_FINANCE_MANAGER_AVAILABLE)) {
                            drawerItemList.add(pfmRegistrationItem)
                        }
                    }
                    DrawerItemIdentifier.AEM -> {
                        // Shown when logged out, or when logged in with the ESHOP feature.
                        if (!sessionManager.isLoggedIn || sessionManager.hasFeature(AppFeature.ESHOP)) {
                            drawerItemList.add(eshopItem)
                        }
                    }
                }
            }

            // two empty sections pad the end of the list
            drawerItemList.add(coloredSpaceItem)

            drawerItemList.add(coloredSpaceItem)

            val toolbar = findViewById<Toolbar>(R.id.app_toolbar)

            // Connects the toolbar navigation icon to the drawer. The open and close strings come
            // from the drawer library's resources.
            actionBarDrawerToggle = ActionBarDrawerToggle(
                this,
                root,
                toolbar,
                com.mikepenz.materialdrawer.R.string.material_drawer_open,
                com.mikepenz.materialdrawer.R.string.material_drawer_close
            )

            // The toggle must listen to the drawer so its icon follows the open and closed state.
            root.addDrawerListener(actionBarDrawerToggle)

            // Clearing first means a repeated setupDrawer call replaces the items instead of
            // appending a second copy.
            slider.itemAdapter.clear()
            slider.itemAdapter.add(drawerItemList)

            // A long press on a sub-portal child closes the drawer and opens
            // ChooseSubPortalActivity, returning true to consume the event. Any other item returns
            // false.
            slider.onDrawerItemLongClickListener = { v, drawerItem, position ->
                if (drawerItem is WrappedTextDrawerItem) {
                    root.closeDrawer(slider)
                    val intent = Intent(
                        applicationContext,
                        ChooseSubPortalActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    true
                } else {
                    false
                }
            }

            // Every click is handed to onDrawerItemSelected and reported as consumed.
            slider.onDrawerItemClickListener = { v, drawerItem, position ->
                onDrawerItemSelected(drawerItem as AbstractDrawerItem<*, *>)
                true
            }

            // Restores the slider's saved state from the bundle, which is null on a first launch.
            slider.setSavedInstance(savedInstanceState)
            // Keeps the up arrow hidden so the toolbar shows the drawer toggle icon.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            root.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                override fun onDrawerOpened(drawerView: View) {}
                override fun onDrawerClosed(drawerView: View) {}
                override fun onDrawerStateChanged(newState: Int) {}
            })
        }
        // Reached only when the drawer was built. The selection is applied after the items are
        // added so setSelection can find the identifier, and false keeps the click listener from
        // firing.
        this.selectedId = selectedId
        slider.setSelection(selectedId, false)
        // Syncs the toggle icon with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState()
    }

    /**
     * Disposing stops any pending sub-portal switch from opening the financial overview after this
     * activity is gone.
     */
    public override fun onDestroy() {
        super.onDestroy()
        disposables.dispose();
    }

    /**
     * Final, so subclasses cannot replace the forwarding of configuration changes to the toggle.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        actionBarDrawerToggle.onConfigurationChanged(newConfig)
    }

    /**
     * Routes a tapped item to its destination. Tapping the current entry does nothing. Otherwise
     * the highlight is reset to this activity's entry, the item identifier picks a launch, and the
     * drawer closes unless the identifier matched no branch.
     */
    fun onDrawerItemSelected(drawerItem: AbstractDrawerItem<*, *>) {
        // Tapping this activity's own entry returns at once, so nothing is relaunched and the
        // drawer stays open.
        if (this.selectedId == drawerItem.identifier) { return }

        // The tapped item's highlight is cleared and this activity's entry is re-selected without
        // firing a click. The highlight therefore stays on the current screen while the new one
        // starts.
        slider.selectExtension.deselect()
        if (this.selectedId != NO_SELECTION_ID) {
            slider.setSelection(this.selectedId, false)
        }

        // Login state is read once here, and that value is passed to every launch helper below.
        val isLoggedIn = (sessionManager as SessionManager).isLoggedIn
        // For a sub-portal child, the portal is found by its header id. changeSubPortal runs on
        // the io scheduler with results delivered on the main thread, and the financial overview
        // opens only when the change completes. The call does not return, so execution still
        // continues into the when below.
        if (drawerItem is WrappedTextDrawerItem) {
            ((sessionManager as SessionManager).subPortals as List<SubPortal>).find { it.portalAccountHeaderId == drawerItem.identifier }?.let { portal ->
                disposables.add((sessionManager as SessionManager).changeSubPortal(portal.portalId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnComplete {
                        openScreen(this, "Financial Overview Screen", isLoggedIn, DrawerItemIdentifier.FinancialOverview, true)
                    }
                    .subscribe(
                        {},
                        { }
                    ))
            }
        }
        // The PFM activation extras and signing intent are built on every call, but only the PFM
        // branch uses them.
        val pfmActivationExtras = Bundle()
        pfmActivationExtras.putString("TRANSACTION_TYPE", "PFM_ACTIVATION")
        val intentWhenNotLoggedIn = createIntent(
            this,
            isLoggedIn,
            SigningActivity::class.java,
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
            pfmActivationExtras
        )

        when (drawerItem.identifier) {
            DrawerItemIdentifier.FinancialOverview.id -> {
                openScreen(
                    this,
                    "Financial Overview Screen",
                    isLoggedIn,
                    DrawerItemIdentifier.FinancialOverview,
                    true
                )
            }
            // Transfer and SelfTransfer both open TransferActivity; only the TRANSFER_MODE extra
            // differs, SEPA versus SELF.
            DrawerItemIdentifier.Transfer.id -> {
                val transferExtras = Bundle()
                transferExtras.putString("TRANSFER_MODE", "SEPA")
                startActivity(createIntent(this, isLoggedIn, TransferActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, transferExtras))
            }
            DrawerItemIdentifier.SelfTransfer.id -> {
                val selfTransferExtras = Bundle()
                selfTransferExtras.putString("TRANSFER_MODE", "SELF")
                startActivity(createIntent(this, isLoggedIn, TransferActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, selfTransferExtras))
            }
            DrawerItemIdentifier.StandingOrder.id -> {
                startActivity(createIntent(this, isLoggedIn, StandingOrderListActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null))
            }
            DrawerItemIdentifier.TransferState.id -> {
                startActivity(createIntent(this, isLoggedIn, TransferStateActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null))
            }
            DrawerItemIdentifier.EService.id -> {
                startActivity(createIntent(this, isLoggedIn, ElectronicCashOverviewActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null))
            }
            DrawerItemIdentifier.EBox.id -> {
                startActivity(createIntent(this, isLoggedIn, EBoxActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null))
            }
            DrawerItemIdentifier.PushNotifications.id -> {
                startActivity(createIntent(this, isLoggedIn, PushNotificationActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null))
            }
            // News goes through DrawerRouter.openScreen with the splash route instead of the
            // imported openScreen helper.
            DrawerItemIdentifier.News.id -> {
                if (selectedId == DrawerItemIdentifier.News.id) {
                    root.closeDrawer(slider)
                } else {
                    DrawerRouter.openScreen(
                        this,
                        "Splash Screen",
                        DrawerItemIdentifier.News,
                        false,
                    )
                }
            }
            DrawerItemIdentifier.CurrencyConverter.id -> {
                // True is passed where the other entries pass the login state.
                startActivity(createIntent(this, true, CurrencyConverterFavoritesActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null))
            }
            DrawerItemIdentifier.ContactFeedback.id -> {
                startActivity(createIntent(this, isLoggedIn, AdviserActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null))
            }
            DrawerItemIdentifier.Settings.id -> {
                // The flag passed is true when file logging is enabled or the user is logged in.
                // For example, logged out with file logging on still passes true.
                startActivity(createIntent(this, MelneMexApp.instance.isFileLoggingEnabled() || isLoggedIn, SettingsActivity::class.java, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, null))
            }
            DrawerItemIdentifier.FaqImprint.id -> {
                // Like Privatra, this branch passes true instead of the login state.
                openScreen(
                    this,
                    "FAQs \$ Imprint Screen",
                    true,
                    DrawerItemIdentifier.FaqImprint,
                    true
                )
            }
            // Both securities entries pass a route built from a destination object, with a null
            // argument, instead of a fixed screen name.
            DrawerItemIdentifier.SecurityOrder.id -> {
                openScreen(
                    this,
                    SecuritiesSelectionFormScreenDestination(null).route,
                    isLoggedIn,
                    DrawerItemIdentifier.SecurityOrder,
                    true
                )
            }
            DrawerItemIdentifier.SecurityOrderBook.id -> {
                openScreen(
                    this,
                    OrderBookOverviewScreenDestination.buildRoute(null).route,
                    isLoggedIn,
                    DrawerItemIdentifier.SecurityOrderBook,
                    true
                )
            }
            DrawerItemIdentifier.AEM.id -> {
                openScreen(
                    this,
                    "AEM Overview Screen",
                    isLoggedIn,
                    DrawerItemIdentifier.AEM,
                    true
                )
            }
            DrawerItemIdentifier.EAM.id -> {
                openScreen(
                    this,
                    "EAM Overview Screen",
                    isLoggedIn,
                    DrawerItemIdentifier.EAM,
                    true
                )
            }
            DrawerItemIdentifier.Login.id -> {
                // Starts LoginActivity with a plain intent: no flags and no extras.
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
            DrawerItemIdentifier.Logout.id -> {
                // The confirmation dialog appears only while the session is not expired. The
                // positive button dismisses it and starts LogoutActivity; the negative button just
                // cancels. With an expired session nothing starts, but the drawer still closes.
                if (!(sessionManager as SessionManager).isSessionExpired) {
                    val builder = AlertDialog.Builder(this, R.style.alertDialogStyle)
                    builder.setTitle(R.string.logout_dialog_title)
                    builder.setMessage(R.string.logout_dialog_message)
                    builder.setPositiveButton(R.string.logout_dialog_positive,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            startActivity(Intent(this, LogoutActivity::class.java))
                        })
                    builder.setNegativeButton(R.string.logout_dialog_negative,
                        DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
                    builder.show()
                }
            }
            DrawerItemIdentifier.Privatra.id -> {
                openScreen(
                    this,
                    "Privatra Pay Screen",
                    true,
                    DrawerItemIdentifier.Privatra,
                    false
                )
            }
            DrawerItemIdentifier.PFM.id -> {
                val hasPfmFeature = (sessionManager as SessionManager).hasFeature(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED)
                // A logged-out user, or one without PERSONAL_FINANCE_MANAGER_ENABLED, goes to
                // SigningActivity with TRANSACTION_TYPE PFM_ACTIVATION. Only a logged-in user with
                // the feature reaches PFMOverviewActivity, and that launch uses
                // FLAG_ACTIVITY_NEW_TASK.
                if (!isLoggedIn || !hasPfmFeature) {
                    startActivity(intentWhenNotLoggedIn)
                } else {
                    startActivity(createIntent(this, isLoggedIn, PFMOverviewActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK, null))
                }
            }
            // unknown items leave the drawer open
            else -> return
        }

        // Every matched branch ends here, including a Logout whose dialog is still showing.
        root.closeDrawer(slider)
    }

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(MaterialNavigationDrawerActivity::class.java)
        /**
         * Marks an activity with no drawer entry. onDrawerItemSelected skips re-selecting when
         * selectedId holds this value.
         */
        const val NO_SELECTION_ID = -100L
    }

}
