/*
 * Hosts the Compose navigation screens inside one activity, opened with extras for a sub-route and
 * a drawer menu identifier. onCreate restores the monitoring token and the first-navigation flag
 * from saved state and clears the badge preference of the opened menu item. It then sets Compose
 * content that runs a session check and renders NavigationContainer. onResume sets up the drawer
 * for the menu item, and onSaveInstanceState writes back the token and flag so a recreated
 * activity reuses them.
 */
package at.melnemex.mbanking.features.main

import android.os.Bundle
import android.view.WindowManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.databinding.ActivityComposeContainerBinding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.ui.states.AppBarState
import at.melnemex.mbanking.models.DrawerItemIdentifier
import com.dynatrace.apm.uem.mobile.android.UemAction
import org.slf4j.LoggerFactory
import java.util.UUID

open class ComposeScreensContainerActivity : Hilt_ComposeScreensContainerActivity() {
    private lateinit var binding: ActivityComposeContainerBinding
    private var menuItemIdentifier: Long? = null
    /**
     * App bar state handed to NavigationContainer; it starts with an empty title and is created on
     * first access.
     */
    internal val lazyResources: MutableState<AppBarState> by lazy {
        mutableStateOf(AppBarState(title = { "" }))
    }

    /**
     * Set to true by the NavigationContainer callback and kept across recreation, so a restored
     * activity passes true instead of false.
     */
    private var didNavigateFirstTime = false
    var uemAgent: UemAction? = null
    private lateinit var uemTokenNew: UUID
    private var savedState: Bundle? = null

    override fun getScreenName() = "ComposeScreensContainerActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Reusing the saved token lets findAgent look up the same token after recreation; a fresh
        // random UUID is used only when no token was saved.
        uemTokenNew =
            if (savedInstanceState != null && savedInstanceState.containsKey("UEM_TOKEN"))
                UUID.fromString(savedInstanceState.getString("UEM_TOKEN"))
            else UUID.randomUUID()

        didNavigateFirstTime =
            savedInstanceState?.let { it.getBoolean("didNavigateFirstTime") } ?: false

        val melneMexApp = application as MelneMexApp
        uemAgent = melneMexApp.findAgent(uemTokenNew)

        binding =
                ActivityComposeContainerBinding.inflate(layoutInflater)

        menuItemIdentifier =
            intent.getLongExtra("compose_screen_menu_item_identifier", 0L)
        val composeDirectionSubRoute: String? = intent.getStringExtra("compose_direction_bundle")
        if (menuItemIdentifier != null) {
            // reset the badge of the opened menu item
            when (menuItemIdentifier) {
                // Each of these four menu items clears its own badge flag; an identifier matching
                // none of them leaves the preferences unchanged.
                DrawerItemIdentifier.AEM.id ->
                    settings.prefs.edit().putBoolean("menu_aem_badge_count", false).apply()
                DrawerItemIdentifier.SecurityOrder.id ->
                    settings.prefs.edit().putBoolean("key_wp_menu_badge", false).apply()
                DrawerItemIdentifier.SecurityOrderBook.id ->
                    settings.prefs.edit().putBoolean("key_wp_menu_book_badge", false).apply()
                DrawerItemIdentifier.EAM.id ->
                    settings.prefs.edit().putBoolean("menu_eam_badge_count", false).apply()
            }
        }

        // While active is false, SessionCheckContinuation does not call logoutOnTimeout.
        active = false
        setContentView(binding.root)
        binding.viewContainer.apply {
            // The composition is disposed when the container view is detached from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow,
            )
            setContent {
                // The effect restarts whenever the logged-in value read during composition differs
                // from the previous one.
                LaunchedEffect((sessionManager as SessionManager).isLoggedIn()) {
                    SessionCheckContinuation(this@ComposeScreensContainerActivity)()
                }
                // The trailing callback records that the first navigation happened, and
                // onSaveInstanceState then saves that flag.
                NavigationContainer(
                    lazyResources,
                    this@ComposeScreensContainerActivity,
                    didNavigateFirstTime,
                    composeDirectionSubRoute,
                ) { didNavigateFirstTime = true }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // savedState is the bundle given to onCreate, which is null on a fresh start.
        menuItemIdentifier?.let { setupDrawer(savedState, it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("UEM_TOKEN", uemTokenNew.toString())
        outState.putBoolean(
            "didNavigateFirstTime",
            didNavigateFirstTime
        )
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ComposeScreensContainerActivity::class.java)
    }
}
