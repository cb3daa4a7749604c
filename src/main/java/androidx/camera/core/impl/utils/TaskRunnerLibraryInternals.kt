// Pieces of the merged Runnable androidx.camera.core.impl.utils.TaskRunner that no caller builds:
// the libraries own deferred lambdas (kinds 0-14: CameraX threads and dual surface processor,
// audio source, motion layout, fonts, fragment strict mode, lifecycle dispatch queue, profile
// installer, window embedding), the payment SDK background task (17, 18), the IBAN scanner
// photo (19), the scan-result saver (26), the time picker (27) and the co-browsing widget
// inflation (28). This file stays out of the build (see README).
package androidx.camera.core.impl.utils

import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.sylator.android.liveview.R
import com.google.zxing.n_2
import com.huawei.agconnect.config.impl.e
import com.journeyapps.barcodescanner.b_2
import com.journeyapps.barcodescanner.i_2
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.l
import quarara.QuararaClickListener
import quarara.QuararaOverlay
import java.util.concurrent.CountDownLatch

internal class TaskRunnerLibraryInternals(val kind: Int, val target: Any?, val argument: Any?) {
    fun run() {
        when (kind) {
    /**
     * Kind 11 stores the runnable as target and the queue as argument, the reverse of the
     * parameter order. The kind 11 branch casts them back the same way.
     */
    constructor(queue: DispatchQueue, runnable: Runnable): this(11, runnable, queue)

            0 -> Threads.a((target as Runnable), (argument as CountDownLatch))
            1 -> DualSurfaceProcessor.g(target as DualSurfaceProcessor, (argument as SurfaceRequest))
            2 -> DualSurfaceProcessor.f(target as DualSurfaceProcessor, (argument as SurfaceOutput))
            3 -> AudioSource.d(target as AudioSource, (argument as BufferProvider))
            4 -> AudioSource.c(target as AudioSource.AudioSourceCallback, (argument as Throwable))
            5 -> AudioSource.f(target as AudioSource, (argument as CallbackToFutureAdapter.Completer<*>))
            6 -> AudioSource.i(target as AudioSource, (argument as AudioSource.AudioSourceCallback))
            7 -> ViewTransition.a((target as ViewTransition), (argument as Array<View>))
            8 -> ResourcesCompat.FontCallback.a((target as ResourcesCompat.FontCallback), (argument as Typeface))
            9 -> FragmentStrictMode.b((target as FragmentStrictMode.Policy), (argument as Violation))
            10 -> FragmentStrictMode.a((target as String), (argument as Violation))
            11 -> DispatchQueue.a((argument as DispatchQueue), (target as Runnable))
            12 -> ProfileInstallerInitializer.a((target as ProfileInstallerInitializer), (argument as Context))
            13 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a((target as ExtensionEmbeddingBackend.SplitListenerWrapper), (argument as ArrayList<*>))
            14 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper), (argument as WindowLayoutInfo))

            26 -> {
                val wrapper = target as e
                val manager = wrapper.b as i_2
                val saveBitmap = manager.d
                val scanResult = argument as b_2
                val activity = manager.a
                var absolutePath: String? = null
                if (saveBitmap) {
                    val sourceData = scanResult.b
                    val rawImage = sourceData.a
                    val width = rawImage.b
                    val height = rawImage.c
                    val rect = Rect(0, 0, width, height)
                    val yuvImage = YuvImage(rawImage.a, sourceData.b, rawImage.b, rawImage.c, null)
                    val stream = ByteArrayOutputStream()
                    // The frame is first compressed to JPEG at quality 90 in memory so that
                    // BitmapFactory can decode it.
                    yuvImage.compressToJpeg(rect, 90, stream)
                    val bytes = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // A sample size of 2 halves each dimension. For example, a 1920x1080 frame
                    // decodes to 960x540.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    val orientation = sourceData.c
                    // Rotation is applied only when the orientation is nonzero. A 90 or 270 degree
                    // turn swaps width and height.
                    if (orientation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(orientation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // If writing fails, the IOException is swallowed and absolutePath stays
                        // null, so the image path extra is simply omitted.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir())
                        val fileOutputStream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        absolutePath = file.getAbsolutePath()
                    } catch (exception: IOException) {
                        exception.toString()
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", scanResult.a.a)
                val result = scanResult.a
                intent.putExtra("SCAN_RESULT_FORMAT", result.d.toString())
                val rawBytes = result.b
                // A null or empty byte array is not added as an extra.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.e
                if (metadata != null) {
                    // Each metadata extra is added only when its key is present. The orientation
                    // value is narrowed to Int.
                    if (metadata.containsKey(n_2.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(n_2.UPC_EAN_EXTENSION).toString())
                    }
                    val number = metadata.get(n_2.ORIENTATION) as Number?
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.toInt())
                    }
                    val correctionLevel = metadata.get(n_2.ERROR_CORRECTION_LEVEL) as String?
                    if (correctionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", correctionLevel)
                    }
                    val iterable = metadata.get(n_2.BYTE_SEGMENTS) as Iterable<ByteArray>?
                    if (iterable != null) {
                        val iterator = iterable.iterator()
                        var index = 0
                        // Byte segments are numbered from 0 in iteration order, e.g.
                        // SCAN_RESULT_BYTE_SEGMENTS_0, SCAN_RESULT_BYTE_SEGMENTS_1.
                        while (iterator.hasNext()) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", iterator.next())
                            index++
                        }
                    }
                }
                if (absolutePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", absolutePath)
                }
                // The result is set before manager.a() is called, so it is already in place at
                // that point.
                activity.setResult(-1, intent)
                manager.a()
            }
            27 -> {
                val radialPickerLayout = target as RadialPickerLayout
                radialPickerLayout.v = true
                // Only the first element is read, so the array must hold at least one value.
                val values = argument as Array<Boolean>
                radialPickerLayout.c = radialPickerLayout.b(radialPickerLayout.x, values[0], false)
                // The value from b is passed through e for the item currently showing. The
                // adjusted value is then both applied and sent to l.
                radialPickerLayout.c = radialPickerLayout.e(radialPickerLayout.c, radialPickerLayout.getCurrentItemShowing())
                radialPickerLayout.d(radialPickerLayout.c, true, radialPickerLayout.getCurrentItemShowing())
                (radialPickerLayout.e as l).k(radialPickerLayout.c)
            }
            28 -> {
                val inflater = target as LayoutInflater
                val quararaOverlay = argument as QuararaOverlay
                val widgetContainer = inflater.inflate(R.layout.quarara, quararaOverlay)
                quararaOverlay.widget = widgetContainer.findViewById(R.id.widget)
                // The callback runs only after widget is assigned. The clickable and focusable
                // settings are applied after it returns.
                quararaOverlay.onWidgetInflated()
                quararaOverlay.widget.isClickable = true
                quararaOverlay.widget.isFocusable = true
                quararaOverlay.arrowView = quararaOverlay.widget.findViewById(R.id.widget_arrow_hide)
                // The callback runs once arrowView is assigned and before its click listener is
                // set.
                quararaOverlay.onArrowViewFound()
                // The second QuararaClickListener argument tells the actions apart: 0 is the
                // arrow, 1 is close, and 2 is chat.
                quararaOverlay.arrowView.setOnClickListener(QuararaClickListener(quararaOverlay, 0))
                quararaOverlay.widget.findViewById<ImageView>(R.id.widget_close).setOnClickListener(QuararaClickListener(quararaOverlay, 1))
                quararaOverlay.session = quararaOverlay.widget.findViewById(R.id.widget_sessionid)
                val widgetChat = quararaOverlay.widget.findViewById<ImageView>(R.id.widget_chat)
                widgetChat.setOnClickListener(QuararaClickListener(quararaOverlay, 2))
                // The chat button is visible (0) only while AppSession.tracking is set, and gone
                // (8) otherwise.
                widgetChat.visibility = if (AppSession.tracking) 0 else 8
            }
            17 -> {
                val companion = BCBackgroundTask.Companion
                val task = target as BCBackgroundTask
                val params = argument as Array<Any?>
                var result: Any? = null
                try {
                    // Only Exception is caught. An Error thrown here escapes run, and no follow-up
                    // is posted.
                    result = task.handleBackground(*(params.copyOf()))
                } catch (e: Exception) {
                    // On failure the result stays null and the exception is recorded, so kind 18
                    // can tell the two outcomes apart.
                    task.lastException = e
                }
                // The follow-up is always posted, whether or not the call failed, so the outcome
                // is delivered on the thread of mainHandler.
                task.mainHandler.post(TaskRunner(18, task, result))
            }
            18 -> {
                val taskRunner = BCBackgroundTask.Companion
                val bCBackgroundTask = target as BCBackgroundTask
                val lastException = bCBackgroundTask.lastException
                // A recorded exception takes precedence over any result. It is never cleared here,
                // so reusing the same task would report it again.
                if (lastException != null) {
                    bCBackgroundTask.handleError(lastException)
                    return
                }
                val result = argument
                // A null result gets no callback at all, neither result nor error.
                if (result != null) {
                    bCBackgroundTask.handleResult(result)
                }
            }
            19 -> {
                val ivPhoto = (target as IbanScannerFragment).binding.ivPhoto
                val bitmap = argument as Bitmap
                // A new ARGB_8888 bitmap of the same size is drawn through a zero-saturation
                // filter, which leaves the source bitmap unchanged.
                val grayBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(grayBitmap)
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                val paint = Paint()
                paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                ivPhoto.setImageBitmap(grayBitmap)
            }
        }
    }
}
