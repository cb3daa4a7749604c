/*
 * Supplies the callback used by tag, which reads the tag, message and result of each outcome
 * without passing anything on.
 */
package com.sylator.android.liveview

import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback

import java.util.Objects

class TagResultCallback : ResultCallback<String> {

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
