/*
 * A two-argument function object whose behaviour is chosen by arity: 0 turns an hour and minute
 * into a StartTimeChanged event for the code callback, 1 handles a fragment result bundle and may
 * clear session caches and reload PFM details, and any other value folds over coroutine context
 * elements, comparing each with a SafeCollector's collect context. code is cast to a different
 * type in each branch, so it must match the arity given or the cast throws ClassCastException. The
 * first two branches return Unit, the last returns the updated count.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package at.melnemex.mbanking.features.securitiesorder.securityorder

import android.os.Bundle
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class SecurityOrderLambda(
    private val code: Any,
    private val arity: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        when (arity) {
            // Time picked: hour and zero-padded minute are joined into the start time
            0 -> {
                val hour = p1 as Int
                val minute = p2 as Int
                // For hour 14 and minute 5 this gives m = "05" and the value "1405"; the hour is
                // not padded, so hour 9 and minute 30 give "930".
                val m = if (minute < 10) "0$minute" else minute.toString()
                (
                    code as
                        (StartTimeChanged) -> Unit
                ).invoke(StartTimeChanged("$hour$m"))
                return kotlin.Unit
            }

            // Fragment result: reload the PFM details after a category change
            1 -> {
                val requestKey = p1 as String
                val b = p2 as Bundle
                // Bundle.getBoolean returns false for a missing key, so without this flag the
                // result is ignored and nothing is reloaded.
                if (b.getBoolean("pfm_category_changed")) {
                    val viewChanger = code as at.melnemex.mbanking.fragments.pfm.PFMCategoryDetailFragment
                    val viewModel =
                        viewChanger.viewModel as at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel
                    val sessionService =
                        viewModel.bankingSessionService as at.melnemex.mbanking.services.session.SessionManager
                    // Session subscriptions are cleared and cache subscriptions disposed before
                    // loadDetails(true) is called, so both steps happen ahead of the reload.
                    sessionService.session.subscriptionsById.clear()
                    sessionService.disposeCacheSubscriptions(2)
                    (viewChanger.viewModel as at.melnemex.mbanking.viewmodel.pfm.PfmDetailsViewModel).loadDetails(true)
                }
                return kotlin.Unit
            }

            // Folds the emission context and checks it against the collector's context
            else -> {
                var count = p1 as Int
                val element = p2 as kotlin.coroutines.CoroutineContext.Element
                val key = element.key
                val collectElement =
                    (code as kotlinx.coroutines.flow.internal.SafeCollector<*>).collectContext.get(key)
                // Job elements get a looser check than other elements: the emission job may be a
                // ScopeCoroutine nested under the collector's job and still pass.
                if (key === kotlinx.coroutines.Job.Key) {
                    val collectJob = collectElement as kotlinx.coroutines.Job?
                    var emissionJob: kotlinx.coroutines.Job? = element as kotlinx.coroutines.Job
                    // Walks up the parent chain from the emitting job while jobs are ScopeCoroutines. It stops
                    // at the collector's job or at a job of any other type.
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        if (emissionJob === collectJob || emissionJob !is kotlinx.coroutines.internal.ScopeCoroutine<*>) {
                            break
                        }
                        emissionJob = emissionJob.parent
                    }
                    // If the walk ends at null or at a non-ScopeCoroutine job other than
                    // collectJob, the emission is rejected; when both are null they match and
                    // nothing is thrown.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\t" +
                                "Child of $emissionJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                                "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // The job counts as one matched element only when the collector's context had
                    // a job.
                    count =
                        if (collectJob == null) {
                            count
                        } else {
                            count + 1
                        }
                } else {
                    // Any other element must be the very same instance as the collector's. A
                    // mismatch sets Int.MIN_VALUE, and the few +1 steps left in the fold keep it
                    // negative. Example: starting at 0, three matching elements give 3, while a
                    // mismatch on the first of three elements ends at Int.MIN_VALUE + 2.
                    count =
                        if (element !== collectElement) {
                            Int.MIN_VALUE
                        } else {
                            count + 1
                        }
                }
                // The count is boxed because invoke returns Any.
                return Integer.valueOf(count)
            }
        }
    }
}
