/*
 * Runs a deferred action chosen by an integer type code. For code 6 it reads everything at a URI
 * into memory and hands the bytes, a file name and the PDF MIME type to a DownloadHelper to save
 * and open. The constructor stores the target, two arguments and the code, and run later casts
 * them to the types that branch expects. Any exception during the download or save instead posts a
 * runnable to the main looper of the helper's context.
 */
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


import at.melnemex.mbanking.services.download.DownloadHelper


import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.concurrent.Executor


/**
 * Runnable that performs one of several deferred tasks, selected by [a],
 * on the target [b] with the arguments [c] and [d].
 */
class DocumentDownloadTask : Runnable {
    @JvmField
    val a: Int
    @JvmField
    val b: Any
    @JvmField
    val c: Any
    @JvmField
    val d: Any

    /**
     * The parameter order differs from the field order: type goes into a, target into b, firstArg
     * into c and secondArg into d.
     */
    constructor(target: Any, firstArg: Any, type: Int, secondArg: Any) {
        this.a = type
        this.b = target
        this.c = firstArg
        this.d = secondArg
    }

    override fun run() {
        val i = this.a
                        // Only code 6 does anything; for any other value, run returns without
                        // effect. The casts below sit outside the try, so a wrong argument type
                        // throws instead of being reported.
                        if (i == 6) {
                            val uri = this.c as Uri
                            val downloadFilename1 = this.d as String
                            val downloadFromDocumentService1 = (this.b as DownloadHelper)
                            try {
                                val url = URL(uri.toString())
                                // The use blocks close both streams whether copying finishes or
                                // throws.
                                val bis = BufferedInputStream(url.openStream())
                                bis.use {
                                    val output = ByteArrayOutputStream()
                                    output.use {
                                        val data = ByteArray(1024)
                                        while (true) {
                                            // Each read fetches at most 1024 bytes, and -1 marks
                                            // the end of the stream; for example, a 2500-byte body
                                            // might arrive as 1024, 1024 and 452.
                                            val count = bis.read(data, 0, 1024)
                                            if (count == -1) {
                                                break
                                            }
                                            output.write(data, 0, count)
                                        }
                                        // This call is inside the try, so an exception from
                                        // saveAndOpen also leads to the main-thread post below.
                                        downloadFromDocumentService1.saveAndOpen(downloadFilename1, "application/pdf", output.toByteArray())
                                    }
                                }
                            } catch (e: Exception) {
                                // Report the failure on the main thread.
                                Handler(downloadFromDocumentService1.context.mainLooper).post(
                                    androidx.camera.camera2.interop.SwitchTaskRunnable(downloadFromDocumentService1, 19)
                                )
                            }
                        }
    }
}
