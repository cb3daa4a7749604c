/*
 * Handles an EAM deep link. It reads the login state and the link URI, opens the EAM compose route
 * with the URI string as its argument, and then closes itself.
 */
package at.melnemex.mbanking.activities

import android.os.Bundle
import at.melnemex.mbanking.destinations.EamScreenDestination
import com.huawei.secure.android.common.ssl.util.openScreen
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class EamDeepLinkDispatcherActivity : Hilt_EamDeepLinkDispatcherActivity() {
    override fun getScreenName(): String = "EamDeepLinkDispatcherActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAppAlreadyLoggedIn = sessionManager.isLoggedIn

        val eamData = this.intent.data
        // For a null URI, toString on the nullable value gives "null", and the route below
        // receives that same text.
        logger.debug("deeplink eamData {} action {}", this.intent.data.toString(), this.intent.action)
        // opens the EAM compose screen with the deep link as its nav argument
        openScreen(
            this,
            EamScreenDestination(eamData = eamData.toString()).route,
            isAppAlreadyLoggedIn,
            null,
            true
        )
        // Finishing right after dispatch keeps this activity off the back stack.
        finish()
    }

    companion object {
        val logger = LoggerFactory.getLogger(EamDeepLinkDispatcherActivity::class.java)
    }
}
