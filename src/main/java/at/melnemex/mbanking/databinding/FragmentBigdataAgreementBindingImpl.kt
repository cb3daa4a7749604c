/*
 * Binds a BigDataAgreementViewModel to an agreement screen made of two radio buttons, a decline
 * button, a continue button, a description text and a content frame. Each of six observable
 * view-model fields gets a local slot (0 to 5) and a dirty bit (0x1 to 0x20). Bit 0x40 marks a new
 * view model and 0x80 a full invalidation. onFieldChange sets a field's bit when it changes, and
 * the next executeBindings re-reads only the fields whose bit, or 0x40 or 0x80, is set, then
 * writes them to the views. Clicks come back through onClick by listener id, and radio checks are
 * written back into agreed and declined.
 */
package at.melnemex.mbanking.databinding

import at.melnemex.mbanking.BR
import SevenZip.Compression.LZMA.b_2
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.InverseBindingListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.bigdataagreement.ActionDispatcher
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementCallback
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementViewModel
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementViewModelAccess
import at.melnemex.mbanking.generated.callback.ClickCallback
import at.melnemex.mbanking.generated.callback.ClickListener
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import com.google.android.material.button.MaterialButton
import com.google.mlkit.common.model.WebChatConfigurationCallback

/**
 * mapBindings fills 12 slots. Indices 7 to 11 come from sViewsWithIds by view id and the rest from
 * the layout's binding tags, and the index chosen here decides which view lands in each
 * constructor parameter.
 */
class FragmentBigdataAgreementBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : BigDataAgreementBinding(
    bindingComponent,
    root,
    bindings[1] as AppCompatRadioButton?,
    bindings[10] as MaterialButton?,
    bindings[4] as MaterialButton?,
    bindings[5] as MaterialButton?,
    bindings[8] as LinearLayout?,
    bindings[3] as TextView?,
    bindings[2] as AppCompatRadioButton?,
    bindings[6] as FrameLayout?,
    bindings[7] as ScrollView?
), ClickCallback {

    /**
     * Two-way binding for firstRadioButton: a change in its checked state is written into the view
     * model's agreed field, and nothing happens while viewModel is null.
     */
    @JvmField
    val mCallback18 = InverseBindingListener { (viewModel as BigDataAgreementViewModel?)?.agreed?.set(firstRadioButton.isChecked) }

    /**
     * Same write-back, from secondRadioButton into declined.
     */
    @JvmField
    val mCallback19 = InverseBindingListener { (viewModel as BigDataAgreementViewModel?)?.declined?.set(secondRadioButton.isChecked) }

    /**
     * Pending-change bits, read and written only under synchronized(this). The field starts at -1
     * (all bits), and init's invalidateAll then replaces it with 0x80.
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * Listener id 4. executeBindings attaches it to continueButton, so these clicks reach the
     * skipAgreement branch of onClick.
     */
    @JvmField
    val mCallback16: ClickListener

    /**
     * Listener id 2, attached to secondRadioButton, which leads to updateSubmitState.
     */
    @JvmField
    val mCallback14: ClickListener

    /**
     * Listener id 3, attached to declineButton, which leads to the branch that sends the agreement
     * request.
     */
    @JvmField
    val mCallback15: ClickListener

    /**
     * Listener id 1, attached to firstRadioButton, which leads to updateSubmitState.
     */
    @JvmField
    val mCallback13: ClickListener

    /**
     * Public entry point: maps the inflated view tree into the 12-slot array that the private
     * constructor unpacks.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds)
    )

    init {
        // The binding tags have already served mapBindings, so they are cleared now that each view
        // is held in a field.
        firstRadioButton.setTag(null)
        declineButton.setTag(null)
        continueButton.setTag(null)
        descriptionText.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        secondRadioButton.setTag(null)
        contentFrame.setTag(null)
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root)
        // listeners
        mCallback16 = ClickListener(this, 4)
        mCallback14 = ClickListener(this, 2)
        mCallback15 = ClickListener(this, 3)
        mCallback13 = ClickListener(this, 1)
        // Sets only bit 0x80, so the first executeBindings attaches every listener and reads every
        // field.
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x80 rather than OR-ing it in. Every mask in executeBindings
     * includes 0x80, so this one bit forces all view updates, and it is the only bit that attaches
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Returns true while any dirty bit is set. The lock keeps this read consistent with
     * executeBindings clearing the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing. A non-null value
     * of another type makes the cast throw ClassCastException. Bit 0x40 makes every field be
     * re-read against the new view model, which also moves each slot's registration to the new
     * fields.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            viewModel = variable as BigDataAgreementViewModelAccess?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Like every handler below, this reacts only to BR._all, the id an ObservableField reports
     * when its value is set. Any other fieldId returns false, so no rebind follows. Slot 0 maps to
     * bit 0x1, which drives contentFrame's visibility.
     */
    private fun onChangeViewModelProgressVisibility(viewModelProgressVisibility: ObservableField<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 maps to bit 0x2, which drives declineButton's enabled state.
     */
    private fun onChangeViewModelIsBtnAuthorizeEnabled(viewModelIsBtnAuthorizeEnabled: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Slot 2 maps to bit 0x4, which drives continueButton's visibility.
     */
    private fun onChangeViewModelSkippableVisibility(viewModelSkippableVisibility: ObservableField<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 maps to bit 0x8, which drives secondRadioButton's checked state.
     */
    private fun onChangeViewModelDeclined(viewModelDeclined: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 maps to bit 0x10, which drives descriptionText's visibility.
     */
    private fun onChangeViewModelIsLoading(viewModelIsLoading: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Slot 5 maps to bit 0x20, which drives firstRadioButton's checked state.
     */
    private fun onChangeViewModelAgreed(viewModelAgreed: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelProgressVisibility(observable as ObservableField<Int>?, fieldId)
            1 -> return onChangeViewModelIsBtnAuthorizeEnabled(observable as ObservableField<Boolean>?, fieldId)
            2 -> return onChangeViewModelSkippableVisibility(observable as ObservableField<Int>?, fieldId)
            3 -> return onChangeViewModelDeclined(observable as ObservableField<Boolean>?, fieldId)
            4 -> return onChangeViewModelIsLoading(observable as ObservableField<Boolean>?, fieldId)
            5 -> return onChangeViewModelAgreed(observable as ObservableField<Boolean>?, fieldId)
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock. A field change that arrives mid-bind
        // therefore sets a fresh bit for another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // These are the defaults when viewModel or a field is null: safeUnbox turns null into 0
        // (View.VISIBLE) for visibilities and false for booleans.
        var viewModelProgressVisibility = 0
        var viewModelSkippableVisibility = 0
        var viewModelDeclined = false
        var viewModelIsLoadingViewVISIBLEViewGONE = 0
        var viewModelAgreed = false
        var viewModelIsBtnAuthorizeEnabled = false

        // 0xff covers all eight bits. Each inner mask is one field bit plus 0xc0, e.g. 0xc1 = 0x80
        // | 0x40 | 0x1. A full invalidation or a new view model therefore re-reads every field,
        // while a single field change re-reads only that field.
        if ((dirtyFlags and 0xffL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                // read viewModel.progressVisibility
                val progressVisibility = if (viewModel != null) (viewModel as BaseTransactionViewModel).progressVisibility else null
                // Ties this field to slot 0 so that its changes reach onFieldChange; a null field
                // leaves the slot unregistered.
                updateRegistration(0, progressVisibility)
                viewModelProgressVisibility = ViewDataBinding.safeUnbox(progressVisibility?.get())
            }
            // This read takes acceptedField, and its value ends up as declineButton's enabled
            // state.
            if ((dirtyFlags and 0xc2L) != 0L) {
                // read viewModel.isBtnAuthorizeEnabled
                val isBtnAuthorizeEnabled = if (viewModel != null) (viewModel as BigDataAgreementViewModel).acceptedField as ObservableField<Boolean>? else null
                updateRegistration(1, isBtnAuthorizeEnabled)
                viewModelIsBtnAuthorizeEnabled = ViewDataBinding.safeUnbox(isBtnAuthorizeEnabled?.get())
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                // read viewModel.skippableVisibility
                val skippableVisibility = if (viewModel != null) (viewModel as BaseAgreementViewModel).skippableVisibility as ObservableField<Int>? else null
                updateRegistration(2, skippableVisibility)
                viewModelSkippableVisibility = ViewDataBinding.safeUnbox(skippableVisibility?.get())
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                // read viewModel.declined
                val declined = if (viewModel != null) (viewModel as BigDataAgreementViewModel).declined else null
                updateRegistration(3, declined)
                viewModelDeclined = ViewDataBinding.safeUnbox(declined?.get())
            }
            // Slot 4 reads declinedField. True gives View.VISIBLE and false or null gives
            // View.GONE for descriptionText; e.g. onClick id 3 sets it true, bit 0x10 is raised,
            // and descriptionText is shown.
            val isLoadingFlags = dirtyFlags and 0xd0L
            if (isLoadingFlags != 0L) {
                // read viewModel.isLoading
                val isLoading = if (viewModel != null) (viewModel as BaseAgreementViewModel).declinedField as ObservableField<Boolean>? else null
                updateRegistration(4, isLoading)
                val viewModelIsLoading = ViewDataBinding.safeUnbox(isLoading?.get())
                if (isLoadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (viewModelIsLoading) 512L else 256L)
                }
                viewModelIsLoadingViewVISIBLEViewGONE = if (viewModelIsLoading) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                // read viewModel.agreed
                val agreed = if (viewModel != null) (viewModel as BigDataAgreementViewModel).agreed else null
                updateRegistration(5, agreed)
                viewModelAgreed = ViewDataBinding.safeUnbox(agreed?.get())
            }
        }
        // The view writes reuse the read masks, so a view is touched only when its source bit was
        // dirty.
        if ((dirtyFlags and 0xe0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(firstRadioButton, viewModelAgreed)
        }
        // Listeners are attached only on a full invalidation, not on a view-model change. They
        // read this.viewModel when clicked, so they still act on a view model set later.
        if ((dirtyFlags and 0x80L) != 0L) {
            firstRadioButton.setOnClickListener(mCallback13)
            CompoundButtonBindingAdapter.setListeners(firstRadioButton, null, mCallback18)
            declineButton.setOnClickListener(mCallback15)
            continueButton.setOnClickListener(mCallback16)
            secondRadioButton.setOnClickListener(mCallback14)
            // Passing a null OnCheckedChangeListener installs only the inverse listener, which
            // pushes checked changes back into the view model.
            CompoundButtonBindingAdapter.setListeners(secondRadioButton, null, mCallback19)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            declineButton.setEnabled(viewModelIsBtnAuthorizeEnabled)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            continueButton.setVisibility(viewModelSkippableVisibility)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            descriptionText.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(secondRadioButton, viewModelDeclined)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            contentFrame.setVisibility(viewModelProgressVisibility)
        }
    }

    // sourceId is the id the ClickListener was created with
    override fun onClick(sourceId: Int) {
        // Every branch does nothing while viewModel is null, and unknown ids are ignored.
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    (viewModel as BigDataAgreementViewModel).updateSubmitState()
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    (viewModel as BigDataAgreementViewModel).updateSubmitState()
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val agreementViewModel = viewModel as BigDataAgreementViewModel
                    // The request is sent only when progressField holds 0; null or any other value
                    // makes the click do nothing.
                    if (agreementViewModel.progressField.get() == 0) {
                        val isLoading = agreementViewModel.declinedField
                        val trueValue = true
                        // Setting declinedField to true before building the request raises bit
                        // 0x10, so descriptionText is shown on the next bind.
                        isLoading.set(trueValue)
                        val sessionService = agreementViewModel.session
                        // With no selectedDevice, the id is passed on as null.
                        val agreementId = agreementViewModel.selectedDevice?.id
                        // Comparing true against the field's value turns a null agreed into false,
                        // so only an explicit true is sent as agreement.
                        val agreed = trueValue == agreementViewModel.agreed.get()
                        // The session must be a SessionManager, or this cast throws
                        // ClassCastException; the user id and device id are both taken from it.
                        val sessionManager = sessionService as SessionManager
                        val userId = sessionManager.session.sessionId
                        val deviceId = sessionManager.portalId
                        val request = sessionManager.backendService.updateBigDataAgreement(userId, agreed, agreementId, deviceId)
                        val onSubscribe = BigDataAgreementCallback(agreementViewModel, 5)
                        // The subscribe and after-terminate hooks are chained onto the request
                        // before subscribe, so they apply to this subscription.
                        val trackedRequest = request.doOnSubscribe(BigDataAgreementListener(onSubscribe, 4))
                            .doAfterTerminate(ActionDispatcher(agreementViewModel, 1))
                        val onSuccess = BigDataAgreementCallback(agreementViewModel, 1)
                        val successConsumer = BigDataAgreementListener(onSuccess, 1)
                        val onError = BigDataAgreementCallback(agreementViewModel, 2)
                        // Success and error go to separate consumers, both built around
                        // agreementViewModel.
                        val disposable = trackedRequest.subscribe(successConsumer, BigDataAgreementListener(onError, 0))
                        // The disposable is added to the view model's disposables, so the view
                        // model holds the subscription rather than this binding.
                        agreementViewModel.disposables.add(disposable)
                    }
                }
            }
            // continueButton's click delegates to skipAgreement.
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    (viewModel as BaseAgreementViewModel).skipAgreement()
                }
            }
        }
    }

    companion object {
        /**
         * Maps view ids to slots 7 to 11 for views that have ids but no bound expressions.
         * mapBindings reads this map, and the companion init fills it before any instance is
         * built.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scrollview, 7)
            sViewsWithIds.put(R.id.documentsContainer, 8)
            sViewsWithIds.put(R.id.label_authorize_with, 9)
            sViewsWithIds.put(R.id.authorizationDevice, 10)
            sViewsWithIds.put(R.id.progressbar, 11)
        }
    }
}
