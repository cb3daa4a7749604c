/*
 * Serves two roles: as a ResultCallback, mode picks the wording, mode 0 web chat, 1 activity
 * monitor and any other value manual start, that wraps each result before forwarding it. As a
 * Retrofit Callback, it reports only failed QUARARA_ACCEPT requests. On success, mode 0 also shows
 * the chat overlay for the Activity carried in the result.
 */
package app.constants

import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.app.Activity

/**
 * Forwards web chat, activity monitor and manual start results as well as
 * QUARARA_ACCEPT request results to a callback.
 */
@Suppress("UNCHECKED_CAST")
class ChatResultHandler(callback: ResultCallback<*>, @JvmField val mode: Int) : ResultCallback<Any?>, Callback<Any?> {
  /**
   * Unchecked cast, so results of any type are forwarded.
   */
  @JvmField val callback = callback as ResultCallback<Any?>
  override fun onFailure(throwable: Result<Throwable>) {
    when (mode) {
      0 -> callback.onFailure(Result("c", "Cannot get activity for showing WebChat", throwable.result))
      1 -> callback.onFailure(Result("b", "Cannot start ActivityMonitor", throwable.result))
      else -> callback.onFailure(Result("b", "Manual start failed", throwable.result))
    }
  }

  override fun onSuccess(result: Result<Any?>) {
    when (mode) {
      0 -> {
        // result.result must be an Activity, otherwise a ClassCastException is thrown.
        _COROUTINE.AppUtils.getOrCreateOverlay(result.result as Activity).show()
        callback.onSuccess(Result("c", "WebChat successfully started", ""))
      }
      1 -> callback.onSuccess(Result("b", "Started ActivityMonitor", true))
      else -> callback.onSuccess(Result("b", "Started manual", result.result))
    }
  }

  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    // Only non-2xx responses are reported; a successful QUARARA_ACCEPT calls no callback.
    if (!response.isSuccessful) {
      // For example, a 500 response gives "Response returned with code: 500".
      val errorMessage = "Response returned with code: " + response.code()
      callback.onFailure(Result("MonitoringSender", "QUARARA_ACCEPT failed", Throwable(errorMessage)))
    }
  }

  override fun onFailure(call: Call<Any?>, t: Throwable) {
    // Network or conversion errors arrive here instead of onResponse.
    callback.onFailure(Result("MonitoringSender", "QUARARA_ACCEPT request failed", t))
  }
}
