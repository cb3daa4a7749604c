/*
 * Holds the observable state of a PIN reorder screen, such as account name, IBAN, BIC, counts,
 * busy and checked flags and a message, together with the reorder edit and an event stream.
 * Subscriptions in disposables are cleared with the view model.
 */
package at.melnemex.mbanking.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PinReorderViewModel(val context: Context, val bankingSessionService: SessionEntryPoint) : ViewModel() {

    val name = ObservableField("")
    val iban = ObservableField("")
    val bic = ObservableField("")
    val count = ObservableField(1)
    val maxLength = ObservableField(8)

    val checked = ObservableField(false)
    val busy = ObservableField(false)
    val count2 = ObservableField(8)
    val message = ObservableField("")
    val flag = ObservableField(false)
    val disposables = io.reactivex.disposables.CompositeDisposable()

    var edit: PinReorderEdit? = null

    private val logger: Logger = LoggerFactory.getLogger(PinReorderViewModel::class.java)

    val events = SingleLiveEvent<Any>()

    /** The edit of this reorder; must be assigned before the screen binds. */
    var pinReorderEdit: PinReorderEdit
        get() = edit!!
        set(value) {
            // edit and pinReorderEdit share one backing value; reading pinReorderEdit while edit
            // is null throws a NullPointerException.
            edit = value
        }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
