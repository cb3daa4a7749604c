// Branches of the merged Runnable androidx.camera.camera2.interop.SwitchTaskRunnable that no
// caller builds: the libraries own deferred lambdas (CameraX, compose ripple and text input,
// constraintlayout carousel, material components, datatransport, Firebase installations, the
// payment SDK okhttp copy) and app kinds 13-18, 20 and 21, whose constructing code is not in the tree. Only
// kinds 22 and 23 (the chat overlay) are built. This file stays out of the build (see README).
package androidx.camera.camera2.interop

import android.view.ViewGroup

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.helper.widget.Carousel
import at.privatra.sdk.bluecodesdk.business.provider.getString
import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewClient
import at.privatra.sdk.bluetooth.BluetoothController
import at.privatra.sdk.bluetooth.MessageSupplier
import at.privatra.sdk.bluetooth.VendingMachineException
import at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.Lib__Util
import at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.connection.Lib__RealConnectionPool
import at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.connection.Lib__RealLibConnection
import at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.ws.Lib__RealLibWebSocket
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.NavigationActionHandler
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.fragments.QrScannerFragment
import at.melnemex.mbanking.fragments.BiometricLoginCallback
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.listener.WebSocketEventListener
import at.melnemex.mbanking.uielements.debitcard.AbstractCardView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k_2
import com.google.android.datatransport.runtime.scheduling.persistence.i_2
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.util.concurrent.a_2
import com.google.firebase.installations.FirebaseInstallations

internal class SwitchTaskRunnableLibraryInternals(@JvmField val target: Any, @JvmField val taskType: Int) {
    fun run() {
        when (taskType) {
            0 -> Camera2CameraControl.d(target as Camera2CameraControl)

            1 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()

            2 -> (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()

            3 -> DeferrableSurfaces.b(target as a_2)

            4 -> Futures.g(target as CallbackToFutureAdapter.Completer<*>)

            5 -> DualSurfaceProcessor.d(target as DualSurfaceProcessor)

            6 -> DualSurfaceProcessorNode.a(target as DualSurfaceProcessorNode)

            7 -> ProcessCameraProvider.b(target as ProcessCameraProvider)

            8 -> SilentAudioStream.a(target as AudioStream.AudioStreamCallback)

            9 -> RippleHostView.a(target as RippleHostView)

            10 -> AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)

            11 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)

            12 -> Carousel.a(target as Carousel)

            13 -> (target as CommonWebViewClient).callback.invoke()

            14 ->
            {
                val bluetoothController = target as BluetoothController
                // Reports nothing when internalCallback is null.
                bluetoothController.internalCallback?.didDropProduct(VendingMachineException(getString(bluetoothController.providerRepository, MessageSupplier(1))))
            }

            // Closes idle connections that exceed the keep-alive or idle limits, then waits until the next one is due.
            15 -> (target as Lib__RealConnectionPool).let()
            {
                while(true)
                {
                    val now = System.nanoTime()
                    var waitNanos = 0L
                    var longestIdleConnection: Lib__RealLibConnection? = null
                    var evictIdleConnection = false

                    synchronized(it)
                    {
                        // Starts below any real duration so the first idle connection always
                        // replaces it. If nothing is idle it stays at Long.MIN_VALUE and passes
                        // the keep-alive test below.
                        var longestIdleDurationNs = Long.MIN_VALUE
                        var idleConnectionCount = 0
                        var inUseConnectionCount = 0

                        for(connection in it.connections)
                        {
                            // A connection with live allocations counts as in use and is never
                            // evicted or timed here.
                            if(it.pruneAndGetAllocationCount(connection, now) > 0)
                            {
                                inUseConnectionCount++
                                continue
                            }

                            idleConnectionCount++
                            val idleDurationNs = now - connection.idleAtNanos
                            if(idleDurationNs > longestIdleDurationNs)
                            {
                                longestIdleConnection = connection
                                longestIdleDurationNs = idleDurationNs
                            }
                        }

                        waitNanos = it.keepAliveDurationNs
                        // Evicts once the longest idle time reaches the keep-alive duration, or
                        // once there are more idle connections than maxIdleConnections.
                        if(longestIdleDurationNs < waitNanos && idleConnectionCount <= it.maxIdleConnections)
                        {
                            if(idleConnectionCount > 0)
                            {
                                // Sleeps only until the oldest idle connection expires. With a 300
                                // s keep-alive and a 120 s longest idle time, the wait is 180 s.
                                waitNanos -= longestIdleDurationNs
                            }
                            else if(inUseConnectionCount == 0)
                            {
                                // The pool has no connections at all, so the loop ends. Clearing
                                // cleanupRunning under the lock lets a later caller start cleanup
                                // again.
                                it.cleanupRunning = false
                                waitNanos = -1L
                            }
                        }
                        else
                        {
                            // Removal happens under the lock. The socket is closed only after the
                            // lock is released, keeping socket I/O out of the synchronized block.
                            it.connections.remove(longestIdleConnection)
                            evictIdleConnection = true
                        }
                    }

                    if(evictIdleConnection)
                    {
                        Lib__Util.closeQuietly(longestIdleConnection!!.socket())
                        // Scans again at once, because more connections may still be over either
                        // limit.
                        waitNanos = 0L
                    }

                    if(waitNanos == -1L) return
                    if(waitNanos > 0L)
                    {
                        // Object.wait takes milliseconds plus 0 to 999999 extra nanoseconds, and
                        // the remainder always falls in that range. For example, 1,500,000,123 ns
                        // becomes 1500 ms and 123 ns.
                        val waitMillis = waitNanos / 1_000_000L
                        val remainderNanos = waitNanos - waitMillis * 1_000_000L

                        // wait must hold the pool's monitor. Notifying the pool wakes the loop
                        // early, and an interrupt only causes a rescan.
                        synchronized(it)
                        {
                            try
                            {
                                (it as java.lang.Object).wait(waitMillis, remainderNanos.toInt())
                            }
                            catch(_: InterruptedException) {}
                        }
                    }
                }
            }

            16 -> (target as Lib__RealLibWebSocket).let()
            {
                while(true)
                    try
                    {
                        // Writes frames until writeOneFrame reports nothing left.
                        if(!it.writeOneFrame()) return
                    }
                    catch(e: IOException)
                    {
                        // A write failure fails the socket and stops this writer loop.
                        it.failWebSocket(e, null)
                        return
                    }
            }

            17 -> (target as BiometricLoginCallback).fragment.let()
            {
                // Shows a fixed masked placeholder before the inputs are disabled.
                it.binding.loginForm.passwordInput.setText("••••••")
                it.disableInputs()
            }

            18 -> (target as QrScannerFragment).let()
            {
                val dialog = MessageDialogFragment.newInstance(R.string.permission_alert_title, R.string.permission_request_alert_qrscanner_message, R.string.settings_yes, R.string.settings_no)
                dialog.listener = NavigationActionHandler(it, 10)
                dialog.show(it.childFragmentManager, "PERMISSION")
            }

            20 -> (target as WebSocketEventListener).connect()

            21 -> (target as AbstractCardView).updateCard()

            24 -> (target as k_2).let()
            {
                val criticalSection = h_2(it, 1)
                (it.d as i_2).x(criticalSection)
            }

            25 -> BottomAppBar.a(target as View)

            26 -> CarouselLayoutManager.a(target as CarouselLayoutManager)

            27 -> DateSelector.a(target as EditText)

            28 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()

            else -> FirebaseInstallations.d(target as FirebaseInstallations)
        }
    }
}
