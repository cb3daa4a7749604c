/*
 * Runs one of three UI actions, chosen by an integer task code: a long warning toast about a
 * failed download, removing a chat overlay from its parent, or swapping a chat fragment's web view
 * for a new one. Codes other than 19, 22 and 23 do nothing.
 */
package androidx.camera.camera2.interop

import android.view.ViewGroup
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.R
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout


import app.constants.ChatFragment
import app.constants.ChatOverlay


import java.io.IOException

class SwitchTaskRunnable(@JvmField val target: Any, @JvmField val taskType: Int) : java.lang.Runnable
{
    override fun run()
    {
        when(taskType)
        {
            19 -> (target as DownloadHelper).let { MonthHelpers.showToast(it.context, Toast.LENGTH_LONG, R.style.stylabletoast_warning, it.context.getString(R.string.transfer_download_failed)) }

            22 -> ((target as ChatOverlay).parent as ViewGroup).removeView(target)

            23 -> (target as ChatFragment).let()
            {
                val layout = it.webView.parent as ConstraintLayout
                layout.removeView(it.webView)
                // Index 0 makes the new web view the layout's first child, so it is drawn beneath
                // its siblings.
                layout.addView(it.createWebView(), 0)
            }

        }
    }
}
