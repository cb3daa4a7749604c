/*
 * Binds a RelativeLayout screen with a list, a loading bar and a status TextView whose text and
 * visibility follow the view model's emptyText and emptyState fields. setVariable or a field
 * change sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits,
 * re-reads only the affected fields, re-registers listeners on them and writes the status view.
 * Field ids 0 and 1 link updateRegistration to the matching onFieldChange cases.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;

public final class TextRelativeBinding extends RelativeRecyclerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the list and slot 3 the progressbar_loading view, which the superclass stores
        // as rootLayout. Slot 0 is the root and slot 1 the status text.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.progressbar_loading, 3);
    }
    // Bits 0-1: emptyText, emptyState changed; bit 2: view model set; bit 3: full rebind.
    public long dirtyFlags = -1L;
    public final TextView statusText;

    public TextRelativeBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[2]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and matches both the text mask 0xd and the visibility
                // mask 0xe.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Cast to EBoxSearchContract here; executeBindings casts it further to
            // EBoxSearchViewModel to reach the fields, so the value must be that class.
            this.viewModel = (at.melnemex.mbanking.viewmodel.EBoxSearchContract) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            // Tells observers of this binding that viewModel changed before the rebind is
            // scheduled.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyText(ObservableField<String> ViewModelEmptyText, int fieldId) {
        if (fieldId == BR._all) {
            // Field 0 changed as a whole, so only the text path needs to run again.
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(ObservableField<Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change arriving during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String viewModelGetEmptyText = null;
        Boolean viewModelEmptyStateGet = null;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelEmptyText = null;
        ObservableField<Boolean> viewModelEmptyState = null;
        at.melnemex.mbanking.viewmodel.EBoxSearchContract viewModel = this.viewModel;

        // 0xf covers every input bit. 0xd means emptyText, viewModel or full rebind; 0xe means
        // emptyState, viewModel or full. Example: only emptyState changes, giving 0x2. Then 0x2 &
        // 0xd is 0, so the text is left alone, while 0x2 & 0xe is nonzero, so visibility is
        // recomputed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // With no view model the field stays null, which clears both the registration and
                // the text below.
                if (viewModel != null) {
                    // read viewModel.emptyText
                    viewModelEmptyText = ((at.melnemex.mbanking.viewmodel.EBoxSearchViewModel) viewModel).emptyText;
                }
                // Registers a listener on the current field under id 0, or drops the old one when
                // it is null, so later changes reach onChangeViewModelEmptyText.
                updateRegistration(0, viewModelEmptyText);

                if (viewModelEmptyText != null) {
                    // read viewModel.emptyText.get()
                    viewModelGetEmptyText = viewModelEmptyText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = ((at.melnemex.mbanking.viewmodel.EBoxSearchViewModel) viewModel).emptyState;
                }
                updateRegistration(1, viewModelEmptyState);

                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.get()
                    viewModelEmptyStateGet = viewModelEmptyState.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // hides the status text.
                boolean viewModelGetEmptyState = ViewDataBinding.safeUnbox(viewModelEmptyStateGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelGetEmptyState) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.emptyState.get() ? View.VISIBLE : View.GONE
                viewModelEmptyStateViewVISIBLEViewGONE = (viewModelGetEmptyState) ? (View.VISIBLE) : (View.GONE);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for emptyText, view-model or full-rebind bits; null clears the text.
            TextViewBindingAdapter.setText(this.statusText, viewModelGetEmptyText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // VISIBLE only while emptyState holds true, GONE otherwise.
            this.statusText.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
    }
}
