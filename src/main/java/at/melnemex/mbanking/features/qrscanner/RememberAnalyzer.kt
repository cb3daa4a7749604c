package at.melnemex.mbanking.features.qrscanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.reflect.isValidIban

/**
 * The frame analyzer of the camera scanner, remembered per scanner type. QR codes: every barcode
 * with a value and a bounding box is reported as a frame (SetBarcodeFrame, in dp) and a scan of the
 * barcode. IBAN: each line of a text block below the top 200 pixels is reduced to capitals and
 * digits; one that looks like an IBAN and passes the check is reported as frame and scan of the
 * cleaned text.
 */
@Composable
fun rememberAnalyzer(
    activity: ComposeScreensContainerActivity,
    type: CameraScannerType,
    localDensity: Density,
    onAction: (CameraScannerEvent) -> Unit,
): MlKitAnalyzer = remember(type) {
    val executor = ContextCompat.getMainExecutor(activity)
    fun frame(box: android.graphics.Rect) = with(localDensity) {
        SetBarcodeFrame(box.left.toDp(), box.top.toDp(), box.width().toDp(), box.height().toDp())
    }
    when (type) {
        CameraScannerType.QRCode -> {
            val scanner = BarcodeScanning.getClient()
            MlKitAnalyzer(listOf(scanner), ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED, executor) { result ->
                result.getValue(scanner)
                    ?.filter { !it.rawValue.isNullOrEmpty() }
                    ?.forEach { barcode ->
                        val box = barcode.boundingBox ?: return@forEach
                        onAction(frame(box))
                        onAction(ScanResultEvent(Scan(barcode)))
                    }
            }
        }
        CameraScannerType.IBAN -> {
            val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
            val validPattern = Regex("^[A-Z]{2}[0-9]{2}[A-Z0-9]*$")
            val nonAlphaPattern = Regex("[^A-Z0-9]")
            MlKitAnalyzer(listOf(recognizer), ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED, executor) { result ->
                result.getValue(recognizer)?.textBlocks?.forEach { block ->
                    val box = block.boundingBox?.takeIf { it.top > 200 } ?: return@forEach
                    block.text.split("\n").forEach { line ->
                        val cleanedLine = nonAlphaPattern.replace(line, "")
                        if (validPattern.matches(cleanedLine) && isValidIban(cleanedLine)) {
                            onAction(frame(box))
                            onAction(ScanResultEvent(Scan(cleanedLine)))
                        }
                    }
                }
            }
        }
    }
}
