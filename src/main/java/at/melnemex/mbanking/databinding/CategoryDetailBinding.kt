/*
 * Binds a category view model to a detail screen: a title, a colored circular icon and an included
 * loading_view that is given the model's enabled flag. Observable-field changes reach
 * onFieldChange, which only sets bits in mDirtyFlags and reports the change; setViewModel and
 * invalidateAll also set bits and ask for a rebind. executeBindings later takes and clears the
 * bits under the lock, re-reads only the flagged fields, moves the change listeners onto them and
 * writes the matching views, then runs the included binding. The included binding is invalidated,
 * checked for pending work and given the lifecycle owner along with this one.
 */
package at.melnemex.mbanking.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.BR
import at.melnemex.mbanking.R
import at.melnemex.mbanking.uielements.CircularBackgroundImageView
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryDetailViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmFilterable
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CategoryDetailBinding : FragmentPfmTopCategoryDetailBinding {
    /**
     * Bits: 0x1 enabled, 0x2 included toolbar, 0x4 name, 0x8 icon, 0x10 color, 0x20 new view
     * model, 0x40 full refresh. The initial -1 is replaced by 0x40 when the constructor calls
     * invalidateAll, and each access here holds the lock on this binding.
     */
    var mDirtyFlags: Long = -1

    @Suppress("unused")
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
            bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 9,
            sIncludes, sViewsWithIds) as Array<Any?>)

    /**
     * Slots from mapBindings: 0 is the root FrameLayout, 1 balanceImage, 2 titleText, 3 the
     * included loading_view, and 4 to 8 the views listed in sViewsWithIds; 7 and 8 go to the base
     * class as the recycler and the button.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[2] as TextView?, bindings[1] as CircularBackgroundImageView?, bindings[8] as FloatingActionButton?, bindings[3] as LoadingViewBinding?, bindings[7] as RecyclerView?) {
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.titleText.tag = null
        this.balanceImage.tag = null
        // Marks the included binding as contained by this one, so its rebind requests are
        // forwarded here.
        setContainedBinding(this.includedToolbar)
        (bindings[0] as FrameLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x40 is in every mask executeBindings tests, so any bits
            // dropped here are covered anyway.
            mDirtyFlags = 0x40L
        }
        this.includedToolbar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding counts too, since every pass ends by running it.
        return if (includedToolbar.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * localFieldId is the index passed to updateRegistration; a true result makes the base class
     * schedule a rebind, and unknown indices return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_ENABLED -> {
                return onChangeViewModelEnabled(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_LOADINGVIEW -> {
                return onChangeIncludedToolbar(`object` as LoadingViewBinding?, fieldId)
            }
            INDEX_NAME -> {
                return onChangeViewModelName(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_ICON -> {
                return onChangeViewModelIcon(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_COLOR -> {
                return onChangeViewModelColor(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelEnabled(viewModelEnabled: ObservableField<*>?, fieldId: Int): Boolean {
        // ObservableField reports its own changes with BR._all, so any set on the field marks the
        // bit; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 is outside mask 0x7d, so nothing is re-read for it; it keeps hasPendingBindings true
     * until the next pass runs the included binding.
     */
    private fun onChangeIncludedToolbar(`object`: LoadingViewBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelName(viewModelName: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIcon(viewModelIcon: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelColor(viewModelColor: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change that lands while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelEnabled = false
        var viewModelName: String? = null
        var viewModelIcon = 0
        var viewModelColor = 0
        // 0x7d is every bit but 0x2. Example: a name change alone gives 0x4; masks 0x61, 0x68 and
        // 0x70 miss it, so only the name is re-read and only titleText is written.
        if (dirtyFlags and 0x7dL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                var viewModelEnabledField: ObservableField<*>? = null
                // setViewModel takes any PfmFilterable, but here the model must be a
                // PfmCategoryDetailViewModel or the cast throws; a null model leaves the field
                // null.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabledField = (viewModel as PfmCategoryDetailViewModel).enabled
                }
                // Moves the listener for this index onto the current field, or drops it when the
                // field is null, so a replaced model stops driving the views.
                updateRegistration(INDEX_ENABLED, viewModelEnabledField)
                // safeUnbox turns a missing field or null value into false, and the icon and color
                // reads below into 0.
                viewModelEnabled = ViewDataBinding.safeUnbox(viewModelEnabledField?.get() as Boolean?)
            }
            if (dirtyFlags and 0x64L != 0L) {
                var viewModelNameField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelNameField = (viewModel as PfmCategoryDetailViewModel).name
                }
                updateRegistration(INDEX_NAME, viewModelNameField)
                if (viewModelNameField != null) {
                    // read viewModel.name.get()
                    viewModelName = viewModelNameField.get() as String?
                }
            }
            if (dirtyFlags and 0x68L != 0L) {
                var viewModelIconField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIconField = (viewModel as PfmCategoryDetailViewModel).icon
                }
                updateRegistration(INDEX_ICON, viewModelIconField)
                viewModelIcon = ViewDataBinding.safeUnbox(viewModelIconField?.get() as Int?)
            }
            if (dirtyFlags and 0x70L != 0L) {
                var viewModelColorField: ObservableField<*>? = null
                if (viewModel != null) {
                    // read viewModel.color
                    viewModelColorField = (viewModel as PfmCategoryDetailViewModel).color
                }
                updateRegistration(INDEX_COLOR, viewModelColorField)
                viewModelColor = ViewDataBinding.safeUnbox(viewModelColorField?.get() as Int?)
            }
        }
        // Each view is written under the same mask its value was read under, so the defaults above
        // never overwrite a view whose field was not re-read.
        if (dirtyFlags and 0x64L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelName)
        }
        if (dirtyFlags and 0x70L != 0L) {
            balanceImage.circleColor = viewModelColor
        }
        if (dirtyFlags and 0x68L != 0L) {
            // the icon is a drawable resource id
            balanceImage.imageDrawable = balanceImage.context.getDrawable(viewModelIcon)
        }
        if (dirtyFlags and 0x61L != 0L) {
            includedToolbar.setEnabled(viewModelEnabled)
        }
        ViewDataBinding.executeBindingsOn(includedToolbar)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedToolbar.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Only the view model id is accepted; any other id returns false.
            BR.viewModel -> setViewModel(variable as PfmFilterable?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: PfmFilterable?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x20 is in all four read masks, so a new model re-reads every field and moves every
            // listener.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    companion object {
        /**
         * 9 matches the slot count given to mapBindings, slots 0 to 8.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(9)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        private val INDEX_ENABLED = 0
        private val INDEX_LOADINGVIEW = 1
        private val INDEX_NAME = 2
        private val INDEX_ICON = 3
        private val INDEX_COLOR = 4

        init {
            // The loading_view include sits in the root, slot 0, and its binding fills slot 3.
            sIncludes.setIncludes(
                    0, arrayOf<String>("loading_view"),
                    intArrayOf(3),
                    intArrayOf(R.layout.loading_view))
            // These views are found by id only; slots 1 and 2 are tagged views and slot 3 is the
            // include.
            sViewsWithIds.put(R.id.description, 4)
            sViewsWithIds.put(R.id.space, 5)
            sViewsWithIds.put(R.id.subcategory_label, 6)
            sViewsWithIds.put(R.id.recycler_view, 7)
            sViewsWithIds.put(R.id.fab, 8)
        }
    }
}
