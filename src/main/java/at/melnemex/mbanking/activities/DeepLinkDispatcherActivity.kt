/*
 * Routes incoming deep-link intents and then finishes itself on every path. A link with the
 * expected host and the onboarding start path stores the return link and card request token on the
 * session, then launches the onboarding activity in a fresh task. The onboarding end path opens
 * the pay screen. Anything else falls back to the splash screen: a missing URI, another host, or
 * any exception while handling the link.
 */
package at.melnemex.mbanking.activities

import android.content.Intent
import android.os.Bundle
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingActivity
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class DeepLinkDispatcherActivity : Hilt_DeepLinkDispatcherActivity() {
    @Inject
    lateinit var sessionService: SessionEntryPoint

    private val LOG: Logger = LoggerFactory.getLogger("DeepLinkDispatcherActivity")

    public override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // Read once at the start and passed into the intent built for onboarding.
        val session = (sessionService as SessionManager).isLoggedIn()
        val destUri = intent.data
        LOG.debug("${intent.data}")

        if (destUri == null) {
            DrawerRouter.openScreen(this, "Splash Screen", DrawerItemIdentifier.News, true)
            finish()
        } else {
            try {
                val linkId = destUri.getQueryParameter("return_link")
                val linkData = intent.data
                if (linkData != null) {
                    linkData.getQueryParameter("return_link")
                }
                // Host and path are lowercased with Locale.ROOT, so mixed-case links still match
                // the literals below whatever the device locale.
                val host = destUri.host?.lowercase(Locale.ROOT)
                val path = destUri.path?.lowercase(Locale.ROOT)


                if ("privatra" == host) {
                    if ("/onboarding/start" == path) {
                        (sessionService as SessionManager).session.returnLink = (destUri.getQueryParameter("return_link"))
                        (sessionService as SessionManager).session.cardRequestToken = (destUri.getQueryParameter("card_request_token"))
                        val intent = com.huawei.secure.android.common.ssl.util.createIntent(
                            this,
                            session,
                            PrivatraOnboardingActivity::class.java, null, null
                        )
                        // CLEAR_TASK removes any earlier screens so that onboarding starts alone,
                        // and it takes effect only together with NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    } else if ("/onboarding/end" == path) {
                        DrawerRouter.openScreen(this, "Privatra Pay Screen", DrawerItemIdentifier.News, false)
                        finish()
                    } else {
                        DrawerRouter.openScreen(this, "Splash Screen", DrawerItemIdentifier.News, true)
                        finish()
                    }
                } else {
                    // Thrown only to reach the catch block's splash-screen fallback.
                    throw Exception("host ist not matching privaTra")
                }
            } catch (e: Exception) {
                DrawerRouter.openScreen(this, "Splash Screen", DrawerItemIdentifier.News, true)
                finish()
            }
        }
    }

    public override fun getScreenName(): String
        = "DeepLinkDispatcherActivity"
}
