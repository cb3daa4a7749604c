package androidx.camera.core.processing

import android.net.Uri
import android.os.Handler
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer

import com.sylator.android.liveview.result.ResultCallback
import com.sylator.android.user.ActiveUser
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher

import app.ui.OverlayContainer
import io.reactivex.internal.functions.g_2
import session.AppSession

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.concurrent.Executor

import kotlin.collections.m0

/**
 * Runnable that performs one of several deferred tasks, selected by [a],
 * on the target [b] with the arguments [c] and [d].
 */
class c_2 : Runnable {
    /**
     * The selector and its three operands are stored untyped, and run() casts them per branch, so
     * a mismatched object only fails with ClassCastException when the task runs.
     */
    @JvmField
    val a: Int
    @JvmField
    val b: Any
    @JvmField
    val c: Any
    @JvmField
    val d: Any

    /**
     * The type is the third parameter but is stored first, so callers must not pass arguments in
     * field order.
     */
    constructor(target: Any, firstArg: Any, type: Int, secondArg: Any) {
        this.a = type
        this.b = target
        this.c = firstArg
        this.d = secondArg
    }

    // The session callback is accepted but not stored.
    constructor(target: DefaultScheduler, firstArg: TransportContext, sessionCallbackDispatcher: SessionCallbackDispatcher, secondArg: EventInternal) : this(
        target,
        firstArg,
        7,
        secondArg
    )

    override fun run() {
        // Any value of a other than 0 through 8, including negatives, falls through to the
        // visitor-tag update, so b must then be an ActiveUser.
        val i = this.a
        if (i == 0) {
            DefaultSurfaceProcessor.m(this.b as DefaultSurfaceProcessor, this.c as Runnable, this.d as Runnable)
        } else if (i != 1) {
            if (i == 2) {
                SurfaceProcessorNode.a(this.b as SurfaceProcessorNode, this.c as SurfaceEdge, this.d as Map.Entry<*, *>)
            } else if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i == 6) {
                            val uri = this.c as Uri
                            val downloadFilename1 = this.d as String
                            val downloadFromDocumentService1 = (this.b as DownloadHelper)
                            try {
                                val url = URL(uri.toString())
                                val bis = BufferedInputStream(url.openStream())
                                // use closes the connection stream even when reading or saving
                                // throws, before the catch below runs.
                                bis.use {
                                    val output = ByteArrayOutputStream()
                                    output.use {
                                        val data = ByteArray(1024)
                                        while (true) {
                                            // Reads at most 1024 bytes per call until read returns
                                            // -1, keeping the whole body in memory; a 2500-byte
                                            // file takes three reads of 1024, 1024 and 452 bytes.
                                            val count = bis.read(data, 0, 1024)
                                            if (count == -1) {
                                                break
                                            }
                                            output.write(data, 0, count)
                                        }
                                        // Called inside output.use, so the bytes are copied out
                                        // before the buffer is closed; the content type is always
                                        // PDF, whatever the URI points to.
                                        downloadFromDocumentService1.saveAndOpen(downloadFilename1, "application/pdf", output.toByteArray())
                                    }
                                }
                            } catch (e: Exception) {
                                // Report the failure on the main thread.
                                Handler(downloadFromDocumentService1.context.mainLooper).post(
                                    androidx.camera.camera2.interop.c_2(downloadFromDocumentService1, 19)
                                )
                            }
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
    }
}
