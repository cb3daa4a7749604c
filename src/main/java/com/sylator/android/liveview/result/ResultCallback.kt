package com.sylator.android.liveview.result

/**
 * Only onSuccess must be implemented. T types the success payload, while a failure always carries
 * a Throwable.
 */
interface ResultCallback<T> {
    fun onSuccess(result: Result<T>)

    // Failures are ignored unless an implementation overrides this
    fun onFailure(throwable: Result<Throwable>) {
    }
}
