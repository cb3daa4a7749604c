/*
 * Passes one boolean to one of seven targets, chosen by an integer task code set at construction.
 * The target is cast again on each run, so a code paired with a target of the wrong type throws
 * ClassCastException.
 */
package androidx.camera.camera2.interop

import android.view.View

import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.AudioStreamImpl

import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewJSBridge
import at.melnemex.mbanking.app.PushTokenReceiver

import com.google.android.material.internal.ViewUtils
import com.google.zxing.client.android.a_2
import com.google.zxing.client.android.e
import com.journeyapps.barcodescanner.camera.f_2

class BooleanTaskRunnable(@JvmField val target: Any, @JvmField val flag: Boolean, @JvmField val taskType: Int) : java.lang.Runnable
{
    override fun run()
    {
        // Any code other than 0 to 5, negative ones included, falls through to the last branch.
        when(taskType)
        {
            0 -> Camera2CameraControl.e(target as Camera2CameraControl, flag)

            1 -> AudioStreamImpl.a(target as AudioStream.AudioStreamCallback, flag)

            2 -> (target as VasWebViewJSBridge).let()
            {
                it.callback?.setFullscreen(flag)
            }

            3 -> ViewUtils.a(target as View, flag)

            4 -> (target as a_2).a.d(flag)

            5 -> ((target as PushTokenReceiver).target as e).let()
            {
                it.f = flag
                // The flag is always stored, but rescheduling happens only when c is true:
                // removeCallbacksAndMessages(null) is called on d, and e is posted again with a
                // 300000 ms (five minute) delay only if the flag is true.
                if(it.c)
                {
                    it.d.removeCallbacksAndMessages(null)
                    if(it.f) it.d.postDelayed(it.e, 300000L)
                }
            }

            else -> (target as f_2).c.d(flag)
        }
    }
}
