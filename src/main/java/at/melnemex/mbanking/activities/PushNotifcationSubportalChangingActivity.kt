/*
 * Turns a push-notification "data" string such as "Ebox;42;7" into a navigation intent. In that
 * example it opens EBoxActivity with ebox_uuid "42". A third field names a subportal, which is
 * switched to in the background when it differs from the current one. In every case where extras
 * exist, it then starts the intent (if any) and finishes.
 */
package at.melnemex.mbanking.activities

import android.content.Intent
import android.os.Bundle
import com.huawei.secure.android.common.ssl.util.createIntent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import org.apache.commons.lang3.StringUtils
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class PushNotifcationSubportalChangingActivity : Hilt_PushNotifcationSubportalChangingActivity() {
    override fun getScreenName(): String = "PushNotifcationSubportalChangingActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var intent: Intent? = null
        val bundle: Bundle? = this.intent.extras
        if (bundle != null) {
            bundle.getString("data")?.let { data ->
                val isAppAlreadyLoggedIn = sessionManager.isLoggedIn
                // data is a ';'-separated string: action;id;subportal id
                val action = StringUtils.split(data, ";")?.get(0) ?: null
                // Only "Ebox", "AccountBalance" and "AccountMovement" produce an intent; any other
                // action leaves it null.
                intent = when (action) {
                    "Ebox" -> {
                        val eboxUuId = StringUtils.split(data, ";")?.get(1) ?: null
                        val bundleWithUuid = Bundle()
                        bundleWithUuid.putString("ebox_uuid", eboxUuId)
                        createIntent(this, isAppAlreadyLoggedIn, EBoxActivity::class.java, null, bundleWithUuid)
                    }
                    "AccountBalance", "AccountMovement" -> {
                        val accountNumber = StringUtils.split(data, ";")?.get(1) ?: null
                        val bundleWithAccountNumber = Bundle()
                        bundleWithAccountNumber.putString("accountNumber", accountNumber)
                        createIntent(this, isAppAlreadyLoggedIn, AccountActivity::class.java, null, bundleWithAccountNumber)
                    }
                    else -> null
                }

                // getOrNull gives null when there is no third field, which skips the subportal
                // change.
                val subPortalId = StringUtils.split(data, ";")?.getOrNull(2)  ?: null
                // A switch needs a subportal id, a logged-in session, a current subportal and a
                // different portalId. If the ids match, nothing is done.
                if (subPortalId != null && sessionManager.isLoggedIn && sessionManager.subPortal != null && !StringUtils.equals(
                        sessionManager.subPortal?.portalId,
                        subPortalId
                    )
                ) {
                    // The change runs on the io scheduler and its result is only logged. The
                    // activity starts the intent and finishes without waiting for the change.
                    sessionManager.changeSubPortal(subPortalId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            LOGGER.debug("onChangeSubPortalResponse {} {}", subPortalId, it)
                        },
                        {
                            LOGGER.error("changeSubPortalFaulty", it)
                        }
                    )
                }
            }
            // With no intent, for example on an unknown action, the activity just finishes.
            intent?.let { startActivity(it) }
            finish()
        }
    }

    companion object {
        val LOGGER = LoggerFactory.getLogger(PushNotifcationSubportalChangingActivity::class.java)
    }
}
