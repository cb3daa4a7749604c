/*
 * Binds a PinReorderViewModel to an address-confirmation screen. Three labels show name, IBAN and
 * BIC, and a fourth shows a message. Two radio buttons choose whether the address is valid, and
 * two buttons reset or submit. Each observed view model field owns one bit in mDirtyFlags: field
 * callbacks set bits, and executeBindings takes and clears them under the lock, re-reads only the
 * dirty fields and writes them to the views. The radio buttons and buttons call back through
 * numbered listeners into onCheckedChanged and onClick, whose writes to view model fields set bits
 * again and schedule the next pass.
 */
package at.melnemex.mbanking.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import at.melnemex.mbanking.BR
import at.melnemex.mbanking.R
import at.melnemex.mbanking.generated.callback.CheckedChangeCallback
import at.melnemex.mbanking.generated.callback.CheckedChangeListener
import at.melnemex.mbanking.generated.callback.ClickCallback
import at.melnemex.mbanking.generated.callback.ClickListener
import at.melnemex.mbanking.uielements.TransferStepWidget
import at.melnemex.mbanking.viewmodel.PinReorderViewModel
import com.google.android.material.button.MaterialButton
import androidx.databinding.InverseBindingListener

/**
 * Slots of the mapBindings array are cast by position to the superclass views. Slot 0 is the root
 * FrameLayout, and slots 11 and 12 hold id-only views with no binding field.
 */
class PinReorderAddressBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentPinReorderBinding(
    component,
    view,
    bindings[3] as TextView?,
    bindings[4] as TextView?,
    bindings[5] as TextView?,
    bindings[8] as TextView?,
    bindings[9] as MaterialButton?,
    bindings[10] as MaterialButton?,
    bindings[1] as FrameLayout?,
    bindings[6] as AppCompatRadioButton?,
    bindings[7] as AppCompatRadioButton?,
    bindings[2] as TransferStepWidget?
), CheckedChangeCallback, ClickCallback {

    /**
     * mapBindings walks the inflated tree into a 13-slot array, using sViewsWithIds to place the
     * id-only views; no included layouts are passed.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds)
    )

    /**
     * Two-way listeners copy a radio button's checked state back into the view model, optionFirst
     * into busy and optionSecond into checked; with no view model bound they do nothing.
     */
    val checkedListener = InverseBindingListener { viewModel?.busy?.set(optionFirst.isChecked) }
    val checkedListener2 = InverseBindingListener { viewModel?.checked?.set(optionSecond.isChecked) }

    /**
     * Starts at -1, so every bit is set until init's invalidateAll replaces it with D2. Every
     * write, and the read-and-clear in executeBindings, happens under synchronized(this).
     */
    var mDirtyFlags = -1L

    /**
     * The numeric ids, not the field names, pick the branch: 1 and 2 route to onCheckedChanged,
     * and 3 and 4 route to onClick.
     */
    val onCheckedCallback1: CheckedChangeListener
    val onClickCallback: ClickListener
    val onClickCallback1: ClickListener
    val onCheckedCallback: CheckedChangeListener

    init {
        stepOneLabel.tag = null
        stepTwoLabel.tag = null
        stepThreeLabel.tag = null
        stepFourLabel.tag = null
        (bindings[0] as FrameLayout).tag = null
        primaryButton.tag = null
        secondaryButton.tag = null
        contentFrame.tag = null
        optionFirst.tag = null
        optionSecond.tag = null
        stepWidget.tag = null
        setRootTag(view)
        // The listeners are created before invalidateAll, so they are already set when the D2 pass
        // attaches them to the views.
        onCheckedCallback1 = CheckedChangeListener(this, 2)
        onClickCallback = ClickListener(this, 3)
        onClickCallback1 = ClickListener(this, 4)
        onCheckedCallback = CheckedChangeListener(this, 1)
        invalidateAll()
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. D1 makes the next pass
     * re-register every field against the new view model, which replaces the registrations on the
     * old one.
     */
    override fun setVariable(id: Int, variable: Any?) = if (BR.viewModel == id) {
        viewModel = variable as PinReorderViewModel?
        synchronized(this) { mDirtyFlags = mDirtyFlags or D1 }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
        true
    } else {
        false
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings() = synchronized(this) {
        mDirtyFlags != 0L
    }

    /**
     * Assigning D2 instead of OR-ing it is enough, because every branch of executeBindings tests
     * D2. D2 alone also attaches the click and checked listeners.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = D2 }
        requestRebind()
    }

    /**
     * index is the local field id given to updateRegistration in executeBindings, from 0 for
     * count2 to 9 for iban, so both orders must stay in step. A true result requests a rebind.
     */
    public override fun onFieldChange(index: Int, o: Any?, id: Int) = when (index) {
        0 -> onChangeViewModelCount2(o, id)
        1 -> onChangeViewModelName(o, id)
        2 -> onChangeViewModelBic(o, id)
        3 -> onChangeViewModelMaxLength(o, id)
        4 -> onChangeViewModelMessage(o, id)
        5 -> onChangeViewModelBusy(o, id)
        6 -> onChangeViewModelCount(o, id)
        7 -> onChangeViewModelFlag(o, id)
        8 -> onChangeViewModelChecked(o, id)
        9 -> onChangeViewModelIban(o, id)
        else -> false
    }

    /**
     * Like the nine handlers after it, this reacts only to BR._all by setting its field's bit; any
     * other property id returns false and changes nothing.
     */
    private fun onChangeViewModelCount2(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_COUNT2 }
            true
        }
        else -> false
    }

    private fun onChangeViewModelName(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_NAME }
            true
        }
        else -> false
    }

    private fun onChangeViewModelBic(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_BIC }
            true
        }
        else -> false
    }

    private fun onChangeViewModelMaxLength(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_MAXLENGTH }
            true
        }
        else -> false
    }

    private fun onChangeViewModelMessage(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_MESSAGE }
            true
        }
        else -> false
    }

    private fun onChangeViewModelBusy(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_BUSY }
            true
        }
        else -> false
    }

    private fun onChangeViewModelCount(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_COUNT }
            true
        }
        else -> false
    }

    private fun onChangeViewModelFlag(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_FLAG }
            true
        }
        else -> false
    }

    private fun onChangeViewModelChecked(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_CHECKED }
            true
        }
        else -> false
    }

    private fun onChangeViewModelIban(o: Any?, id: Int) = when (id) {
        BR._all -> {
            synchronized(this) { mDirtyFlags = mDirtyFlags or PR_IBAN }
            true
        }
        else -> false
    }

    /**
     * Source 1 is optionFirst and source 2 is optionSecond, and unchecking does nothing. For
     * example, checking optionFirst sets busy true and checked false, fills message with the
     * valid-address text using the card index and account identifier, sets count2 to 0 and sets
     * flag true, which enables secondaryButton on the next pass.
     */
    override fun onCheckedChanged(sourceId: Int, isChecked: Boolean) {
        when (sourceId) {
            1 -> viewModel?.run {
                if (isChecked) {
                    busy.set(true)
                    checked.set(false)
                    message.set(
                        context.getString(
                            R.string.electroniccash_pin_reorder_address_valid_info,
                            pinReorderEdit.cardIndex,
                            pinReorderEdit.accountIdentifier
                        )
                    )
                    // count2 is written straight into stepFourLabel.visibility, so it must hold a
                    // View visibility constant.
                    count2.set(0)
                    flag.set(true)
                }
            }
            2 -> viewModel?.run {
                if (isChecked) {
                    checked.set(true)
                    busy.set(false)
                    message.set(context.getString(R.string.electroniccash_pin_reorder_address_invalid_info))
                    count2.set(0)
                    flag.set(false)
                }
            }
        }
    }

    /**
     * Id 3 comes from primaryButton and clears both choices and the message, sets count2 to 8 for
     * the label's visibility, and turns flag off. Id 4 comes from secondaryButton, records the
     * busy field as validAddress and posts the edit object to events.
     */
    override fun onClick(i: Int) {
        when (i) {
            3 -> viewModel?.run {
                busy.set(false)
                checked.set(false)
                message.set("")
                count2.set(8)
                flag.set(false)
            }
            4 -> viewModel?.run {
                // busy may hold null, so comparing with true turns null into false.
                this.pinReorderEdit.validAddress = this.busy.get() == true
                this.events.postValue(this.pinReorderEdit)
            }
        }
    }

    /**
     * Works on a snapshot: flags are copied and zeroed under the lock, so changes that arrive
     * during the pass set new bits for the following pass.
     */
    public override fun executeBindings() {

        var viewModelName: String? = null
        var viewModelIban: String? = null
        var viewModelBic: String? = null
        var viewModelMaxLength = 0
        var viewModelMessage: String? = null
        var viewModelBusy = false
        var viewModelCount = 0
        var viewModelFlag = false
        var viewModelChecked = false
        var viewModelCount2 = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Read once, so all fields in this pass come from the same view model.
        val viewModel = viewModel
        // Each field is re-registered and read when its own bit, D1 or D2 is set. With no view
        // model, updateRegistration receives null and the locals keep their defaults: null text, 0
        // or false.
        if (dirtyFlags and PR_ALL != 0L) {
            if (dirtyFlags and (PR_COUNT2 or D1 or D2) != 0L) (viewModel?.count2).let { updateRegistration(0, it); viewModelCount2 = it?.get() ?: 0 }
            if (dirtyFlags and (PR_NAME or D1 or D2) != 0L) (viewModel?.name).let { updateRegistration(1, it); viewModelName = it?.get() }
            if (dirtyFlags and (PR_BIC or D1 or D2) != 0L) (viewModel?.bic).let { updateRegistration(2, it); viewModelBic = it?.get() }
            if (dirtyFlags and (PR_MAXLENGTH or D1 or D2) != 0L) (viewModel?.maxLength).let { updateRegistration(3, it); viewModelMaxLength = it?.get() ?: 0 }
            if (dirtyFlags and (PR_MESSAGE or D1 or D2) != 0L) (viewModel?.message).let { updateRegistration(4, it); viewModelMessage = it?.get() }
            if (dirtyFlags and (PR_BUSY or D1 or D2) != 0L) (viewModel?.busy).let { updateRegistration(5, it); viewModelBusy = it?.get() ?: false }
            if (dirtyFlags and (PR_COUNT or D1 or D2) != 0L) (viewModel?.count).let { updateRegistration(6, it); viewModelCount = it?.get() ?: 0 }
            if (dirtyFlags and (PR_FLAG or D1 or D2) != 0L) (viewModel?.flag).let { updateRegistration(7, it); viewModelFlag = it?.get() ?: false }
            if (dirtyFlags and (PR_CHECKED or D1 or D2) != 0L) (viewModel?.checked).let { updateRegistration(8, it); viewModelChecked = it?.get() ?: false }
            if (dirtyFlags and (PR_IBAN or D1 or D2) != 0L) (viewModel?.iban).let { updateRegistration(9, it); viewModelIban = it?.get() }
        }

        // View writes use the same masks as the reads, so a view is only written from a value read
        // in this pass. For example, flags of 0x10 read only message and set only stepFourLabel's
        // text.
        if (dirtyFlags and (PR_NAME or D1 or D2) != 0L) TextViewBindingAdapter.setText(stepOneLabel, viewModelName)
        if (dirtyFlags and (PR_IBAN or D1 or D2) != 0L) TextViewBindingAdapter.setText(stepTwoLabel, viewModelIban)
        if (dirtyFlags and (PR_BIC or D1 or D2) != 0L) TextViewBindingAdapter.setText(stepThreeLabel, viewModelBic)
        if (dirtyFlags and (PR_MESSAGE or D1 or D2) != 0L) TextViewBindingAdapter.setText(stepFourLabel, viewModelMessage)
        if (dirtyFlags and (PR_COUNT2 or D1 or D2) != 0L) stepFourLabel.visibility = viewModelCount2
        // Listeners are attached only on D2. A D1 swap keeps them, since each listener looks up
        // viewModel when it fires.
        if (dirtyFlags and D2 != 0L) {
            primaryButton.setOnClickListener(onClickCallback)
            secondaryButton.setOnClickListener(onClickCallback1)
            CompoundButtonBindingAdapter.setListeners(optionFirst, onCheckedCallback, checkedListener)
            CompoundButtonBindingAdapter.setListeners(optionSecond, onCheckedCallback1, checkedListener2)
        }
        if (dirtyFlags and (PR_FLAG or D1 or D2) != 0L) secondaryButton.isEnabled = viewModelFlag
        // maxLength is used as contentFrame's visibility value.
        if (dirtyFlags and (PR_MAXLENGTH or D1 or D2) != 0L) contentFrame.visibility = viewModelMaxLength
        if (dirtyFlags and (PR_BUSY or D1 or D2) != 0L) CompoundButtonBindingAdapter.setChecked(optionFirst, viewModelBusy)
        if (dirtyFlags and (PR_CHECKED or D1 or D2) != 0L) CompoundButtonBindingAdapter.setChecked(optionSecond, viewModelChecked)
        // count selects the step that stepWidget displays.
        if (dirtyFlags and (PR_COUNT or D1 or D2) != 0L) stepWidget.setStep(viewModelCount)
    }

    companion object {
        // Dirty bits, one per observed view model field
        private const val PR_COUNT2 = 0x1L
        private const val PR_NAME = 0x2L
        private const val PR_BIC = 0x4L
        private const val PR_MAXLENGTH = 0x8L
        private const val PR_MESSAGE = 0x10L
        private const val PR_BUSY = 0x20L
        private const val PR_COUNT = 0x40L
        private const val PR_FLAG = 0x80L
        private const val PR_CHECKED = 0x100L
        private const val PR_IBAN = 0x200L

        // View model replaced
        private const val D1 = 1L shl 10
        // Everything invalidated
        private const val D2 = 1L shl 11
        /**
         * Mask of bits 0 to 11, which covers every field bit plus D1 and D2.
         */
        private const val PR_ALL = 0xfffL

        /**
         * Views with ids but no binding field; each number is the view's slot in the mapBindings
         * array.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.bottomButtonBar, 11)
            put(R.id.transferButtonContainer, 12)
        }
    }
}
