/*
 * Abstract holder for a layout that includes a login form and keeps the included form's binding in
 * loginForm. The base is given a count of one local field.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormContainerBinding extends ViewDataBinding {
  public final IncludedLoginBinding loginForm;

  public LoginFormContainerBinding(DataBindingComponent _bindingComponent, View _root,
      IncludedLoginBinding content) {
    super((Object) _bindingComponent, _root, 1);
    this.loginForm = content;
  }
}
