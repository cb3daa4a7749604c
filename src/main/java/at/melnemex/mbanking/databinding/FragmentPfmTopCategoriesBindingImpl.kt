/*
 * Binds a PfmSortable view model, read as a PfmCategoryItemViewModel, to a category row of title,
 * avatar, subtitle, spacer and empty text, plus an included loading view and a recycler view. Five
 * observable fields use slots 0, 1, 2, 4 and 5 with bits 0x1, 0x2, 0x4, 0x10 and 0x20. Bit 0x40
 * marks a new view model and 0x80 a full invalidation. The included LoadingViewBinding is handled
 * as a child: invalidation, pending checks, the lifecycle owner and binding execution are each
 * forwarded to it alongside this binding's own work.
 */
package at.melnemex.mbanking.databinding

import at.melnemex.mbanking.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.uielements.CircularBackgroundImageView
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryItemViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmSortable

/**
 * mapBindings fills 8 slots: slot 6 is the included loading_view binding from sIncludes, slot 7 is
 * the recycler view from sViewsWithIds, and the rest are tagged views.
 */
class FragmentPfmTopCategoriesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : PfmFragmentBinding(
    bindingComponent,
    root,
    bindings[2] as TextView?,
    bindings[1] as CircularBackgroundImageView?,
    bindings[3] as TextView?,
    bindings[6] as LoadingViewBinding?,
    bindings[7] as RecyclerView?,
    bindings[4] as Space?,
    bindings[5] as TextView?
) {

    @JvmField
    var dirtyFlags = -1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds)
    )

    init {
        titleText.setTag(null)
        avatarImage.setTag(null)
        subtitleText.setTag(null)
        // Registers loadingView as a contained child, so its rebind requests go through this
        // binding.
        setContainedBinding(loadingView)
        (bindings[0] as FrameLayout).setTag(null)
        spacer.setTag(null)
        emptyText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Stores the view model and sets bit 0x40, so every field is re-read and re-registered, then
     * notifies BR.viewModel observers before scheduling the rebind.
     */
    override fun setViewModel(viewModel: PfmSortable?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Overwrites the flags with 0x80 and also invalidates the child, so both bind everything on
     * the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        loadingView.invalidateAll()
        requestRebind()
    }

    /**
     * A binding is pending if it has any dirty bit of its own or if the child does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted, through setViewModel; other ids return false. A non-null
     * value that is not a PfmSortable makes the cast throw ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as PfmSortable?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Forwarding the owner makes the included loading view observe the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Like each handler here, this marks its bit only for BR._all, as reported when a field's
     * value is set; other ids return false. Slot 0 maps to bit 0x1 (loading).
     */
    private fun onChangeViewModelLoading(viewModelLoading: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 maps to bit 0x2 (the avatar's circle color).
     */
    private fun onChangeViewModelColor(viewModelColor: ObservableField<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Slot 2 maps to bit 0x4 (the visibility shared by five views).
     */
    private fun onChangeViewModelVisibility(viewModelVisibility: ObservableField<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 maps to bit 0x8, which belongs to the loading view binding itself.
     */
    private fun onChangeLoadingView(loadingView: LoadingViewBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 maps to bit 0x10 (the title text).
     */
    private fun onChangeViewModelName(viewModelName: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Slot 5 maps to bit 0x20 (the avatar drawable).
     */
    private fun onChangeViewModelIcon(viewModelIcon: ObservableField<Int>?, fieldId: Int): Boolean {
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
            0 -> return onChangeViewModelLoading(observable as ObservableField<Boolean>?, fieldId)
            1 -> return onChangeViewModelColor(observable as ObservableField<Int>?, fieldId)
            2 -> return onChangeViewModelVisibility(observable as ObservableField<Int>?, fieldId)
            3 -> return onChangeLoadingView(observable as LoadingViewBinding?, fieldId)
            4 -> return onChangeViewModelName(observable as ObservableField<String>?, fieldId)
            5 -> return onChangeViewModelIcon(observable as ObservableField<Int>?, fieldId)
        }
        return false
    }

    public override fun executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes that arrive during the
        // bind set bits for the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelColor = 0
        var androidTextViewmBoundView1: String? = null
        var viewModelIcon = 0
        var viewModelVisibility = 0
        var viewModelLoading = false

        // 0xf7 is every bit except 0x8. Each inner mask pairs one field bit with 0xc0, e.g. name
        // uses 0xd0 = 0x80 | 0x40 | 0x10.
        if ((dirtyFlags and 0xf7L) != 0L) {
            // A non-null viewModel must be a PfmCategoryItemViewModel, or this cast throws
            // ClassCastException; the same holds for each read below.
            if ((dirtyFlags and 0xc1L) != 0L) {
                // read viewModel.loading
                val viewModelLoading1 = if (viewModel != null) (viewModel as PfmCategoryItemViewModel).loading else null
                updateRegistration(0, viewModelLoading1)
                viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoading1?.get())
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                // read viewModel.color
                val viewModelColor1 = if (viewModel != null) (viewModel as PfmCategoryItemViewModel).color else null
                updateRegistration(1, viewModelColor1)
                viewModelColor = ViewDataBinding.safeUnbox(viewModelColor1?.get())
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                // read viewModel.visibility
                val viewModelVisibility1 = if (viewModel != null) (viewModel as PfmCategoryItemViewModel).visibility else null
                updateRegistration(2, viewModelVisibility1)
                viewModelVisibility = ViewDataBinding.safeUnbox(viewModelVisibility1?.get())
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                // read viewModel.name
                val viewModelName = if (viewModel != null) (viewModel as PfmCategoryItemViewModel).name else null
                updateRegistration(4, viewModelName)
                // A null name field leaves the text null, and setText then receives null.
                if (viewModelName != null) {
                    androidTextViewmBoundView1 = viewModelName.get()
                }
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                // read viewModel.icon
                val viewModelIcon1 = if (viewModel != null) (viewModel as PfmCategoryItemViewModel).icon else null
                updateRegistration(5, viewModelIcon1)
                viewModelIcon = ViewDataBinding.safeUnbox(viewModelIcon1?.get())
            }
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(titleText, androidTextViewmBoundView1)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            // One visibility value drives all five views, so they show and hide together; with no
            // view model it is 0 (View.VISIBLE).
            titleText.setVisibility(viewModelVisibility)
            avatarImage.setVisibility(viewModelVisibility)
            subtitleText.setVisibility(viewModelVisibility)
            spacer.setVisibility(viewModelVisibility)
            emptyText.setVisibility(viewModelVisibility)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            avatarImage.circleColor = viewModelColor
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            val avatarImage = this.avatarImage
            // viewModelIcon is a drawable resource id, or 0 for no drawable. Context.getDrawable throws
            // Resources.NotFoundException for an unknown id.
            avatarImage.imageDrawable = if (viewModelIcon != 0) avatarImage.getContext().getDrawable(viewModelIcon) else null
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            // The loading flag, false when the view model or field is absent, is passed to
            // loadingView.setEnabled.
            loadingView.setEnabled(viewModelLoading)
        }
        // Runs the child's pending bindings on every pass, after this binding's own writes and
        // whatever bits were dirty.
        ViewDataBinding.executeBindingsOn(loadingView)
    }

    companion object {
        /**
         * Declares that the root layout includes loading_view at binding index 6. The companion
         * init sets this up before any binding is mapped.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(8)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("loading_view"), intArrayOf(6), intArrayOf(R.layout.loading_view))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.recycler_view, 7)
        }
    }
}
