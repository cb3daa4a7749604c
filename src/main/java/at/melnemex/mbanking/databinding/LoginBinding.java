/*
 * Binds a login screen whose only bound content is an included login form. The outer binding holds
 * no view state and forwards invalidation, pending checks, execution and the lifecycle owner to
 * the form binding. setVariable accepts one id but only checks the value's type. Construction maps
 * five slots, registers the form as contained, tags the root and invalidates.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.LoginBindingContract;

public final class LoginBinding extends LoginFormContainerBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  public LoginBinding(DataBindingComponent bindingComponent, View root,
      IncludedLoginBinding loginForm) {
    super(bindingComponent, root, loginForm);
  }

  /** The generated entry point (DataBinderMapperImpl case 106, layout/login_fragment_0): maps its 5 slots. */
  public LoginBinding(View root, DataBindingComponent bindingComponent) {
    // Slot 2 receives the login_form binding, slots 3 and 4 the views with ids
    // login_scroll_container and login_progress, and slots 0 and 1 the views whose tags are
    // cleared below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, idToIndex));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The form binding goes to the superclass as loginForm and is then registered as a contained
    // child.
    this(bindingComponent, root, (IncludedLoginBinding) bindings[2]);
    setContainedBinding((IncludedLoginBinding) bindings[2]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    includes = new IncludedLayouts(5);
    // Slot 1 is the parent that includes login_form; the included binding is placed in slot 2.
    includes.setIncludes(1, 
        new String[] {"login_form"},
        new int[] {2},
        new int[] {R.layout.login_form});
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.login_scroll_container, 3);
    idToIndex.put(R.id.login_progress, 4);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidate bit; 0x1 is set only from changes in the login form.
        dirtyFlags = 0x4l;
    }
    // Invalidates the form as well, so a full rebind reaches the included views.
    loginForm.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the form also counts as pending work here.
    if (loginForm.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 16 is accepted. A value that is not a LoginBindingContract throws
      // ClassCastException, and null passes.
      if (BR.viewModel == variableId) {
          // The variable is accepted but not bound to any view
          LoginBindingContract marker = (LoginBindingContract) variable;
      }
      else {
          // Any other id reports false and has no side effect.
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the login form binding.
    switch (localFieldId) {
        case 0 :
            return onChangeLoginForm((IncludedLoginBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoginForm(IncludedLoginBinding LoginForm, int fieldId) {
    // Only a whole-object change of the form sets 0x1 and returns true.
    if (fieldId == BR._all) {
      synchronized(this) {
                dirtyFlags |= 0x1l;
        }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // No view is written here; the pass only runs the form's bindings.
    executeBindingsOn(loginForm);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the form observes the same lifecycle.
    loginForm.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): loginForm
      flag 1 (0x2L): marker
      flag 2 (0x4L): null
    flag mapping end*/
}
