/*
 * Logs each BCUiError it is invoked with as an error through Timber.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import timber.log.Timber

private object BCUiErrorLogger : Function1<BCUiError, Unit> {
    override fun invoke(p1: BCUiError) {
        Timber.e(p1)
    }
}
