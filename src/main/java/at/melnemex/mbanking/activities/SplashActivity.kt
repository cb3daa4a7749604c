package at.melnemex.mbanking.activities

import android.os.Bundle
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.models.DrawerItemIdentifier

/**
 * The app's start screen: the compose container opened on the splash screen, as
 * DrawerRouter.openScreen opens it for the drawer's news item, when the launching intent names no
 * route (the launcher, and the restarts after a logout or a lock).
 */
class SplashActivity : ComposeScreensContainerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!intent.hasExtra("compose_direction_bundle")) {
            intent.putExtra("compose_direction_bundle", "Splash Screen")
            intent.putExtra("compose_screen_menu_item_identifier", DrawerItemIdentifier.News.id)
        }
        super.onCreate(savedInstanceState)
    }
}
