package at.melnemex.mbanking.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.models.BlockCardInfo
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * State for the block-card flow; BlockCardCallback fills the info fields and switches.
 */
class BlockCardEditViewModel(
    @JvmField val context: Context?,
    @JvmField val bankingSessionService: SessionEntryPoint
) : ViewModel() {
    /**
     * The flow starts at step 1.
     */
    @JvmField val stepIndex = ObservableField(1)

    @JvmField val blockCard = ObservableField(false)

    @JvmField val reorderCard = ObservableField(false)

    @JvmField val isOrdered = ObservableField(false)

    /**
     * Kept as the opposite of isAddressInvalid; both start as valid.
     */
    @JvmField val isAddressValid = ObservableField(true)

    @JvmField val isAddressInvalid = ObservableField(false)

    /**
     * Hidden until the load subscribes and BlockCardCallback kind 0 sets it visible.
     */
    @JvmField val visibility = ObservableField<Int>(View.GONE)

    @JvmField val ownerName = ObservableField("")

    @JvmField val street = ObservableField("")

    @JvmField val cityLine = ObservableField<String?>("")

    @JvmField val errorMessage = ObservableField("")

    @JvmField val disposables = CompositeDisposable()

    @JvmField val progress = ObservableField(0)

    @JvmField val blockResult = SingleLiveEvent<Any?>()

    @JvmField val reorderResult = SingleLiveEvent<Any?>()

    @JvmField val logger: Logger = LoggerFactory.getLogger(BlockCardEditViewModel::class.java)

    /**
     * Must be assigned before any BlockCardCallback runs.
     */
    lateinit var blockCardEdit: BlockCardEdit

    var blockCardInfo: BlockCardInfo? = null

    /**
     * Whether blocking was preset by the loaded info.
     */
    @JvmField val blockCardPreset = ObservableField(false)

    /**
     * The submitted edit, posted when the user confirms the choices: the event that opens the
     * confirmation (blockResult, BlockCardObserver 0).
     */
    @JvmField val blockCardEditData = blockResult

    /** The reorder switch under the name the order form uses. */
    val orderCard: ObservableField<Boolean>
        get() = reorderCard

    /** The "order to the known address" option; the opposite of orderOtherAddress. */
    val orderValidAddress: ObservableField<Boolean>
        get() = isAddressValid

    val orderOtherAddress: ObservableField<Boolean>
        get() = isAddressInvalid

    /**
     * Takes the edit of this flow and seeds the switches from it.
     */
    fun init(edit: BlockCardEdit) {
        blockCardEdit = edit
        blockCard.set(edit.blockCard)
        reorderCard.set(edit.orderCard)
        isAddressValid.set(edit.orderValidAddress)
        isAddressInvalid.set(!edit.orderValidAddress)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
