/*
 * Binds a BankingViewModel's two observable strings to two text views and hooks a single click
 * listener to actionButton. Bit 0x1 tracks second (slot 0), 0x2 tracks first (slot 1), 0x4 marks a
 * new view model and 0x8 a full invalidation. executeBindings re-reads and sets only the texts
 * whose bit, or 0x4 or 0x8, is set, and onClick reads the return link from the session when the
 * button is tapped.
 */
package at.melnemex.mbanking.databinding

import at.melnemex.mbanking.BR
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import at.melnemex.mbanking.generated.callback.ClickCallback
import at.melnemex.mbanking.generated.callback.ClickListener
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BankingViewModel
import at.melnemex.mbanking.viewmodel.ViewModelContract
import com.google.android.material.button.MaterialButton

/**
 * Shows the first and second texts of a BankingViewModel, and makes actionButton publish the
 * session's Privatra return link.
 */
class PrivatraReturnBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : FragmentFinishPrivatraOnboardingBinding(bindingComponent, root, bindings[3] as MaterialButton?), ClickCallback {

    /**
     * Starts at -1; init's invalidateAll then replaces it with 0x8.
     */
    @JvmField
    var dirtyFlags = -1L

    // views
    @JvmField
    val mboundView1: TextView

    @JvmField
    val mboundView2: TextView

    /**
     * The only click listener, with id 1, which is why onClick ignores sourceId.
     */
    @JvmField
    val mCallback2: ClickListener

    /**
     * mapBindings uses 4 slots with no includes or id map: the root ScrollView at 0, the texts at
     * 1 and 2 and actionButton at 3, all found by binding tag.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    init {
        actionButton.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        setRootTag(root)
        // listeners
        mCallback2 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * 0x8 is contained in both text masks (0xd and 0xe), and it is the only bit that attaches the
     * click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts only BR.viewModel, and bit 0x4 re-reads both texts. A non-null value of another type
     * makes the cast throw ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            viewModel = variable as ViewModelContract?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x1 (second) only for BR._all, as reported when the value is set; other ids cause
     * no rebind.
     */
    private fun onChangeViewModelSecond(viewModelSecond: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 maps to bit 0x2 (first), under the same BR._all rule.
     */
    private fun onChangeViewModelFirst(viewModelFirst: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Routes by local slot and returns false for an unknown one.
        when (localFieldId) {
            0 -> return onChangeViewModelSecond(observable as ObservableField<String>?, fieldId)
            1 -> return onChangeViewModelFirst(observable as ObservableField<String>?, fieldId)
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are snapshotted and cleared under the lock, so later changes set bits for the
        // next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var androidTextViewmBoundView2: String? = null
        val viewModel = this.viewModel
        var androidTextViewmBoundView1: String? = null

        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd = 0x8 | 0x4 | 0x1, so a full invalidation, a new view model or a change to
            // second re-reads it. A non-null view model that is not a BankingViewModel makes the
            // cast throw.
            if ((dirtyFlags and 0xdL) != 0L) {
                // read viewModel.second
                val viewModelSecond = if (viewModel != null) (viewModel as BankingViewModel).second else null
                updateRegistration(0, viewModelSecond)
                if (viewModelSecond != null) {
                    androidTextViewmBoundView2 = viewModelSecond.get() as String?
                }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                // read viewModel.first
                val viewModelFirst = if (viewModel != null) (viewModel as BankingViewModel).first else null
                updateRegistration(1, viewModelFirst)
                // A null first field leaves the text null for setText.
                if (viewModelFirst != null) {
                    androidTextViewmBoundView1 = viewModelFirst.get() as String?
                }
            }
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            actionButton.setOnClickListener(mCallback2)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // first goes to mboundView1 and second to mboundView2.
            TextViewBindingAdapter.setText(mboundView1, androidTextViewmBoundView1)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, androidTextViewmBoundView2)
        }
    }

    override fun onClick(sourceId: Int) {
        // With no view model the click does nothing. Otherwise the session service must be a
        // SessionManager, and its returnLink, which may be null, is published as it is.
        val viewModel = this.viewModel
        if (viewModel != null) {
            val bankingViewModel = viewModel as BankingViewModel
            val privatraReturnLink: String? = (bankingViewModel.bankingSessionService as SessionManager).session.returnLink
            bankingViewModel.events.setValue(privatraReturnLink)
        }
    }
}
