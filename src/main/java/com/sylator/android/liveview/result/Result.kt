/*
 * Bundles a tag, a message and a typed value that are passed to a ResultCallback.
 */
package com.sylator.android.liveview.result

class Result<T>(var tag: String, var message: String, var result: T)
