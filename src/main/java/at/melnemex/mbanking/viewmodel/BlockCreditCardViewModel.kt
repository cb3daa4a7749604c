/*
 * Keeps the observable state of a credit-card blocking screen: page, busy, enabled and checked
 * flags, text fields, and the info and edit models, plus start and finish events for the screen to
 * observe. Rx subscriptions added to disposables are dropped when the view model is cleared.
 */
package at.melnemex.mbanking.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.BlockCreditCardInfo
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BlockCreditCardViewModel(val context: Context?, val bankingSessionService: SessionEntryPoint) : ViewModel() {

    val page = ObservableField(1)
    @JvmField val busy = ObservableField(false)

    val maxLength = ObservableField(8)

    @JvmField val enabled = ObservableField(true)
    @JvmField val checked = ObservableField(false)
    val title = ObservableField("")
    val subtitle = ObservableField("")
    val message = ObservableField("")

    private val flag = ObservableField("")
    val disposables = CompositeDisposable()

    var info: BlockCreditCardInfo? = null
    var edit: BlockCreditCardEdit? = null

    private val logger: Logger = LoggerFactory.getLogger(BlockCreditCardViewModel::class.java)

    @JvmField val startEvent = SingleLiveEvent<Any>()

    @JvmField val finishEvent = SingleLiveEvent<Any>()

    fun getBusy(): ObservableField<Boolean> = busy

    fun getChecked(): ObservableField<Boolean> = checked

    fun getEnabled(): ObservableField<Boolean> = enabled

    fun getStartEvent(): SingleLiveEvent<Any> = startEvent

    fun getFinishEvent(): SingleLiveEvent<Any> = finishEvent

    fun setBlockCreditCardEdit(edit: BlockCreditCardEdit) {
        this.edit = edit
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription but keeps the container usable.
        disposables.clear()
    }
}
