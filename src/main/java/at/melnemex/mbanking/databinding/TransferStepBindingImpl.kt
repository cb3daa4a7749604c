/*
 * Binds a BlockCreditCardViewModel to a step screen made of a step widget, a content frame, a
 * checkbox and an included two-button bar. busy, maxLength and page each own a dirty bit, as does
 * the included binding, and two more bits mark a new view model and a full rebind. executeBindings
 * writes the dirty fields to the views, sets the button bar texts from string resources, and then
 * runs the included binding's pending work. The checkbox feeds busy through its inverse listener
 * and posts every change to finishEvent through its checked callback.
 */
package at.melnemex.mbanking.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.lifecycle.LifecycleOwner
import at.melnemex.mbanking.BR
import at.melnemex.mbanking.R
import at.melnemex.mbanking.generated.callback.CheckedChangeCallback
import at.melnemex.mbanking.generated.callback.CheckedChangeListener
import at.melnemex.mbanking.uielements.TransferStepWidget
import at.melnemex.mbanking.viewmodel.BlockCreditCardViewModel
import androidx.databinding.InverseBindingListener

/**
 * Slot 5 holds the binding of the included transfer_buttons layout, placed there through
 * sIncludes. Slots 6 and 7 come from sViewsWithIds.
 */
class TransferStepBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : TransferStepBinding(
    component,
    view,
    bindings[3] as LinearLayout?,
    bindings[5] as ButtonPairBinding?,
    bindings[2] as AppCompatCheckBox?,
    bindings[7] as TextView?,
    bindings[4] as FrameLayout?,
    bindings[1] as TransferStepWidget?
), CheckedChangeCallback {

    /**
     * mapBindings fills an 8-slot array and binds the include described by sIncludes.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds)
    )

    val checkedListener = InverseBindingListener { viewModel?.busy?.set(checkBox.isChecked) }

    /**
     * All bits are set until init's invalidateAll runs. The flags are read and cleared only under
     * synchronized(this).
     */
    var mDirtyFlags = -1L

    /**
     * setVariable is the only place in this binding that assigns it.
     */
    var viewModel: BlockCreditCardViewModel? = null

    val onCheckedCallback: CheckedChangeListener

    init {
        container.tag = null
        // Marks the included button binding as contained in this one.
        setContainedBinding(headerBinding)
        checkBox.tag = null
        (bindings[0] as FrameLayout).tag = null
        contentFrame.tag = null
        stepWidget.tag = null
        setRootTag(view)
        onCheckedCallback = CheckedChangeListener(this, 1)
        invalidateAll()
    }

    override fun setVariable(id: Int, variable: Any?) = if (BR.viewModel == id) {
        viewModel = variable as BlockCreditCardViewModel?
        synchronized(this) { mDirtyFlags = mDirtyFlags or H1 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
        true
    } else {
        false
    }

    /**
     * Passed on so the included binding observes with the same owner.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        headerBinding.setLifecycleOwner(owner)
    }

    /**
     * Pending while either this binding or the included one has dirty flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return headerBinding.hasPendingBindings()
    }

    /**
     * The included binding is invalidated too, so both rebuild fully on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = H2 }
        headerBinding.invalidateAll()
        requestRebind()
    }

    /**
     * index must match the updateRegistration slots: 0 is busy, 1 is maxLength, 2 is the header
     * binding and 3 is page.
     */
    public override fun onFieldChange(index: Int, o: Any?, id: Int) = when (index) {
        0 -> onChangeViewModelBusy(o, id)
        1 -> onChangeViewModelMaxLength(o, id)
        2 -> onChangeHeaderBinding(o, id)
        3 -> onChangeViewModelPage(o, id)
        else -> false
    }

    /**
     * Each of these handlers marks its bit only for BR._all and returns false for any other
     * property id.
     */
    private fun onChangeViewModelBusy(o: Any?, id: Int) = when (id) {
        BR._all -> synchronized(this) {
            mDirtyFlags = mDirtyFlags or H_BUSY
            true
        }
        else -> false
    }

    private fun onChangeViewModelMaxLength(o: Any?, id: Int) = when (id) {
        BR._all -> synchronized(this) {
            mDirtyFlags = mDirtyFlags or H_MAX_LENGTH
            true
        }
        else -> false
    }

    private fun onChangeHeaderBinding(o: Any?, id: Int) = when (id) {
        BR._all -> synchronized(this) {
            mDirtyFlags = mDirtyFlags or H_HEADER
            true
        }
        else -> false
    }

    private fun onChangeViewModelPage(o: Any?, id: Int) = when (id) {
        BR._all -> synchronized(this) {
            mDirtyFlags = mDirtyFlags or H_PAGE
            true
        }
        else -> false
    }

    /**
     * There is only one callback, id 1, so sourceId is ignored. Every change, checked or
     * unchecked, is posted to finishEvent.
     */
    override fun onCheckedChanged(sourceId: Int, isChecked: Boolean) {
        viewModel?.finishEvent?.postValue(isChecked)
    }

    public override fun executeBindings() {

        var viewModelBusy = false
        var viewModelMaxLength = 0
        var viewModelPage = 0
        var resetText: String? = null
        var nextText: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel = viewModel
        if (dirtyFlags and H_ALL != 0L) {
            if (dirtyFlags and (H_BUSY or H1 or H2) != 0L) (viewModel?.busy).let { updateRegistration(0, it); viewModelBusy = it?.get() ?: false }

            // The button texts depend only on which view model is bound, so they are loaded only
            // on H1 or H2. The view model's context must be set, because it is dereferenced with
            // !!.
            if (dirtyFlags and (H1 or H2) != 0L && viewModel != null) {
                resetText = viewModel.context!!.getString(R.string.transfer_btn_reset)
                nextText = viewModel.context!!.getString(R.string.transfer_btn_next)
            }

            if (dirtyFlags and (H_MAX_LENGTH or H1 or H2) != 0L) (viewModel?.maxLength).let { updateRegistration(1, it); viewModelMaxLength = it?.get() ?: 0 }
            if (dirtyFlags and (H_PAGE or H1 or H2) != 0L) (viewModel?.page).let { updateRegistration(3, it); viewModelPage = it?.get() ?: 0 }
        }

        // With no view model bound, both texts passed to the button bar are null.
        if (dirtyFlags and (H1 or H2) != 0L) {
            headerBinding.setFirstText(resetText)
            headerBinding.setSecondText(nextText)
        }
        if (dirtyFlags and (H_BUSY or H1 or H2) != 0L) CompoundButtonBindingAdapter.setChecked(checkBox, viewModelBusy)
        // Listeners are attached only on a full invalidate.
        if (dirtyFlags and H2 != 0L) CompoundButtonBindingAdapter.setListeners(checkBox, onCheckedCallback, checkedListener)
        if (dirtyFlags and (H_MAX_LENGTH or H1 or H2) != 0L) contentFrame.visibility = viewModelMaxLength
        if (dirtyFlags and (H_PAGE or H1 or H2) != 0L) stepWidget.setStep(viewModelPage)
        // The included binding runs last, so the texts set above take effect in this same pass.
        ViewDataBinding.executeBindingsOn(headerBinding)
    }

    companion object {
        // Dirty bits for the observed fields and the included button binding
        private const val H_BUSY = 0x1L
        private const val H_MAX_LENGTH = 0x2L
        private const val H_HEADER = 0x4L
        private const val H_PAGE = 0x8L

        // View model replaced
        private const val H1 = 1L shl 4
        // Everything invalidated
        private const val H2 = 1L shl 5
        private const val H_ALL = 0x3bL

        /**
         * Declares that slot 3, the container, holds the transfer_buttons include, whose binding
         * goes into slot 5.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(8).apply {
            setIncludes(3, arrayOf("transfer_buttons"), intArrayOf(5), intArrayOf(R.layout.transfer_buttons))
        }

        /**
         * Id-only views go into slots 6 and 7, and slot 7 is also cast to the superclass's
         * TextView.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.statusContainer, 6)
            put(R.id.error_message, 7)
        }
    }
}
