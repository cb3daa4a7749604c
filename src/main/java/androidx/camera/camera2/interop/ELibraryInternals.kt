// Pieces of the merged callback class androidx.camera.camera2.interop.e that no caller builds:
// library internals (CameraX option matching and provider future, NavigationUI item selection,
// the datatransport event store and uploader, the kotlinx-coroutines-rx2 observable builder) and
// the kinds 8, 12, 13, 15 and the review-flow listener, which nothing in the tree constructs.
// This file stays out of the build (see README).
package androidx.camera.camera2.interop

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.melnemex.mbanking.business.repositories.eam.EamRepository
import at.melnemex.mbanking.business.repositories.eam.EamRequest
import at.melnemex.mbanking.business.repositories.eam.EamSubscribeBlock
import at.melnemex.mbanking.business.repositories.eam.JobCancellable
import at.melnemex.mbanking.helpers.SearchFilterHelper
import at.melnemex.mbanking.models.EBoxSearchFilter
import at.melnemex.mbanking.services.backend.BackendServiceImpl
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.services.session.SessionResetAction
import com.google.android.datatransport.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.d1
import io.reactivex.n_2
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.jvm.internal.i_2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.a0
import kotlinx.coroutines.k0
import kotlinx.coroutines.x0

internal class ELibraryInternals(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) {
    /**
     * Fixes kind at 26, so calls to a() on this instance take the else branch and run block as a
     * coroutine bound to the emitter.
     */
    constructor(context: kotlinx.coroutines.scheduling.d_2, block: Function2<*, *, *>) :
            this(26, context, block as i_2)

    override fun a(emitter: d1<Any?>) {
        when (kind) {
            8 -> {
                k0.a
                val scope = a0.a(kotlinx.coroutines.scheduling.d_2.a)
                val request = payload as EamRequest
                val repository = target as EamRepository
                // The EAM subscription runs as a job in this scope. The job is wrapped in
                // JobCancellable and handed to the emitter together with it.
                val job = a0.v(scope, null, null, EamSubscribeBlock(repository, request, emitter, null), 3)
                val cancellable = JobCancellable(job)
                io.reactivex.internal.disposables.c_2.d(emitter, io.reactivex.internal.disposables.b_2(cancellable))
            }
            else -> {
                // The emitter's coroutine context combines x0.a with the dispatcher captured as
                // target.
                val context = a0.w(x0.a, target as kotlinx.coroutines.scheduling.d_2)
                val coroutine = kotlinx.coroutines.rx2.d_2(context, emitter)
                val cancellable = kotlinx.coroutines.rx2.a_2(coroutine)
                io.reactivex.internal.disposables.c_2.d(emitter, io.reactivex.internal.disposables.b_2(cancellable))
                coroutine.f0(CoroutineStart.DEFAULT, coroutine, payload as Function2<Any?, Any?, Any?>)
            }
        }
    }

    override fun apply(o: Any): Any {
        when (kind) {
            12 -> {
                val accountNumber = payload as String
                val response = o as BackendResponse
                return BackendServiceImpl.searchStatementsResult(target as BackendServiceImpl, accountNumber, response)
            }
            13 -> {
                val setting = payload as at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
                val response = o as BackendResponse
                return BackendServiceImpl.deletePushNotificationSetting2(target as BackendServiceImpl, setting, response)
            }
            15 -> {
                val accounts = o as List<*>
                val sessionManager = target as SessionManager
                val search = payload as EBoxSearchFilter
                // Only an invalid filter gets a pending-recipients entry. It is cleared by a
                // 5-minute timer keyed by the ebox uuid.
                if (!SearchFilterHelper.isValid(search)) {
                    val uuid = search.eboxUuid
                    val currentTimeMillis = System.currentTimeMillis()
                    val unit = TimeUnit.MINUTES
                    Date(unit.toMillis(5L) + currentTimeMillis)
                    val session = sessionManager.session
                    // Any earlier timer for the same uuid is disposed first, so at most one reset
                    // is pending per uuid and a new search restarts the 5 minutes.
                    val autoClose = session.cache[uuid] as Disposable?
                    if (autoClose != null) {
                        autoClose.dispose()
                    }
                    session.cache[uuid] = io.reactivex.l.timer(5L, unit)
                        .subscribe(SessionResetAction(sessionManager, uuid, 2))
                    session.pendingRecipients[search.eboxUuid] = accounts
                }
                // The accounts are passed through unchanged whether or not they were cached.
                return io.reactivex.l.just(accounts)
            }
            else -> {
                // Loads a batch of persisted events, then attaches their stored metadata
                val database = o as SQLiteDatabase
                val store = target as com.google.android.datatransport.runtime.scheduling.persistence.i_2
                val config = store.d
                val transportContext = payload as com.google.android.datatransport.runtime.k_2
                // Events for the context's own priority are read first, with config.b as the cap.
                // Each other priority then only fills the space left. With a cap of 10 and 7
                // events found, the next priority is asked for at most 3 more.
                val events = store.v(database, transportContext, config.b)
                for (priority in Priority.values()) {
                    // The requested priority was already queried above, so it is skipped to avoid
                    // loading its events twice.
                    if (priority != transportContext.c) {
                        val remaining = config.b - events.size
                        // Once the cap is reached, the remaining priorities are not queried at
                        // all.
                        if (remaining <= 0) {
                            break
                        }
                        val backendName = transportContext.a
                        // The context for another priority is rebuilt from the same backend name
                        // and extras. A missing backend name fails here with the same message the
                        // constructor checks use.
                        if (backendName == null) {
                            throw NullPointerException("Null backendName")
                        }
                        if (priority == null) {
                            throw NullPointerException("Null priority")
                        }
                        val extras = transportContext.b
                        events.addAll(
                            store.v(
                                database,
                                com.google.android.datatransport.runtime.k_2(backendName, extras, priority),
                                remaining
                            )
                        )
                    }
                }
                val metadataByEventId =
                    HashMap<Long, MutableSet<com.google.android.datatransport.runtime.scheduling.persistence.h_2>>()
                // Event ids are written straight into the clause, separated by commas with none
                // after the last. Ids 4 and 9 give "event_id IN (4,9)".
                val selection = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    selection.append((events[i] as com.google.android.datatransport.runtime.scheduling.persistence.b_2).a)
                    if (i < events.size - 1) {
                        selection.append(',')
                    }
                }
                selection.append(')')
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    selection.toString(), null, null, null, null
                )
                // The cursor is closed in finally, so a failure while reading rows does not leak
                // it.
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        var metadata = metadataByEventId[eventId]
                        // One set per event id. Several metadata rows for the same event
                        // accumulate in it, and identical name/value pairs collapse because it is
                        // a HashSet.
                        if (metadata == null) {
                            metadata = HashSet()
                            metadataByEventId[eventId] = metadata
                        }
                        val name = cursor.getString(1)
                        val value = cursor.getString(2)
                        metadata.add(com.google.android.datatransport.runtime.scheduling.persistence.h_2(name, value))
                    }
                } finally {
                    cursor.close()
                }
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as com.google.android.datatransport.runtime.scheduling.persistence.b_2
                    // Events with no metadata rows are left in the list unchanged.
                    if (!metadataByEventId.containsKey(event.a)) {
                        continue
                    }
                    val builder = event.c.c()
                    val eventId = event.a
                    for (metadata in metadataByEventId[eventId]!!) {
                        builder.b(metadata.a, metadata.b)
                    }
                    val eventInternal = builder.c()
                    val eventContext = event.b
                    // The event is replaced in place through the list iterator. List order and ids
                    // stay as loaded; only the event body gains the metadata.
                    iterator.set(
                        com.google.android.datatransport.runtime.scheduling.persistence.b_2(eventId, eventContext, eventInternal)
                    )
                }
                return events
            }
        }
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(target as CaptureRequestOptions.Builder, payload as Config, option)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cameraX = payload as CameraX
        return ProcessCameraProvider.c(target as ProcessCameraProvider, cameraX, completer)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.a(target as NavController, payload as NavigationView, item)
    }

    override fun onComplete(task: Task<Any?>) {
        val reviewManager = target as ReviewManager
        if (task.isSuccessful) {
            // The Task completed successfully
            Timber.d("Review request accepted")
            // A successful task with no ReviewInfo does nothing further.
            val reviewInfo = task.result as ReviewInfo?
            if (reviewInfo != null) {
                val activityReference = DependencyProvider.getActivity()
                if (activityReference != null) {
                    val activity = activityReference.get() as FragmentActivity?
                    if (activity != null) {
                        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener(androidx.compose.ui.graphics.colorspace.a_2(14))
                        return
                    }
                }
                // Reached only when there is ReviewInfo but no live FragmentActivity to launch the
                // review flow on.
                Timber.e(Exception("Context not available!"))
            }
        } else {
            // A failed request is only logged; no review flow starts.
            Timber.e(task.exception)
        }
    }

    override fun execute(): Any? {
        when (kind) {
            23 -> {
                val store = (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2).c
                        as com.google.android.datatransport.runtime.scheduling.persistence.i_2
                val eventIds = payload as Iterable<*>
                // No statement is compiled when the id list is empty.
                if (eventIds.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " +
                            com.google.android.datatransport.runtime.scheduling.persistence.i_2.y(eventIds)
                    store.s().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2
                for (entry in (payload as HashMap<*, *>).entries) {
                    // Each map entry records its count against its log source, always under the
                    // INVALID_PAYLOD reason.
                    val count = (entry.value as Int).toLong()
                    val reason = com.google.android.datatransport.runtime.firebase.transport.c_2.INVALID_PAYLOD
                    val logSource = entry.key as String
                    (uploader.i as com.google.android.datatransport.runtime.scheduling.persistence.i_2)
                        .w(count, reason, logSource)
                }
                return null
            }
        }
    }
}
