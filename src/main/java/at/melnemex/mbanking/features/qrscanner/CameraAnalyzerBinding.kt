package at.melnemex.mbanking.features.qrscanner

import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import java.util.concurrent.Executors

class CameraAnalyzerBinding(
    val controller: LifecycleCameraController,
    val analyzer: MlKitAnalyzer,
) {

    suspend fun bind() {
        // Analysis runs on one shared single thread, so frames reach the analyzer one at a time, off
        // the main thread.
        val executor = analysisExecutor

        controller.setImageAnalysisAnalyzer(
            executor,
            analyzer
        )

        // Only image analysis is enabled.
        controller.setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
    }

    private companion object {
        val analysisExecutor by lazy { Executors.newSingleThreadExecutor() }
    }
}
