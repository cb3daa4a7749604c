/*
 * Binds a message-details layout that includes a loading_view binding. The view model's subject,
 * header and footer text observables feed three text views, a loading flag enables the included
 * binding, and a confirmation check toggles the title's visibility. Each observable has its own
 * dirty bit (0x1 loading, 0x2 footer, 0x8 header, 0x10 subject), with 0x4 for the included
 * binding, 0x20 for a new view model and 0x40 for a full refresh. executeBindings recomputes only
 * the values whose masks hit, re-registers their observers, writes the views and then runs the
 * included binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the included binding.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.EBoxMessageContract;
import at.melnemex.mbanking.viewmodel.EBoxMessageViewModel;

public final class DetailsLayoutBinding extends ListHeaderBinding  {

    /**
     * Seven slots; the include table says the view at slot 0 contains loading_view, whose binding
     * lands in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"loading_view"},
            new int[] {4},
            new int[] {R.layout.loading_view});
        sViewsWithIds = new SparseIntArray();
        // content and recyclerView have no binding tag, so they are located by id into slots 5 and
        // 6.
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    public long mDirtyFlags = -1L;

    public DetailsLayoutBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    private DetailsLayoutBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The included binding in slot 4 is handed to the superclass as toolbar, which the rest of
        // the class uses.
        super(bindingComponent, rootView, (TextView) bindings[3], (LoadingViewBinding) bindings[4], (TextView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[2]);
        // the content container is only type-checked, it is not bound
        LinearLayout content = (LinearLayout) bindings[5];
        titleView.setTag(null);
        // Links the included binding to this one, so a rebind request from the include is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        ((RelativeLayout) bindings[0]).setTag(null);
        emptyView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40, which is in every mask in executeBindings, so all values are
                // re-read.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so the next pass also refreshes its own views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since executeBindings runs the
        // include's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                // When non-null, the model must be an EBoxMessageViewModel, because
                // executeBindings casts it to that class.
                this.mViewModel = (EBoxMessageContract) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(BR.viewModel);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1, 3 and 4 are the updateRegistration slots of loading, footerText,
        // headerText and subjectText; 2 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmFooterText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeToolbar((LoadingViewBinding) object, fieldId);
            case 3 :
                return onChangeVmHeaderText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmSubjectText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(ObservableField<Boolean> VmLoading, int fieldId) {
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFooterText(ObservableField<String> VmFooterText, int fieldId) {
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(LoadingViewBinding Toolbar, int fieldId) {
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHeaderText(ObservableField<String> VmHeaderText, int fieldId) {
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubjectText(ObservableField<String> VmSubjectText, int fieldId) {
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> vmLoading = null;
        ObservableField<String> vmFooterText = null;
        int vmConfirmRequiredVISIBLEVmConfirmRequiredGONE = 0;
        EBoxMessageContract vm = mViewModel;
        boolean vmConfirmRequired1 = false;
        ObservableField<String> vmHeaderText = null;
        ObservableField<String> vmSubjectText = null;
        boolean vmLoading1 = false;
        String vmFooterTextGet = null;
        String vmHeaderTextGet = null;
        String vmSubjectTextGet = null;

        // 0x7b covers every bit except 0x4, so a change reported by the include alone recomputes
        // no values and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x7bL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        if (vm != null) {
                            // read vm.loading
                            vmLoading = ((EBoxMessageViewModel) vm).loading;
                        }
                        updateRegistration(0, vmLoading);

                        // safeUnbox turns a null Boolean into false, so with no model the include
                        // is disabled.
                        vmLoading1 = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.get() : null);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vm != null) {
                            // read vm.footerText
                            vmFooterText = ((EBoxMessageViewModel) vm).footerText;
                        }
                        updateRegistration(1, vmFooterText);

                        if (vmFooterText  != null) {
                            // read vm.footerText.get()
                            vmFooterTextGet = vmFooterText.get();
                        }
                }
                // The confirmation check reads plain getters with no observer. It is therefore
                // recomputed only for a new model (0x20) or a full refresh (0x40), not when the
                // message changes in place. ebox is dereferenced without a check, so it must be
                // set.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (vm != null) {
                            // read vm.ebox.ConfirmRequired || vm.ebox.SubstituteDeliveryAt != null
                            EBoxMessageViewModel messageViewModel = (EBoxMessageViewModel) vm;
                            vmConfirmRequired1 = messageViewModel.ebox.isConfirmRequired() || messageViewModel.ebox.getSubstituteDeliveryAt() != null;
                        }
                    if((dirtyFlags & 0x60L) != 0) {
                        if(vmConfirmRequired1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // Example: confirmRequired false and no substitute delivery date gives GONE,
                    // either condition true gives VISIBLE, and a null model also gives GONE.
                    vmConfirmRequiredVISIBLEVmConfirmRequiredGONE = ((vmConfirmRequired1) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vm != null) {
                            // read vm.headerText
                            vmHeaderText = ((EBoxMessageViewModel) vm).headerText;
                        }
                        updateRegistration(3, vmHeaderText);

                        if (vmHeaderText  != null) {
                            // read vm.headerText.get()
                            vmHeaderTextGet = vmHeaderText.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vm != null) {
                            // read vm.subjectText
                            vmSubjectText = ((EBoxMessageViewModel) vm).subjectText;
                        }
                        updateRegistration(4, vmSubjectText);

                        if (vmSubjectText  != null) {
                            // read vm.subjectText.get()
                            vmSubjectTextGet = vmSubjectText.get();
                        }
                }
        }
        // Values map to views as follows: subjectText to titleView text, headerText to emptyView
        // and footerText to subtitleView; each is written only when its mask hits.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, vmSubjectTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleView.setVisibility(vmConfirmRequiredVISIBLEVmConfirmRequiredGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The loading flag enables or disables the include rather than changing any
            // visibility.
            this.toolbar.setEnabled(vmLoading1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.emptyView, vmHeaderTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, vmFooterTextGet);
        }
        // Runs on every pass regardless of this binding's bits, so the include's pending work is
        // flushed together with the parent's.
        executeBindingsOn(toolbar);
    }
}
