// Branches of the merged Runnable androidx.camera.core.processing.c_2 that no caller builds: the
// libraries' own deferred lambdas (kinds 0-5: CameraX surface and image processors, audio
// source and stream), the datatransport scheduler (7, with its constructor), the co-browsing
// visitor-tag update and overlay mask (8 and above). Only kind 6 (DownloadHelper) is built. Kept here as they stood, as the if-chain of run();
// this file stays out of the build (see README).
package androidx.camera.core.processing

import com.sylator.android.liveview.result.ResultCallback
import com.sylator.android.user.ActiveUser
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher
import quarara.OverlayContainer
import io.reactivex.internal.functions.g_2
import session.AppSession
import kotlin.collections.m0

/*
        if (i == 0) {
            DefaultSurfaceProcessor.m(this.b as DefaultSurfaceProcessor, this.c as Runnable, this.d as Runnable)
        } else if (i != 1) {
            if (i == 2) {
                SurfaceProcessorNode.a(this.b as SurfaceProcessorNode, this.c as SurfaceEdge, this.d as Map.Entry<*, *>)
            } else if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        } else if (i == 7) {
                            val transportContext = (this.c as TransportContext)
                            // The backend name picks the backend from the scheduler's registry.
                            val transportName = transportContext.backendName
                            val event = (this.d as EventInternal)
                            val scheduler = (this.b as DefaultScheduler)
                            val logger = DefaultScheduler.LOGGER
                            // Every failure in scheduling is logged and swallowed, so this branch
                            // never throws out of run().
                            try {
                                val backend = scheduler.backendRegistry.get(transportName)
                                // With no registered backend the event is only logged and never
                                // persisted.
                                if (backend == null) {
                                    val format = String.format("Transport backend '%s' is not registered", transportName)
                                    logger.warning(format)
                                    IllegalArgumentException(format)
                                } else {
                                    // Decorate the event and persist it inside the store's critical section.
                                    val decoratedEvent = (backend as CctTransportBackend).decorate(event)
                                    val guard = scheduler.guard
                                    val criticalSection = h_2(scheduler, transportContext, 10, decoratedEvent)
                                    (guard as SQLiteEventStore).runCriticalSection(criticalSection)
                                }
                            } catch (ex: Exception) {
                                logger.warning("Error scheduling event " + ex.message)
                            }
                    } else {
                        BufferedAudioStream.e(this.b as BufferedAudioStream, this.c as AudioStream.AudioStreamCallback, this.d as Executor)
                    }
                } else {
                    AudioSource.b(this.b as AudioSource, this.c as Executor, this.d as AudioSource.AudioSourceCallback)
                }
            } else {
                DualSurfaceProcessor.a(this.b as DualSurfaceProcessor, this.c as Runnable, this.d as Runnable)
            }
        } else {
            InternalImageProcessor.b(this.b as InternalImageProcessor, this.c as ImageProcessor.Request, this.d as CallbackToFutureAdapter.Completer<*>)
        }
    // The session callback is accepted but not stored.
    constructor(target: DefaultScheduler, firstArg: TransportContext, sessionCallbackDispatcher: SessionCallbackDispatcher, secondArg: EventInternal) : this(
        target,
        firstArg,
        7,
        secondArg
    )

                        } else if (i != 8) {
                            val user = (this.b as ActiveUser)
                            // Both getters run before the request is built, so a failing getter
                            // stops the update before it is queued.
                            user.getId()
                            user.getEmail()
                            val apiService = m0.h().updateVisitorTag(
                                AppSession.actionTracker.trackingId(),
                                AppSession.getTenantId(),
                                user
                            )
                            val action = (this.c as Consumer<*>)
                            val callback = (this.d as ResultCallback<*>)
                            // The consumer and callback travel with the queued call rather than
                            // being invoked here.
                            apiService.enqueue(g_2(20, action, callback))
                        } else {
                            (this.b as OverlayContainer).addView(this.c as ImageView, this.d as FrameLayout.LayoutParams)
*/
