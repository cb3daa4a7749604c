/*
 * Binds a list screen whose add button, status text and included loading view follow three Boolean
 * fields of a StatementListViewModel: canLoadMore, isEmpty and loading. Setting the view model, or
 * a change in one of those fields, sets a dirty bit and requests a rebind. executeBindings takes
 * the bits, re-reads and re-registers only the fields whose masks match, writes the affected views
 * and then runs the included loading view's own bindings. Invalidation, pending checks and the
 * lifecycle owner are passed on to that included binding.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;

import com.google.android.material.button.MaterialButton;

public final class TransferListBinding extends ButtonListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the FrameLayout root, 1 the status text, 2 the add button, 3 the included
        // loading view binding, 4 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The loading_view include is a child of the view in slot 0, and its binding lands in slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"loading_view"},
            new int[] {3},
            new int[] {R.layout.loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // Bits 0-2: isEmpty, loading, canLoadMore changed; bit 3: view model set; bit 4: full rebind.
    public long dirtyFlags = -1L;
    public final LoadingViewBinding mboundView3;
    public final TextView statusText;

    public TransferListBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TransferListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.addButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView3 = (LoadingViewBinding) bindings[3];
        // Registers the included loading view as a child binding of this one.
        setContainedBinding(this.mboundView3);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // Invalidating the included view as well makes a full rebind cover its expressions too.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts as pending here.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Stored in mViewModel, a superclass field. Bit 0x8 then makes all three field paths
            // run again.
            this.mViewModel = (at.melnemex.mbanking.viewmodel.StatementListContract) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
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
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included loading view observes LiveData with the same owner.
        mboundView3.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCanLoadMore((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(ObservableField<Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // isEmpty changed; of the three masks, only 0x19 (the status text) contains
                    // 0x1.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // loading changed; only mask 0x1a (the loading view) contains 0x2.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanLoadMore(ObservableField<Boolean> ViewModelCanLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // canLoadMore changed; only mask 0x1c (the add button) contains 0x4.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes arriving mid-pass schedule a
            // further pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean viewModelGetIsEmpty = null;
        int viewModelIsEmptyViewVisible = 0;
        boolean viewModelLoadingGetValue = false;
        int viewModelCanLoadMoreViewVisibleViewGONE = 0;
        ObservableField<Boolean> viewModelIsEmpty = null;
        Boolean viewModelLoadingGet = null;
        ObservableField<Boolean> viewModelLoading = null;
        ObservableField<Boolean> viewModelCanLoadMore = null;
        Boolean viewModelCanLoadMoreGet = null;
        at.melnemex.mbanking.viewmodel.StatementListContract viewModel = this.mViewModel;

        // 0x19 is isEmpty (0x1), viewModel (0x8) or full rebind (0x10); 0x1a puts loading (0x2) in
        // place of isEmpty; 0x1c puts canLoadMore (0x4). Example: a loading change sets 0x2. Then
        // 0x2 & 0x19 and 0x2 & 0x1c are 0, while 0x2 & 0x1a is not, so only the loading view's
        // enabled state is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // The contract is cast to StatementListViewModel to reach the field, so the stored
                // view model must be that class.
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = ((at.melnemex.mbanking.viewmodel.StatementListViewModel) viewModel).isEmpty;
                }
                // Id 0 ties this field's changes to onChangeViewModelIsEmpty; a null field drops
                // the previous listener.
                updateRegistration(0, viewModelIsEmpty);

                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.get()
                    viewModelGetIsEmpty = viewModelIsEmpty.get();
                }

                // A null Boolean unboxes to false, so with no view model the status text is
                // hidden.
                boolean viewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(viewModelGetIsEmpty);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsEmptyGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                viewModelIsEmptyViewVisible = ((viewModelIsEmptyGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = ((at.melnemex.mbanking.viewmodel.StatementListViewModel) viewModel).loading;
                }
                // Id 1 links this field to onChangeViewModelLoading.
                updateRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }

                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canLoadMore
                    viewModelCanLoadMore = ((at.melnemex.mbanking.viewmodel.StatementListViewModel) viewModel).canLoadMore;
                }
                // Id 2 links this field to onChangeViewModelCanLoadMore.
                updateRegistration(2, viewModelCanLoadMore);

                if (viewModelCanLoadMore != null) {
                    // read viewModel.canLoadMore.get()
                    viewModelCanLoadMoreGet = viewModelCanLoadMore.get();
                }

                boolean viewModelCanLoadMoreGetValue = ViewDataBinding.safeUnbox(viewModelCanLoadMoreGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCanLoadMoreGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // The add button is shown only while canLoadMore holds true; with no view model it
                // is GONE.
                viewModelCanLoadMoreViewVisibleViewGONE = ((viewModelCanLoadMoreGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.addButton.setVisibility(viewModelCanLoadMoreViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Passes the loading flag to the included loading view binding through its setEnabled;
            // with no view model the flag is false.
            this.mboundView3.setEnabled(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.statusText.setVisibility(viewModelIsEmptyViewVisible);
        }
        // Runs the included binding's pending work right after this binding's own writes.
        executeBindingsOn(mboundView3);
    }
}
