package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.activities.signing.SigningEventListener
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent

/**
 * Starts in the loading state: progress and counter are shown, while content, footer, button and
 * secondary are hidden. Subclasses switch these in their own init.
 */
abstract class BaseSigningViewModel(val context: Context,
                                    val downloadService: DownloadHelper
) : ViewModel(), SigningEventListener {
    /**
     * One-shot commands delivered once to an observer.
     */
    val primaryCommand = SingleLiveEvent<Any>()
    val secondaryCommand = SingleLiveEvent<Any>()
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val buttonText = ObservableField<String>()
    val progressVisibility = ObservableField(View.VISIBLE)
    val contentVisibility = ObservableField(View.GONE)
    val footerVisibility = ObservableField(View.GONE)
    val buttonVisibility = ObservableField(View.GONE)
    val secondaryVisibility = ObservableField(View.GONE)
    val counterVisibility = ObservableField(View.VISIBLE)
}
