/*
 * Callback created by the deprecated startWithScreenGrabObserver(observer). Its handlers read tag,
 * message and payload exactly as the logging callback does, using Objects.toString for a failure's
 * Throwable.
 */
package com.sylator.android.cobrowsing

import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import java.util.Objects

class SylatorCoBrowsingScreenGrabCallback : ResultCallback<String> {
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
