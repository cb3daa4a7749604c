/*
 * Opens and closes the web chat by sending a request object to the front activity through
 * ActivityTracker. The open that takes a callback first asks UserUtils to tag a user if none is
 * tagged yet, then sends a ChatResultHandler that wraps the caller's callback.
 */
package com.sylator.android.chat

import com.sylator.android.common.UserUtils
import com.sylator.android.liveview.result.ResultCallback
import app.constants.ChatResultHandler
import app.constants.SdkDefaults
import session.AppSession
import status.ConferenceJoinConsumer
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker

class SylatorWebChat {
    fun open(callback: ResultCallback<String>){
        val sdkDefaults = SdkDefaults.defaults
        UserUtils.tagUserIfNeeded(ConferenceJoinConsumer(sdkDefaults))
        val webChatComponent = ActivityTracker.sendFrontActivity(ChatResultHandler(callback, 0))
    }

    @Deprecated("")
    fun open(){
        val sdkDefaults = SdkDefaults.defaults
        val tenantId1 = AppSession.tenantId
        UserUtils.tagUserIfNeeded(ConferenceJoinConsumer(sdkDefaults))
        val webChatComponent = ActivityTracker.sendFrontActivity(com.google.mlkit.common.internal.model.WebChatOverlayCallback(5))
    }

    /**
     * Skips user tagging and sends an overlay request with a different argument from the
     * deprecated open.
     */
    fun close() {
        val sdkDefaults = SdkDefaults.defaults
        val webChatComponent = ActivityTracker.sendFrontActivity( com.google.mlkit.common.internal.model.WebChatOverlayCallback(4))
    }
}
