/*
 * Holds an edited PIN reorder and one data-bound visibility field for a screen, together with a
 * DownloadHelper that is exposed as a property.
 */
package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.services.download.DownloadHelper

class PinReorderEditViewModel(private val context: Context,
                              val downloadHelper: DownloadHelper
) : ViewModel() {

    /**
     * Starts as View.GONE. orderDocumentVisibility returns this same instance, so a change made
     * through either name shows in both.
     */
    val visibility = ObservableField(View.GONE)

    var pinReorderEdit: PinReorderEdit? = null

    /** The visibility of the order document, shown when the reorder has one. */
    val orderDocumentVisibility: ObservableField<Int> get() = visibility
}
