/*
 * Abstract binding base for a screen with three buttons, a text input with its layout, and a
 * progress bar, plus a ContactContract view model slot. The view references are fixed at
 * construction, and subclasses supply the binding logic.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.ContactContract;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAuthorizationDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Mutable, and nothing in this class assigns it; setting it is left to subclasses.
   */
  public ContactContract viewModel;

  public FragmentAuthorizationDeviceDetailBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      TextInputEditText inputField, TextInputLayout inputLayout, ProgressBar progressBar) {
    // 6 sizes the base class's table of observable-field slots that a subclass can register.
    super((Object) bindingComponent, root, 6);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.progressBar = progressBar;
  }
}
