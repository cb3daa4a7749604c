package com.sylator.android.user

import androidx.core.util.Consumer
import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import kotlin.collections.m0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.AppSession

/**
 * Tags the visitor with a user on the chat server (SylatorBase.user).
 */
class SylatorUser {

    fun tag(user: ActiveUser) {
        tag(user, null, null)
    }

    /**
     * Keeps the user as AppSession.activeUser and sends the tag request for the current visitor;
     * joined gets true once the server took the tag, false on failure.
     */
    fun tag(user: ActiveUser, joined: Consumer<Boolean>?, callback: ResultCallback<String>?) {
        AppSession.activeUser = user
        m0.h().updateVisitorTag(AppSession.actionTracker.a(), AppSession.tenantId, user)
            .enqueue(object : Callback<Void?> {
                override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                    if (response.isSuccessful) {
                        joined?.accept(true)
                        callback?.onSuccess(Result("SylatorUser", "User tagged", user.id ?: ""))
                    } else {
                        joined?.accept(false)
                        callback?.onFailure(Result("SylatorUser", "Tag failed", Throwable("Response returned with code: " + response.code())))
                    }
                }

                override fun onFailure(call: Call<Void?>, t: Throwable) {
                    joined?.accept(false)
                    callback?.onFailure(Result("SylatorUser", "Tag request failed", t))
                }
            })
    }
}
