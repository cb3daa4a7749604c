/*
 * Binds the logout layout, whose only mapped view is its LinearLayout root, through a dirty-word
 * cycle. Construction maps the root, clears its tag and invalidates; setVariable reports only the
 * viewModel id as handled; executeBindings just resets the word. Nothing is registered as
 * observable, so onFieldChange never asks for a rebind.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.melnemex.mbanking.viewmodel.LogoutContract;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

public final class EmptyBinding extends ViewModelBinding {
    
    public long mDirtyFlags;

    /**
     * Passes idONlyVerb straight to ViewModelBinding; the mapping constructor below supplies 0.
     */
    public EmptyBinding(Object _bindingComponent, @NonNull View root,  int idONlyVerb) {
        super(_bindingComponent, root, idONlyVerb);
    }

    /** The generated entry point (DataBinderMapperImpl case 9): maps activity_logout's 1 slots. */
    public EmptyBinding(View root, DataBindingComponent bindingComponent) {
        // A null id table means only the tagged root is mapped, into slot 0 of a one-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending, since hasPendingBindings only tests
            // against zero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true only for BR.viewModel, whose value must be null or a LogoutContract or the
        // cast throws ClassCastException; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            LogoutContract viewModel_ = (LogoutContract) variable;
        } else {
            variableSet = false;
            }
        return variableSet;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
