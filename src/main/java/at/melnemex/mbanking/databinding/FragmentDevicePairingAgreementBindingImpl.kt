/*
 * Binds the device-pairing agreement screen to a DevicePairingAgreementState, which is cast to
 * DevicePairingViewModel, BaseAgreementViewModel or BaseTransactionViewModel as each property
 * needs. Six observable fields each own a listener slot and a dirty bit from 0x1 to 0x20,
 * setVariable owns 0x40, and invalidateAll owns 0x80; every change only sets bits and requests a
 * rebind. executeBindings reads just the fields whose bits are set and pushes them to two radio
 * buttons, two buttons and two visibility targets, while both radios write their checked state
 * back into loading and hasSelection. Clicks come back through onClick by id: the radios re-run
 * updateEnabled, the confirm button sends the pairing decision, and the retry button skips the
 * agreement.
 */
package at.melnemex.mbanking.databinding

import at.melnemex.mbanking.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter

import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingAgreementState
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingStateCallback
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingViewModel
import at.melnemex.mbanking.generated.callback.ClickCallback
import at.melnemex.mbanking.generated.callback.ClickListener
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel

import com.google.android.material.button.MaterialButton

class FragmentDevicePairingAgreementBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    objects: Array<Any?>
) : DevicePairingAgreementBinding(
    bindingComponent,
    view,
    objects[1] as AppCompatRadioButton,
    objects[10] as MaterialButton,
    objects[4] as MaterialButton,
    objects[5] as MaterialButton,
    objects[3] as TextView,
    objects[2] as AppCompatRadioButton,
    objects[6] as FrameLayout
), ClickCallback {

    /**
     * Ids match the ClickListener fields below: 1 is the accept radio, 2 the decline radio, 3 the
     * confirm button and 4 the retry button. Each branch does nothing while viewModel is null, and
     * each cast throws if the state object is not of that type.
     */
    override fun onClick(id: Int) {
        when (id) {
            1 -> viewModel?.let { (it as DevicePairingViewModel).updateEnabled() }
            2 -> viewModel?.let { (it as DevicePairingViewModel).updateEnabled() }
            3 -> viewModel?.let { state ->
                // Sends the pairing decision to the backend and keeps the request's subscription
                val pairingViewModel = state as DevicePairingViewModel
                val declinedField = pairingViewModel.declinedField
                // Setting declinedField fires slot 4, so after the next rebind documentsText
                // switches to visible.
                declinedField.set(true)
                val sessionManager: SessionManager = pairingViewModel.session as SessionManager
                val agreementId = pairingViewModel.selectedDevice?.id
                // loading holds the accept radio's checked state through authorizeCheckedListener,
                // and comparing with true turns a null value into false.
                val accepted = true == pairingViewModel.loading.get()
                val pairingKey = pairingViewModel.sharedPreferencesSettings.preferences.getString("key_device_pairing", "")
                val sessionManagerImpl = sessionManager as SessionManager
                val sessionId = sessionManagerImpl.session.sessionId
                val clientId = sessionManagerImpl.portalId
                // Builds the backend call from the session id, the decision, the stored key, the
                // selected device id (null when nothing is selected) and the portal id as client
                // id.
                val request = sessionManagerImpl.backendService.updateDevicePairingAgreement(
                    sessionId, accepted, pairingKey, agreementId, clientId
                )
                val subscribeCallback = DevicePairingStateCallback(pairingViewModel, 0)
                // The hooks run in RxJava order: the subscribe hook before the request starts,
                // then either the success or the error listener, then the after-terminate hook on
                // the view model.
                val trackedRequest = request.doOnSubscribe(BigDataAgreementListener(subscribeCallback, 6))
                    .doAfterTerminate(BigDataAgreementListener(pairingViewModel, 7))
                val successCallback = DevicePairingStateCallback(pairingViewModel, 1)
                val successListener = BigDataAgreementListener(successCallback, 8)
                val errorCallback = DevicePairingStateCallback(pairingViewModel, 2)
                val disposable = trackedRequest.subscribe(successListener, BigDataAgreementListener(errorCallback, 9))
                // Ties the subscription to the view model's disposables collection.
                pairingViewModel.disposables.add(disposable)
            }
            4 -> viewModel?.let { (it as BaseAgreementViewModel).skipAgreement() }
        }
    }

    val refreshCallback = ClickListener(this, 4)
    val rejectCallback = ClickListener(this, 2)
    val confirmCallback = ClickListener(this, 3)
    val authorizeCallback = ClickListener(this, 1)
    /**
     * Inverse listener for the two-way checked binding: whenever acceptRadio changes, its state is
     * written into loading, which executeBindings reads back under bit 0x20.
     */
    val authorizeCheckedListener = androidx.databinding.InverseBindingListener {
        (viewModel as DevicePairingViewModel?)?.loading?.set(acceptRadio.isChecked) }
    /**
     * Uses the same pattern for declineRadio, writing into hasSelection, which is bit 0x8.
     */
    val deviceCheckedListener = androidx.databinding.InverseBindingListener {
        (viewModel as DevicePairingViewModel?)?.hasSelection?.set(declineRadio.isChecked) }

    /**
     * The bits are 0x1 progressVisibility, 0x2 acceptedField, 0x4 skippableVisibility, 0x8
     * hasSelection, 0x10 declinedField, 0x20 loading, 0x40 view model and 0x80 full refresh. Every
     * mask below also includes 0x40 and 0x80, so a new view model or a refresh re-reads every
     * field.
     */
    var dirtyFlags: Long = -1L


    constructor(
        view: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            12,
            null as ViewDataBinding.IncludedLayouts?,
            sViewsWithIds
        )
    )

    init {
        val any = objects[8] as LinearLayout
        val any2 = objects[9] as TextView
        val progressBar = objects[11] as ProgressBar
        val scrollView = objects[7] as ScrollView
        val frameLayout = objects[0] as FrameLayout
        // Clears the binding tags on the views in slots 0 to 6, which mapBindings found by tag
        // rather than through sViewsWithIds.
        frameLayout.tag = null
        acceptRadio.tag = null
        confirmButton.tag = null
        retryButton.tag = null
        documentsText.tag = null
        declineRadio.tag = null
        documentsContainer.tag = null
        setRootTag(view)
        invalidateAll()
    }

    companion object {
        /**
         * Maps view ids to slots 7 to 11 of the 12-entry objects array; slots 0 to 6 are filled
         * from layout tags.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.scrollview, 7)
            put(R.id.documentsContainer, 8)
            put(R.id.label_authorize_with, 9)
            put(R.id.authorizationDevice, 10)
            put(R.id.progressbar, 11)
        }
    }

    public override fun executeBindings() {
        val dt14: Boolean
        val em: Boolean

        var dirtyFlagsSnapshot3: Long
        // Reading and zeroing dirtyFlags under the lock means that changes arriving during this
        // pass set new bits and trigger another rebind.
        synchronized(this as Any) {
            dirtyFlagsSnapshot3 = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val mViewModel = this.viewModel
        // Mask 0xff covers all eight bits. When none of them is set, the defaults in the else
        // branch are never written to views, because every later mask lies within 0xff.
        val dt1 = dirtyFlagsSnapshot3 and 0xffL
        val mRecompute0: Int
        val mRecompute1: Boolean
        val mRecompute2: Int
        val mRecompute3: Int
        if (dt1 != 0L) {
            if ((dirtyFlagsSnapshot3 and 0xc1L) != 0L) {
                val vm5 = if (mViewModel != null) {
                    (mViewModel as BaseTransactionViewModel).progressVisibility
                } else {
                    null
                }
                // updateRegistration moves slot 0's listener onto the current field, or drops it
                // when vm5 is null; safeUnbox turns a null value into 0.
                updateRegistration(0, vm5)
                mRecompute0 = ViewDataBinding.safeUnbox(vm5?.get())
            } else {
                mRecompute0 = 0
            }
            if ((dirtyFlagsSnapshot3 and 0xc2L) != 0L) {
                val vm4 = if (mViewModel != null) {
                    (mViewModel as DevicePairingViewModel).acceptedField as ObservableField<Boolean>?
                } else {
                    null
                }
                updateRegistration(1, vm4)
                mRecompute1 = ViewDataBinding.safeUnbox(vm4?.get())
            } else {
                mRecompute1 = false
            }
            if ((dirtyFlagsSnapshot3 and 0xc4L) != 0L) {
                val vm3 = if (mViewModel != null) {
                    (mViewModel as BaseAgreementViewModel).skippableVisibility as ObservableField<Int>?
                } else {
                    null
                }
                updateRegistration(2, vm3)
                mRecompute2 = ViewDataBinding.safeUnbox(vm3?.get())
            } else {
                mRecompute2 = 0
            }
            if ((dirtyFlagsSnapshot3 and 0xc8L) != 0L) {
                val vm2 = if (mViewModel != null) {
                    (mViewModel as DevicePairingViewModel).hasSelection
                } else {
                    null
                }
                updateRegistration(3, vm2)
                em = ViewDataBinding.safeUnbox(vm2?.get())
            } else {
                em = false
            }
            // Example: if only declinedField changed, the flags are 0x10, so this branch runs.
            // declined true gives 0 (View.VISIBLE) for documentsText, and false gives 8
            // (View.GONE).
            val dt12 = dirtyFlagsSnapshot3 and 0xd0L
            if (dt12 != 0L) {
                val vm = if (mViewModel != null) {
                    (mViewModel as BaseAgreementViewModel).declinedField as ObservableField<Boolean>?
                } else {
                    null
                }
                updateRegistration(4, vm)
                val declined = ViewDataBinding.safeUnbox(vm?.get())
                if (dt12 != 0L) {
                    // Marks which branch of the declined check was taken
                    dirtyFlagsSnapshot3 = dirtyFlagsSnapshot3 or if (declined) 512L else 256L
                }
                mRecompute3 = if (!declined) 8 else 0
            } else {
                mRecompute3 = 0
            }
            if ((dirtyFlagsSnapshot3 and 0xe0L) != 0L) {
                val vm6 = if (mViewModel != null) {
                    (mViewModel as DevicePairingViewModel).loading
                } else {
                    null
                }
                updateRegistration(5, vm6)
                dt14 = ViewDataBinding.safeUnbox(vm6?.get())
            } else {
                dt14 = false
            }
        } else {
            mRecompute1 = false
            mRecompute0 = 0
            dt14 = false
            mRecompute3 = 0
            mRecompute2 = 0
            em = false
        }
        // Uses the same condition under which dt14 was read, so the radio is only rewritten when
        // loading, the view model or a full refresh changed.
        if ((dirtyFlagsSnapshot3 and 0xe0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.acceptRadio, dt14)
        }
        // Listeners are attached only on the full refresh (bit 0x80), which invalidateAll sets
        // during init. The null argument passes no OnCheckedChangeListener alongside the inverse
        // listener.
        if ((dirtyFlagsSnapshot3 and 0x80L) != 0L) {
            this.acceptRadio.setOnClickListener(
                this.authorizeCallback as View.OnClickListener
            )
            CompoundButtonBindingAdapter.setListeners(
                this.acceptRadio,
                null,
                authorizeCheckedListener
            )
            this.confirmButton.setOnClickListener(
                this.confirmCallback as View.OnClickListener
            )
            this.retryButton.setOnClickListener(
                this.refreshCallback as View.OnClickListener
            )
            this.declineRadio.setOnClickListener(
                this.rejectCallback as View.OnClickListener
            )
            CompoundButtonBindingAdapter.setListeners(
                this.declineRadio,
                null,
                deviceCheckedListener
            )
        }
        // The confirm button is enabled only while acceptedField holds true; null counts as false.
        if ((dirtyFlagsSnapshot3 and 0xc2L) != 0L) {
            this.confirmButton.isEnabled = mRecompute1
        }
        if ((dirtyFlagsSnapshot3 and 0xc4L) != 0L) {
            this.retryButton.visibility = mRecompute2
        }
        if ((dirtyFlagsSnapshot3 and 0xd0L) != 0L) {
            this.documentsText.visibility = mRecompute3
        }
        if ((dirtyFlagsSnapshot3 and 0xc8L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.declineRadio, em)
        }
        // documentsContainer follows progressVisibility, which is read from the view model as a
        // BaseTransactionViewModel.
        if ((dirtyFlagsSnapshot3 and 0xc1L) != 0L) {
            this.documentsContainer.visibility = mRecompute0
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this as Any) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }


    override fun invalidateAll() {
        synchronized(this as Any) {
            // Assigning rather than or-ing replaces any pending bits with 0x80, which every mask
            // includes, so the next pass redoes all bindings and reattaches the listeners.
            dirtyFlags = 128L
        }
        requestRebind()
    }


    /**
     * i is the listener slot given to updateRegistration and selects the bit, with slot n setting
     * 1 shl n. Only property id 0, which ObservableField.set reports, counts as a change.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                val observableField = obj as ObservableField<*>?
                when (i2) {
                    0 -> {
                        synchronized(this as Any) {
                            dirtyFlags = dirtyFlags or 0x1L
                        }
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
            1 -> {
                val observableField = obj as ObservableField<*>?
                when (i2) {
                    0 -> {
                        synchronized(this as Any) {
                            dirtyFlags = dirtyFlags or 0x2L
                        }
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
            2 -> {
                val observableField = obj as ObservableField<*>?
                when (i2) {
                    0 -> {
                        synchronized(this as Any) {
                            dirtyFlags = dirtyFlags or 0x4L
                        }
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
            3 -> {
                val observableField = obj as ObservableField<*>?
                when (i2) {
                    0 -> {
                        synchronized(this as Any) {
                            dirtyFlags = dirtyFlags or 0x8L
                        }
                        return true
                    }
                    else -> return false
                }
            }
            4 -> {
                val observableField = obj as ObservableField<*>?
                when (i2) {
                    0 -> {
                        synchronized(this as Any) {
                            dirtyFlags = dirtyFlags or 0x10L
                        }
                        return true
                    }
                    else -> return false
                }
            }
            5 -> {
                val observableField = obj as ObservableField<*>?
                when (i2) {
                    0 -> {
                        synchronized(this as Any) {
                            dirtyFlags = dirtyFlags or 0x20L
                        }
                        return true
                    }
                    else -> return false
                }
            }
            else -> return false
        }
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (BR.viewModel != i) {
            return false
        }
        // The cast accepts null. With no view model every field reads as null, and views get 0 or
        // false on the next pass.
        this.viewModel = obj as DevicePairingAgreementState?
        synchronized(this as Any) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
        return true
    }
}
