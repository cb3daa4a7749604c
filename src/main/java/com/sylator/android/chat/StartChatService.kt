package com.sylator.android.chat

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.sylator.android.SylatorBase
import session.AppSession
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker

class StartChatService : Service() {

    companion object StartChatCompanion {
        const val TAG = "StartChatService"
    }

    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Only intents with a "tenantId" extra open the chat; all others just return START_NOT_STICKY.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (intent.extras != null) {
            val extras = intent.extras!!
            if (extras.containsKey("tenantId")) {
                // The "tenantId" value is stored as the session's tenant id; this throws if the
                // extra is null or not a String.
                AppSession.tenantId = intent.getStringExtra("tenantId")!!
                // bring app to foreground
                if (ActivityTracker.frontActivity() == null) {
                    val newIntent = packageManager
                        .getLaunchIntentForPackage(packageName)
                    startActivity(newIntent)
                }
                SylatorBase.webChat.open(StartChatCallback())
            }
        }
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY means the system does not recreate this service after killing it.
        return START_NOT_STICKY
    }
}
