package org.parceler.converter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the monitoring log sent when live view stops: the answer is not needed.
 */
class MonitoringLogCallback : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) = Unit

    override fun onFailure(call: Call<Any?>, t: Throwable) = Unit
}
