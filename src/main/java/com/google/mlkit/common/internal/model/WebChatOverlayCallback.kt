package com.google.mlkit.common.internal.model

import android.app.Activity
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback

/**
 * Chat callbacks merged by the shrinker under this name; kind picks the action on the activity
 * in front: 5 shows the web chat overlay (SylatorWebChat.open()), 4 closes it (SylatorWebChat.close()).
 */
class WebChatOverlayCallback(@JvmField val kind: Int) : ResultCallback<Any?> {
    override fun onSuccess(result: Result<Any?>) {
        val activity = result.result as Activity
        when (kind) {
            5 -> _COROUTINE.AppUtils.getOrCreateOverlay(activity).show()
            else -> (com.sylator.android.overlay.AbstractContentOverlay.getExistingOverlay(activity, app.constants.ChatOverlay.CHAT_LAYOUT_ID)
                as app.constants.ChatOverlay?)?.closeChat(activity)
        }
    }
}
