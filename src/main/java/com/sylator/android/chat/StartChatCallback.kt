/*
 * Handles the result of opening the web chat from StartChatService, with one handler for a success
 * Result and another for a failure Result.
 */
package com.sylator.android.chat

import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback

class StartChatCallback : ResultCallback<String> {
    override fun onSuccess(result: Result<String>) {
        result.tag
    }

    override fun onFailure(throwable: Result<Throwable>) {
        throwable.tag
        "Could not start chat " + throwable.message
    }
}
