/*
 * Callback passed by the deprecated start(). Each handler reads the tag, message and payload, and
 * the failure handler turns the Throwable into text with Objects.toString, which gives "null" for
 * null.
 */
package com.sylator.android.cobrowsing

import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import java.util.Objects

class SylatorCoBrowsingLoggingCallback : ResultCallback<String> {
    override fun onSuccess(result: Result<String>) {
        result.tag
        result.message
        result.result
    }

    override fun onFailure(throwable: Result<Throwable>) {
        throwable.tag
        throwable.message
        Objects.toString(throwable.result)
    }
}
