/*
 * Holds the observable texts, visibilities and two single-shot commands that a signing screen
 * binds to. It makes no requests itself; subclasses such as OverviewSigningViewModel fill the
 * fields in their init.
 */
package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.activities.signing.SigningEventListener
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent

abstract class BaseSigningViewModel(val context: Context,
                                    val downloadService: DownloadHelper
) : ViewModel(), SigningEventListener {
    @JvmField val primaryCommand = SingleLiveEvent<Any>()
    @JvmField val secondaryCommand = SingleLiveEvent<Any>()
    @JvmField val title = ObservableField<String>()
    @JvmField val subtitle = ObservableField<String>()
    @JvmField val buttonText = ObservableField<String>()
    /**
     * Defaults: progress and counter are visible, and everything else stays hidden until a
     * subclass shows it.
     */
    @JvmField val progressVisibility = ObservableField(View.VISIBLE)
    @JvmField val contentVisibility = ObservableField(View.GONE)
    @JvmField val footerVisibility = ObservableField(View.GONE)
    @JvmField val buttonVisibility = ObservableField(View.GONE)
    @JvmField val secondaryVisibility = ObservableField(View.GONE)
    @JvmField val counterVisibility = ObservableField(View.VISIBLE)
}
