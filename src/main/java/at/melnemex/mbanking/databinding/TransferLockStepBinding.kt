/*
 * Binds a card-lock view model to a step screen: three address lines, two checkboxes, two radio
 * buttons, an error text, a step bar and an included pair of reset and next buttons. Checking
 * reorderCheckbox, withDate or withoutDate calls onCheckedChanged, which writes back into the
 * model's observable fields. Those fields then report through onFieldChange, which only sets dirty
 * bits and requests a rebind. executeBindings takes and clears the bits under the lock, re-reads
 * the flagged fields, re-registers their listeners and writes only the matching views, ending with
 * the included buttons. Check listeners are attached only on a full refresh and read mViewModel
 * when they fire, so a new view model needs no new listeners.
 */
package at.melnemex.mbanking.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import at.melnemex.mbanking.BR
import at.melnemex.mbanking.R
import at.melnemex.mbanking.generated.callback.CheckedChangeCallback
import at.melnemex.mbanking.generated.callback.CheckedChangeListener
import at.melnemex.mbanking.uielements.TransferStepWidget
import at.melnemex.mbanking.viewmodel.BlockCardEditViewModel

/**
 * Binds a BlockCardEditViewModel to the card-lock step and acts as the CheckedChangeCallback for
 * three compound buttons. Bit n of mDirtyFlags belongs to the input whose INDEX_ constant is n:
 * 0x1 blockCard through 0x800 errorMessage, and 0x1000 the included buttons. 0x2000 marks a new
 * view model and 0x4000 a full refresh.
 */
class TransferLockStepBinding : BlockCardFragmentBinding, CheckedChangeCallback {
    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with 0x4000 before any pass
     * runs; each access here holds the lock on this binding.
     */
    var mDirtyFlags: Long = -1
    /**
     * transferError, transferLock and upperPart are held here rather than in the base binding;
     * slots 11, 3 and 5 are cast non-null, so the layout must provide those views.
     */
    val transferError: TextView
    val transferLock: TextView
    val upperPart: LinearLayout
    /**
     * Each callback carries the source id that onCheckedChanged switches on: mCallback1 is 1,
     * mCallback2 is 2 and mCallback53 is 3.
     */
    val mCallback2: CheckedChangeListener
    val mCallback53: CheckedChangeListener
    val mCallback1: CheckedChangeListener

    @Suppress("unused")
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 21,
            sIncludes, sViewsWithIds) as Array<Any?>)

    /**
     * Slot numbers must agree with the companion tables. Slot 14 is the included transfer_buttons,
     * slots 15 to 20 come from sViewsWithIds, and slot 0 is the root.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[6] as TextView?, bindings[7] as TextView?, bindings[8] as TextView?, bindings[12] as LinearLayout?, bindings[14] as ButtonPairBinding?, bindings[2] as AppCompatCheckBox?, bindings[4] as AppCompatCheckBox?,
            bindings[16] as TextView?, bindings[13] as FrameLayout?, bindings[9] as AppCompatRadioButton?, bindings[10] as AppCompatRadioButton?, bindings[1] as TransferStepWidget?,
            bindings[17] as View?, BlockCardOrderButtonsBinding.bind(bindings[18] as View), bindings[19] as LinearLayout?, BlockCardButtonContainerBinding.bind(bindings[20] as View)) {

        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        // Slots 18 and 20 were cast to non-null View for the bind calls above, so those views must
        // exist.
        this.ownerNamePart1.tag = null
        this.ownerNamePart2.tag = null
        this.ownerNamePart3.tag = null
        this.pinButtons.tag = null
        // Marks pinButtons2 as contained by this binding, so its rebind requests are forwarded
        // here.
        setContainedBinding(this.pinButtons2)
        this.reorderCheckbox.tag = null
        this.signCheckbox.tag = null
        (bindings[0] as FrameLayout?)!!.tag = null
        this.transferError = bindings[11] as TextView
        this.transferError.tag = null
        this.transferLock = bindings[3] as TextView
        this.transferLock.tag = null
        this.upperPart = bindings[5] as LinearLayout
        this.upperPart.tag = null
        this.viewPinOptOut.tag = null
        this.withDate.tag = null
        this.withoutDate.tag = null
        this.transferStepBar.tag = null

        setRootTag(root)

        // The callbacks are created before invalidateAll, so they exist when the first
        // full-refresh pass attaches them; fieldCheckListener and the other properties declared
        // further down are already set as well, because property initializers run before a
        // secondary constructor's body.
        mCallback2 = CheckedChangeListener(this, 2)
        mCallback53 = CheckedChangeListener(this, 3)
        mCallback1 = CheckedChangeListener(this, 1)
        invalidateAll()
    }


    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4000 is in every mask executeBindings tests and is the
            // only bit that attaches the check listeners.
            mDirtyFlags = 0x4000L
        }
        // The included buttons are invalidated together with this binding, and hasPendingBindings
        // asks them too.
        this.pinButtons2.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (pinButtons2.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * localFieldId is the index executeBindings passed to updateRegistration; a true result makes
     * the base class schedule a rebind, and unknown indices return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_BLOCKCARD -> {
                return onChangeViewModelBlockCard(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_REORDERCARD -> {
                return onChangeViewModelReorderCard(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_OWNERNAME -> {
                return onChangeViewModelOwnerName(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_CITYLINE -> {
                return onChangeViewModelCityLine(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_VISIBILITY -> {
                return onChangeViewModelVisibility(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_PROGRESS -> {
                return onChangeViewModelProgress(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_ISADDRESSVALID -> {
                return onChangeViewModelIsAddressValid(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_STEPINDEX -> {
                return onChangeViewModelStepIndex(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_ISADDRESSINVALID -> {
                return onChangeViewModelIsAddressInvalid(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_ISORDERED -> {
                return onChangeViewModelIsOrdered(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_STREET -> {
                return onChangeViewModelStreet(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_ERRORMESSAGE -> {
                return onChangeViewModelErrorMessage(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_PINBUTTONS -> {
                return onChangePinButtons(`object` as ButtonPairBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Reached through the CheckedChangeListener objects, with the source id given when each was
     * built. Nothing happens while no view model is bound.
     */
    override fun onCheckedChanged(sourceId: Int, checked: Boolean) {
        when (sourceId) {
            // reorderCheckbox. Example: unchecking sets isOrdered and reorderCard to false, which
            // marks bits 0x200 and 0x2; the next pass disables and unchecks signCheckbox and hides
            // transferError and upperPart.
            1 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.isOrdered.set(checked)
                    if (!checked) {
                        viewModel.reorderCard.set(false)
                    }
                    // postValue hands the value to the main thread later, so observers see it
                    // after this call returns.
                    viewModel.reorderResult.postValue(checked)
                }
            }
            // withDate. Only a check acts and an uncheck is ignored. Clearing isAddressInvalid
            // marks bit 0x100, so the next pass unchecks withoutDate, and the message reaches
            // transferError through bit 0x800.
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null && checked) {
                    viewModel.isAddressValid.set(true)
                    viewModel.isAddressInvalid.set(false)
                    // context is forced with !!, so the model must hold a context whenever this
                    // button is checked.
                    viewModel.errorMessage.set(viewModel.context!!.getString(R.string.electroniccash_lock_address_valid_continue_info))
                }
            }
            // withoutDate, the mirror of source 2: it marks the address invalid, unchecks withDate
            // through bit 0x40 and sets the other message.
            3 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                if (viewModel != null && checked) {
                    viewModel.isAddressValid.set(false)
                    viewModel.isAddressInvalid.set(true)
                    viewModel.errorMessage.set(viewModel.context!!.getString(R.string.electroniccash_lock_address_invalid_continue_info))
                }
            }
        }
    }

    private fun onChangeViewModelBlockCard(viewModelBlockCard: ObservableField<*>?, fieldId: Int): Boolean {
        // ObservableField reports its own changes with BR._all, so any set on the field marks the
        // bit; other field ids are ignored. Each handler below works the same way for its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelReorderCard(viewModelReorderCard: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOwnerName(viewModelOwnerName: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCityLine(viewModelCityLine: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelVisibility(viewModelVisibility: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelProgress(viewModelProgress: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsAddressValid(viewModelIsAddressValid: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStepIndex(viewModelStepIndex: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsAddressInvalid(viewModelIsAddressInvalid: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsOrdered(viewModelIsOrdered: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStreet(viewModelStreet: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelErrorMessage(viewModelErrorMessage: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onChangePinButtons(`object`: ButtonPairBinding?, fieldId: Int): Boolean {
        // Bit 0x1000 is outside mask 0x6FFF, so nothing is re-read for it; it keeps
        // hasPendingBindings true until the next pass, which always runs pinButtons2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear in one locked step, so a change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once, so every value in this pass comes from the same model; with no model every
        // field stays null and every value keeps its default.
        val viewModel = mViewModel
        var viewModelBlockCard = false
        var viewModelReorderCard = false
        var reorderCardVisibility = 0
        var viewModelOwnerName: String? = null
        var resetText: String? = null
        var nextText: String? = null
        var viewModelCityLine: String? = null
        var viewModelVisibility = 0
        var viewModelProgress = 0
        var viewModelIsAddressValid = false
        var viewModelStepIndex = 0
        var viewModelIsAddressInvalid = false
        var viewModelIsOrdered = false
        var viewModelStreet: String? = null
        var viewModelErrorMessage: String? = null

        // 0x6FFF covers every input bit except 0x1000. Example: setting progress alone gives 0x20;
        // only the 0x6020 block reads anything, and only signCheckbox and transferLock are
        // written.
        if (dirtyFlags and 0x6FFFL != 0L) {
            if (dirtyFlags and 0x6001L != 0L) {
                var blockCardField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.blockCard
                    blockCardField = viewModel.blockCard
                }
                // Moves the listener for this index onto the current field, or drops it when the
                // field is null, so a replaced model stops driving the views.
                updateRegistration(INDEX_BLOCKCARD, blockCardField)
                // safeUnbox turns a missing field or null value into false, and the Int reads
                // below into 0.
                viewModelBlockCard = ViewDataBinding.safeUnbox(blockCardField?.get() as Boolean?)
            }
            // The visibility derived from reorderCard is applied to transferError and upperPart
            // under the same 0x6002 mask as the signCheckbox state.
            val reorderCardFlags = dirtyFlags and 0x6002L
            if (reorderCardFlags != 0L) {
                var reorderCardField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.reorderCard
                    reorderCardField = viewModel.reorderCard
                }
                updateRegistration(INDEX_REORDERCARD, reorderCardField)
                viewModelReorderCard = ViewDataBinding.safeUnbox(reorderCardField?.get() as Boolean?)
                if (reorderCardFlags != 0L) {
                    // extra dirty bits for the two branches of the visibility expression
                    dirtyFlags = dirtyFlags or if (viewModelReorderCard) 0x10000L else 0x8000L
                }
                // 8 = View.GONE, 0 = View.VISIBLE
                reorderCardVisibility = if (!viewModelReorderCard) 8 else 0
            }
            if (dirtyFlags and 0x6004L != 0L) {
                var ownerNameField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.ownerName
                    ownerNameField = viewModel.ownerName
                }
                updateRegistration(INDEX_OWNERNAME, ownerNameField)
                if (ownerNameField != null) {
                    viewModelOwnerName = ownerNameField.get() as String?
                }
            }
            // The button texts depend only on the model's context, so they are fetched only on a
            // new model or a full refresh; context must then be non-null. With no model both texts
            // stay null and null is passed to the buttons.
            if (dirtyFlags and 0x6000L != 0L && viewModel != null) {
                resetText = viewModel.context!!.getString(R.string.transfer_btn_reset)
                nextText = viewModel.context!!.getString(R.string.transfer_btn_next)
            }
            if (dirtyFlags and 0x6008L != 0L) {
                var cityLineField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.cityLine
                    cityLineField = viewModel.cityLine
                }
                updateRegistration(INDEX_CITYLINE, cityLineField)
                if (cityLineField != null) {
                    viewModelCityLine = cityLineField.get() as String?
                }
            }
            if (dirtyFlags and 0x6010L != 0L) {
                var visibilityField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.visibility
                    visibilityField = viewModel.visibility
                }
                updateRegistration(INDEX_VISIBILITY, visibilityField)
                viewModelVisibility = ViewDataBinding.safeUnbox(visibilityField?.get() as Int?)
            }
            if (dirtyFlags and 0x6020L != 0L) {
                var progressField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.progress
                    progressField = viewModel.progress
                }
                updateRegistration(INDEX_PROGRESS, progressField)
                viewModelProgress = ViewDataBinding.safeUnbox(progressField?.get() as Int?)
            }
            if (dirtyFlags and 0x6040L != 0L) {
                var isAddressValidField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.isAddressValid
                    isAddressValidField = viewModel.isAddressValid
                }
                updateRegistration(INDEX_ISADDRESSVALID, isAddressValidField)
                viewModelIsAddressValid = ViewDataBinding.safeUnbox(isAddressValidField?.get() as Boolean?)
            }
            if (dirtyFlags and 0x6080L != 0L) {
                var stepIndexField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.stepIndex
                    stepIndexField = viewModel.stepIndex
                }
                updateRegistration(INDEX_STEPINDEX, stepIndexField)
                viewModelStepIndex = ViewDataBinding.safeUnbox(stepIndexField?.get() as Int?)
            }
            if (dirtyFlags and 0x6100L != 0L) {
                var isAddressInvalidField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.isAddressInvalid
                    isAddressInvalidField = viewModel.isAddressInvalid
                }
                updateRegistration(INDEX_ISADDRESSINVALID, isAddressInvalidField)
                viewModelIsAddressInvalid = ViewDataBinding.safeUnbox(isAddressInvalidField?.get() as Boolean?)
            }
            if (dirtyFlags and 0x6200L != 0L) {
                var isOrderedField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.isOrdered
                    isOrderedField = viewModel.isOrdered
                }
                updateRegistration(INDEX_ISORDERED, isOrderedField)
                viewModelIsOrdered = ViewDataBinding.safeUnbox(isOrderedField?.get() as Boolean?)
            }
            if (dirtyFlags and 0x6400L != 0L) {
                var streetField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.street
                    streetField = viewModel.street
                }
                updateRegistration(INDEX_STREET, streetField)
                if (streetField != null) {
                    viewModelStreet = streetField.get() as String?
                }
            }
            if (dirtyFlags and 0x6800L != 0L) {
                var errorMessageField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    errorMessageField = viewModel.errorMessage
                }
                updateRegistration(INDEX_ERRORMESSAGE, errorMessageField)
                if (errorMessageField != null) {
                    viewModelErrorMessage = errorMessageField.get() as String?
                }
            }
        }

        // Each view is written under the same mask its value was read under, so the defaults above
        // never overwrite a view whose field was not re-read.
        if (dirtyFlags and 0x6004L != 0L) {
            TextViewBindingAdapter.setText(this.ownerNamePart1, viewModelOwnerName)
        }
        if (dirtyFlags and 0x6400L != 0L) {
            TextViewBindingAdapter.setText(this.ownerNamePart2, viewModelStreet)
        }
        if (dirtyFlags and 0x6008L != 0L) {
            TextViewBindingAdapter.setText(this.ownerNamePart3, viewModelCityLine)
        }
        // Both button texts are set together, only on a new model or a full refresh.
        if (dirtyFlags and 0x6000L != 0L) {
            this.pinButtons2.setFirstText(resetText)
            this.pinButtons2.setSecondText(nextText)
        }
        // Pairing as the code has it: reorderCheckbox shows blockCard, while signCheckbox further
        // down shows reorderCard.
        if (dirtyFlags and 0x6001L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.reorderCheckbox, viewModelBlockCard)
        }
        // Listeners go on only at a full refresh, because each callback reads mViewModel when it
        // fires. In setListeners the third argument runs after the second on each change;
        // signCheckbox gets no callback of its own.
        if (dirtyFlags and 0x4000L != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.reorderCheckbox, mCallback1, fieldCheckListener)
            CompoundButtonBindingAdapter.setListeners(this.signCheckbox, null, fieldToggleListener)
            CompoundButtonBindingAdapter.setListeners(this.withDate, mCallback2, altCheckListener)
            CompoundButtonBindingAdapter.setListeners(this.withoutDate, mCallback53, altToggleListener)
        }
        // signCheckbox's checked state and the visibility of transferError and upperPart all
        // follow reorderCard in one step.
        if (dirtyFlags and 0x6002L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.signCheckbox, viewModelReorderCard)
            this.transferError.setVisibility(reorderCardVisibility)
            this.upperPart.setVisibility(reorderCardVisibility)
        }
        // isOrdered, which source 1 sets from reorderCheckbox, decides whether signCheckbox can be
        // used.
        if (dirtyFlags and 0x6200L != 0L) {
            signCheckbox.isEnabled = viewModelIsOrdered
        }
        // progress is used directly as the visibility of both views, with no mapping.
        if (dirtyFlags and 0x6020L != 0L) {
            signCheckbox.visibility = viewModelProgress
            transferLock.visibility = viewModelProgress
        }
        if (dirtyFlags and 0x6800L != 0L) {
            TextViewBindingAdapter.setText(this.transferError, viewModelErrorMessage)
        }
        // visibility is applied to viewPinOptOut as it stands.
        if (dirtyFlags and 0x6010L != 0L) {
            viewPinOptOut.visibility = viewModelVisibility
        }
        // The two radio buttons follow separate fields; sources 2 and 3 always set both fields, so
        // one ends up checked and the other unchecked.
        if (dirtyFlags and 0x6040L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.withDate, viewModelIsAddressValid)
        }
        if (dirtyFlags and 0x6100L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.withoutDate, viewModelIsAddressInvalid)
        }
        if (dirtyFlags and 0x6080L != 0L) {
            // The step bar receives the step index as it stands, 0 when no model is bound.
            transferStepBar.setStep(viewModelStepIndex)
        }
        // Runs the included buttons' pending updates in this same pass, after this binding has
        // handed them their texts.
        ViewDataBinding.executeBindingsOn(pinButtons2)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included buttons get the same lifecycle owner as this binding.
        pinButtons2.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 16 is the view model id, the same one passed to notifyPropertyChanged. The value must be
        // a BlockCardEditViewModel, or the cast throws. Other ids return false.
        if (BR.viewModel == variableId) {
            // Bit 0x2000 is in every read mask, so every field is re-read and re-registered and
            // the button texts are fetched again; the listeners stay because 0x4000 is not set.
            mViewModel = variable as BlockCardEditViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * These are handed to setListeners as the third argument for the four compound buttons, built
     * with indices 0 and 1, and exist before the constructor body runs.
     */
    val fieldCheckListener = at.melnemex.mbanking.databinding.CheckedChangeListener(this, 0)
    val fieldToggleListener = StateCheckedListener(this, 0)
    val altCheckListener = at.melnemex.mbanking.databinding.CheckedChangeListener(this, 1)
    val altToggleListener = StateCheckedListener(this, 1)

    companion object {
        // 21 matches the slot count given to mapBindings, slots 0 to 20.
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(21)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        // Listed out of order. Each value must equal the exponent of the bit its handler sets and
        // the index used with updateRegistration; 12 is the included buttons.
        private val INDEX_BLOCKCARD = 0
        private val INDEX_OWNERNAME = 2
        private val INDEX_CITYLINE = 3
        private val INDEX_PINBUTTONS = 12
        private val INDEX_STREET = 10
        private val INDEX_VISIBILITY = 4
        private val INDEX_PROGRESS = 5
        private val INDEX_REORDERCARD = 1
        private val INDEX_ISADDRESSVALID = 6
        private val INDEX_STEPINDEX = 7
        private val INDEX_ISADDRESSINVALID = 8
        private val INDEX_ISORDERED = 9
        private val INDEX_ERRORMESSAGE = 11

        init {
            // The transfer_buttons include sits inside the view in slot 12, and its binding fills
            // slot 14.
            sIncludes.setIncludes(12, arrayOf<String>("transfer_buttons"),
                    intArrayOf(14),
                    intArrayOf(R.layout.transfer_buttons))
            // These views are found by id only, in slots 15 to 20; the views in slots 18 and 20
            // are wrapped by bind calls in the constructor.
            sViewsWithIds.put(R.id.statusContainer, 15)
            sViewsWithIds.put(R.id.error_message, 16)
            sViewsWithIds.put(R.id.v_countdown, 17)
            sViewsWithIds.put(R.id.layout_order, 18)
            sViewsWithIds.put(R.id.radio_layout_container, 19)
            sViewsWithIds.put(R.id.button_container, 20)
        }
    }
}
