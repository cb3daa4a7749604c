/*
 * Binds a FrameLayout layout that holds one RecyclerView. The public view-and-component
 * constructor lets mapBindings fill two slots, and the private one passes the list to the
 * superclass, tags the root and requests a full rebind. Only the viewModel variable is recognised.
 * Since no view depends on it, executeBindings has nothing to write and only clears the dirty
 * flag.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import android.widget.FrameLayout;

public final class RecyclerOnlyBinding extends FragmentAuthorizationDeviceSelectionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list lands in slot 1; slot 0 is the FrameLayout root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; no other bit is set anywhere in this class.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel and false for any other id. The value must be an
        // AuthorizationDeviceSelectionContract or null, because it is cast.
        if (BR.viewModel == variableId) {
            // The view model is accepted but nothing in this layout binds to it.
            at.melnemex.mbanking.viewmodel.AuthorizationDeviceSelectionContract viewModel = (at.melnemex.mbanking.viewmodel.AuthorizationDeviceSelectionContract) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }

    /** The generated entry point (DataBinderMapperImpl case 50): maps fragment_authorization_device_selection's 2 slots. */
    public RecyclerOnlyBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the initial dirty flag so the first pending-bindings pass runs.
        invalidateAll();
    }
}
