package com.google.i18n.phonenumbers.internal

import android.app.Activity
import androidx.core.util.Consumer
import app.messaging.MessageBuffer
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker

/**
 * A result callback of the live view that the shrinker merged under this name, given the activity
 * in front (by ActivityTracker.sendFrontActivity): kind 10 hands it to the session start a (LiveViewController), 11 points the
 * transport a at the activity's page (MessageRunnable).
 */
@Suppress("UNCHECKED_CAST")
class FrontActivityCallback(@JvmField val a: Any, @JvmField val kind: Int) : ResultCallback<Any?> {
    override fun onSuccess(result: Result<Any?>) {
        val activity = result.result as Activity
        when (kind) {
            10 -> (a as Consumer<Activity>).accept(activity)
            else -> (a as MessageBuffer).send(ActivityTracker.pageName(activity) ?: "")
        }
    }
}
