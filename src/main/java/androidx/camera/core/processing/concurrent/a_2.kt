/*
 * Routes one Consumer callback to one of three jobs, picked by the kind value set at construction.
 * Kind 0 passes a surface request result, with the stored processor, texture and surface, to
 * DualSurfaceProcessor.c. Kind 1 reads barcodes and any other kind reads text from an
 * MlKitAnalyzer.Result, using source as the lookup key. Each accepted hit has its box converted to
 * dp with the stored Density and is sent to the target function as a frame event followed by a
 * scan result event.
 */
package androidx.camera.core.processing.concurrent

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.compose.ui.unit.Density
import androidx.core.util.Consumer
import at.melnemex.mbanking.features.qrscanner.CameraScannerEvent
import at.melnemex.mbanking.features.qrscanner.Scan
import at.melnemex.mbanking.features.qrscanner.ScanResultEvent
import at.melnemex.mbanking.features.qrscanner.SetBarcodeFrame
import com.google.mlkit.vision.barcode.internal.d_2
import com.google.mlkit.vision.text.e
import com.google.mlkit.vision.text.internal.h_2
import kotlin.reflect.h0
import java.util.Collections
import java.util.regex.Pattern

/**
 * The fields change meaning with kind: source is the processor or the lookup key, target is the
 * texture or the event callback, and extra is the surface or the Density.
 */
class a_2(
    val source: Any,
    val target: Any,
    val kind: Int,
    val extra: Any
) : Consumer<Any> {

    override fun accept(input: Any) {
        when (kind) {
            0 -> DualSurfaceProcessor.c(
                source as DualSurfaceProcessor,
                target as SurfaceTexture,
                extra as Surface,
                input as SurfaceRequest.Result
            )

            1 -> {
                val result = input as MlKitAnalyzer.Result
                (result.getValue(source as d_2) as List<*>?)?.let { barcodeList ->
                    val filteredList = barcodeList.filter {
                        // Barcodes whose a.a() value is null or empty are dropped before any event
                        // is sent.
                        !(it as com.google.mlkit.vision.barcode.common.a_2).a.a().isNullOrEmpty()
                    }
                    
                    filteredList.forEach { item ->
                        val barcode = item as com.google.mlkit.vision.barcode.common.a_2
                        // A barcode without a b box is skipped, so it sends neither a frame event
                        // nor a result event.
                        val box = barcode.b?.let { RectF(it) }
                        if (box != null) {
                            val density = extra as Density
                            // toDp divides pixels by the density: at density 2.0, a box with left
                            // 100 px and width 300 px gives x 50 dp and width 150 dp.
                            val policyRect = with(density) {
                                SetBarcodeFrame(
                                    x = box.left.toDp(),
                                    y = box.top.toDp(),
                                    width = box.width().toDp(),
                                    height = box.height().toDp()
                                )
                            }

                            (target as (CameraScannerEvent) -> Unit)(policyRect)
                            (target as (CameraScannerEvent) -> Unit)(ScanResultEvent(Scan(barcode)))
                        }
                    }
                }
            }

            else -> {
                val results = input as MlKitAnalyzer.Result
                (results.getValue(source as h_2) as e?)?.let { textResults ->
                    val validPattern = Pattern.compile("^[A-Z]{2}[0-9]{2}[A-Z0-9]*$")
                    val nonAlphaPattern = Pattern.compile("[^A-Z0-9]")

                    Collections.unmodifiableList(textResults.a)?.forEach { element ->
                        val textElement = element as com.google.mlkit.vision.text.d_2
                        // Only text below the top 200 pixels is considered.
                        val box = (textElement.c as Rect?)?.takeIf { it.top > 200 } ?: return@forEach

                        // Null element text becomes an empty string before it is passed to n with
                        // a newline separator, and each piece returned is checked on its own.
                        org.apache.commons.lang3.a_2.n(textElement.b as String? ?: "", "\n").forEach { line ->
                            val cleanedLine = nonAlphaPattern.matcher(line).replaceAll("")
                            val matchesPattern = validPattern.matcher(cleanedLine).matches()
                            val isValidIban = h0.B(cleanedLine)
                            
                            // A line is reported only if the pattern matches and h0.B returns
                            // true. Scan receives the cleaned text, not the raw line.
                            if (matchesPattern && isValidIban) {
                                val density = extra as Density
                                val policyRect = with(density) {
                                    // The frame comes from the whole element's box, so every
                                    // matching line of one element reports the same frame.
                                    SetBarcodeFrame(
                                        x = box.left.toDp(),
                                        y = box.top.toDp(),
                                        width = box.width().toDp(),
                                        height = box.height().toDp()
                                    )
                                }

                                (target as (CameraScannerEvent) -> Unit)(policyRect)
                                (target as (CameraScannerEvent) -> Unit)(ScanResultEvent(Scan(cleanedLine)))
                            }
                        }
                    }
                }
            }
        }
    }
}
