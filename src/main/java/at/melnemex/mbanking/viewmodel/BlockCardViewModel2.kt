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
class BlockCardViewModel2(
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

    @JvmField val logger: Logger = LoggerFactory.getLogger(BlockCardViewModel2::class.java)

    /**
     * Must be assigned before any BlockCardCallback runs.
     */
    lateinit var blockCardEdit: BlockCardEdit

    var blockCardInfo: BlockCardInfo? = null
}
