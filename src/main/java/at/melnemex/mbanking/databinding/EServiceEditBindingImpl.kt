/*
 * Binds a block-credit-card signing layout to a BlockCreditCardViewModel. The cancel button's
 * visibility follows the view model's visibility field, and clicking the button downloads the
 * order document through the view model's downloader. Changes arrive through three calls, and each
 * one only sets a bit in dirtyFlags and requests a rebind: setVariable sets 0x2, onFieldChange for
 * the observed visibility field sets 0x1, and invalidateAll sets 0x4. executeBindings then takes
 * and clears those bits under the object's lock and updates only the view properties whose bits
 * were set.
 */
package at.melnemex.mbanking.databinding

import at.melnemex.mbanking.BR
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import at.melnemex.mbanking.R
import at.melnemex.mbanking.generated.callback.ClickCallback
import at.melnemex.mbanking.generated.callback.ClickListener
import at.melnemex.mbanking.uielements.InfoBox
import at.melnemex.mbanking.viewmodel.signing.BlockCreditCardViewModel

import com.google.android.material.button.MaterialButton

class EServiceEditBindingImpl private constructor(
    bindingComponent: DataBindingComponent,
    view: View,
    objects: Array<Any?>
) : SigningStepBinding(
    bindingComponent,
    view,
    objects[4] as InfoBox,
    objects[7] as MaterialButton,
    objects[5] as LinearLayout,
    objects[1] as MaterialButton
), ClickCallback {

    /**
     * The id is ignored because cancelButton is the only view wired to clickCallback. block must
     * be non-null at click time, since each !! throws otherwise, and its accountNumber and
     * cardIndex fill the filename format string.
     */
    override fun onClick(id: Int) {
        viewModel?.apply {
            downloader.downloadUrl(Uri.parse(block!!.orderDocumentUrl), context.resources.getString(
                R.string.eservice_filename_geocontrol, block!!.accountNumber, block!!.cardIndex))
        }
    }

    val clickCallback = ClickListener(this, 1)

    /**
     * Bit 0x1 means the visibility field changed, 0x2 means the view model was replaced, and 0x4
     * means a full refresh that also installs the click listener. init replaces the -1 start value
     * with 4 through invalidateAll.
     */
    var dirtyFlags: Long = -1L

    constructor(
        view: View,
        bindingComponent: DataBindingComponent
    ) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent, view, 8, null as ViewDataBinding.IncludedLayouts?, sViewsWithIds
        )
    )


    init {
        val scrollView = objects[2] as ScrollView
        val any = objects[3] as RelativeLayout
        val any2 = objects[6] as LinearLayout
        val constraintLayout = objects[0] as ConstraintLayout
        // Clears the binding tags that mapBindings used to find the root and the cancel button.
        constraintLayout.tag = null
        cancelButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.scrollContainer, 2)
            put(R.id.statusContainer, 3)
            put(R.id.infoBoxWidget, 4)
            put(R.id.orderWidgetContainer, 5)
            put(R.id.transferButtonContainer, 6)
            put(R.id.negative, 7)
        }
    }

    public override fun executeBindings() {
        val dirtyFlagsSnapshot3: Long
        synchronized(this as Any) {
            dirtyFlagsSnapshot3 = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val blockCreditCardViewModel = this.viewModel
        // Mask 0x7 means any of the three changes re-reads visibility. With no view model the
        // field is null, safeUnbox yields 0, and the button is shown as View.VISIBLE.
        val dt1 = dirtyFlagsSnapshot3 and 0x7L
        var mRecompute0 = 0
        val vm = if (dt1 != 0L) {
            if (blockCreditCardViewModel != null) {
                blockCreditCardViewModel.visibility
            } else {
                null
            }
        } else {
            null
        }
        if (dt1 != 0L) {
            // Moves the change listener onto the current field, so later set calls on it reach
            // onFieldChange as slot 0.
            updateRegistration(0, vm)
            mRecompute0 = ViewDataBinding.safeUnbox(vm?.get() as Int?)
        }
        // Only invalidateAll sets bit 4, so the listener is attached on the first pass and after
        // full refreshes, not on each field change.
        if ((dirtyFlagsSnapshot3 and 4L) != 0L) {
            this.cancelButton.setOnClickListener(
                this.clickCallback
            )
        }
        if (dt1 != 0L) {
            this.cancelButton.visibility = mRecompute0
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
            dirtyFlags = 4L
        }
        requestRebind()
    }


    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            return false
        }
        var observableField = obj as ObservableField<*>?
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

    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (BR.viewModel != i) {
            return false
        }
        this.viewModel = obj as BlockCreditCardViewModel?
        synchronized(this as Any) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
        return true
    }
}
