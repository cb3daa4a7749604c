/*
 * Wraps a login screen whose only bound content is an included login_form binding. This binding
 * holds no view values of its own. executeBindings clears its flags and runs the included
 * binding's pass, while invalidateAll, hasPendingBindings and setLifecycleOwner forward to that
 * include. The viewModel variable is accepted but neither stored nor passed on.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.LoginBindingContract;

public final class LoginScreenBinding extends LoginFormContainerBinding  {

    /**
     * Five slots: the view in slot 1 includes login_form, whose binding goes into slot 2, and
     * slots 3 and 4 are views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[] {"login_form"},
            new int[] {2},
            new int[] {R.layout.login_form});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_scroll_container, 3);
        sViewsWithIds.put(R.id.login_progress, 4);
    }

    /**
     * Starts at 0 when the binding is built directly; the root-only constructor path sets it
     * through invalidateAll.
     */
    public long mDirtyFlags;

    /**
     * Takes a ready included binding and does not invalidate, so nothing is pending until
     * something marks it.
     */
    public LoginScreenBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @androidx.annotation.NonNull IncludedLoginBinding content) {
        super(bindingComponent, root, content);
    }

    /** The generated entry point (DataBinderMapperImpl case 106, layout-land/login_fragment_0): maps its 5 slots. */
    public LoginScreenBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (IncludedLoginBinding) bindings[2]);
        // Ties the include to this binding, so the include's rebind requests run through this one.
        setContainedBinding((IncludedLoginBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the form, so its views are rebound on the next pass.
        loginForm.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the form counts as pending here, because executeBindings runs the form's
        // pass.
        if (loginForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        loginForm.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // The login view model is only type-checked, not bound
            if (BR.viewModel == variableId) {
                LoginBindingContract loginViewModel = (LoginBindingContract) variable;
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
                return onChangeContent((IncludedLoginBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 for a change in the include. executeBindings does not read the bits, so the mark
     * only makes hasPendingBindings report true until the next pass.
     */
    private boolean onChangeContent(IncludedLoginBinding Content, int fieldId) {
        if (fieldId == at.melnemex.mbanking.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are discarded unread; the only work is the include's pass below, which runs
        // every time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginForm);
    }
}
