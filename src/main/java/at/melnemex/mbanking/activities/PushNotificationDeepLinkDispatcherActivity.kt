/*
 * Accepts only the NOTIFICATION_CLICK action. It copies the "data" extra into a fresh bundle and
 * starts PushNotifcationSubportalChangingActivity with that bundle and the current login state,
 * then finishes.
 */
package at.melnemex.mbanking.activities

import android.os.Bundle
import com.huawei.secure.android.common.ssl.util.createIntent
import dagger.hilt.android.AndroidEntryPoint
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class PushNotificationDeepLinkDispatcherActivity : Hilt_PushNotificationDeepLinkDispatcherActivity() {
    override fun getScreenName(): String = "PushNotificationDeepLinkDispatcherActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAppAlreadyLoggedIn = sessionManager.isLoggedIn
        when {
            // StringUtils.equals is null-safe, so a missing action just fails the comparison; any
            // other action leaves this activity open.
            StringUtils.equals("NOTIFICATION_CLICK", this.intent.action) -> {
                val bundle = this.intent.extras
                if (bundle != null) {
                    val data = bundle .getString("data");
                    if (data != null) {
                        // Only "data" is forwarded; any other notification extras are not copied.
                        val b = Bundle()
                        b.putString("data", data)
                        startActivity(
                            createIntent(
                                this,
                                isAppAlreadyLoggedIn,
                                PushNotifcationSubportalChangingActivity::class.java,
                                null,
                                b
                            )
                        )
                    }

                    // Runs whenever extras exist, even if "data" was missing.
                    finish()
                }
            }
        }
    }

}
