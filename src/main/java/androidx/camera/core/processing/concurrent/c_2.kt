/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 forwards the stored values to
 * DualSurfaceProcessorNode.b as two cameras, two surface edges and a map entry. Any other kind
 * builds an AlertDialog on the Context held in the Result's result field and shows it at once.
 */
package androidx.camera.core.processing.concurrent

import android.app.AlertDialog
import android.content.Context
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.processing.SurfaceEdge
import at.melnemex.mbanking.activities.DialogButtonListener
import com.sylator.android.liveview.result.Result

/**
 * The field names fit only the dialog branch; kind 0 reuses the same slots for cameras and edges.
 */
class c_2(
    val owner: Any,
    val title: Any,
    val message: Any,
    val positiveLabel: Any,
    val positiveListener: Any,
    val negativeLabel: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                DualSurfaceProcessorNode.b(
                    owner as DualSurfaceProcessorNode,
                    title as CameraInternal,
                    message as CameraInternal,
                    positiveLabel as SurfaceEdge,
                    positiveListener as SurfaceEdge,
                    negativeLabel as Map.Entry<Nothing, Nothing>
                )
            }

            else -> {
                val result = owner as Result
                AlertDialog.Builder(result.result as Context).setTitle(title as String)
                    .setMessage(message as String)
                    .setPositiveButton(positiveLabel as String, positiveListener as DialogButtonListener)
                    .setNegativeButton(
                        negativeLabel as String,
                        DialogButtonListener(4)
                    ).create().show()
            }
        }
    }
}
