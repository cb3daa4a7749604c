package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.services.download.DownloadHelper

/**
 * The view model of a credit card's edit form: it holds the context and the download service
 * that the object graph hands over.
 */
class CreditCardEditViewModel(
    val context: Context,
    val downloadService: DownloadHelper
) : ViewModel()
