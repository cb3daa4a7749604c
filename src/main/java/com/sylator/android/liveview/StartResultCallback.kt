/*
 * Supplies the default start callback, which reads the tag, message and result of each outcome
 * without passing anything on to the caller.
 */
package com.sylator.android.liveview

import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback

import java.util.Objects

class StartResultCallback : ResultCallback<String> {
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
