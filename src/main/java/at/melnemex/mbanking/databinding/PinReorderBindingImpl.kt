/*
 * Binds the PIN reorder signing-completion layout to a PinReorderEditViewModel. The secondary
 * button's visibility tracks the view model's visibility field, and a click on the button
 * downloads the order document via downloadHelper. setVariable, onFieldChange and invalidateAll
 * only record dirty bits (0x2, 0x1 and 0x4) and request a rebind. executeBindings later swaps
 * those bits out under the lock and writes just the affected view properties.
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
import at.melnemex.mbanking.viewmodel.signing.PinReorderEditViewModel

import com.google.android.material.button.MaterialButton

class PinReorderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    objects: Array<Any?>
) : FragmentPinReorderSigningCompletionBinding(
    bindingComponent,
    view,
    objects[4] as InfoBox,
    objects[7] as MaterialButton,
    objects[5] as LinearLayout,
    objects[1] as MaterialButton
), ClickCallback {

    /**
     * pinReorderEdit must be non-null at click time, since each !! throws otherwise. The file name
     * comes from the eservice_filename_geocontrol format filled with its account number and card
     * index, and the context is taken from the binding's root view.
     */
    override fun onClick(id: Int) {
        viewModel?.apply {
            downloadHelper.downloadUrl(
                Uri.parse(pinReorderEdit!!.orderDocumentUrl),
                root.context.resources.getString(
                    R.string.eservice_filename_geocontrol,
                    pinReorderEdit!!.accountNumber,
                    pinReorderEdit!!.cardIndex
                )
            )
        }
    }

    val clickCallback = ClickListener(this, 1)

    /**
     * Starts at -1, with all bits set, but init replaces it with 4 through invalidateAll, so the
     * first executeBindings runs the full setup including the click listener.
     */
    var dirtyFlags: Long = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            8,
            null as ViewDataBinding.IncludedLayouts?,
            sViewsWithIds
        )
    )


    init {
        val scrollView = objects[2] as ScrollView
        val any = objects[3] as RelativeLayout
        val any2 = objects[6] as LinearLayout
        val constraintLayout = objects[0] as ConstraintLayout
        // Resets the tags that mapBindings read to locate the root and secondaryButton.
        constraintLayout.tag = null
        secondaryButton.tag = null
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
        var dirtyFlagsSnapshot3: Long
        // Snapshots and clears the flags under the same lock the setters use, so a change that
        // lands while views are being updated sets a fresh bit and schedules another pass instead
        // of being lost.
        synchronized(this as Any) {
            dirtyFlagsSnapshot3 = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val pinReorderEditViewModel = this.viewModel
        val dt1 = dirtyFlagsSnapshot3 and 0x7L
        var mRecompute0 = 0
        var vm = if (dt1 != 0L) {
            if (pinReorderEditViewModel != null) {
                pinReorderEditViewModel.visibility
            } else {
                null
            }
        } else {
            null
        }
        if (dt1 != 0L) {
            updateRegistration(0, vm)
            // Registering slot 0 swaps the observed field when the view model changes, or drops
            // the old listener when vm is null. A null value unboxes to 0, which is View.VISIBLE.
            // Example: setVariable after init gives flags 0x6, so this runs and, because bit 4 is
            // set, the listener is attached too.
            mRecompute0 = ViewDataBinding.safeUnbox(vm?.get() as Int?)
        }
        if ((dirtyFlagsSnapshot3 and 4L) != 0L) {
            this.secondaryButton.setOnClickListener(
                this.clickCallback
            )
        }
        if (dt1 != 0L) {
            this.secondaryButton.visibility = mRecompute0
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
            // Property id 0 is what ObservableField.set reports, so any new value marks bit 0x1;
            // other ids are ignored and return false.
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

    /**
     * Any variable id other than BR.viewModel is rejected with false, leaving the flags untouched
     * so the caller can try another binding.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (BR.viewModel != i) {
            return false
        }
        this.viewModel = obj as PinReorderEditViewModel?
        synchronized(this as Any) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
        return true
    }
}
