package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.uielements.InfoBox;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The login form (login_form): disposer number, PIN, save-login box, error text and the login
 * button.
 */
public abstract class IncludedLoginBinding extends ViewDataBinding {
  public final MaterialCheckBox saveNumberCheckbox;
  public final TextInputEditText pinInput;
  public final TextView errorText;
  public final MaterialButton loginButton;
  public final LinearLayout secureLoginContainer;
  public final TextInputEditText bankingNumberInput;
  public final InfoBox rootingInfoBox;

  public IncludedLoginBinding(DataBindingComponent bindingComponent, View root,
      MaterialCheckBox checkboxSaveLogin,
      TextInputEditText pin,
      TextView errorMessage,
      MaterialButton login,
      LinearLayout secureLoginContainer,
      TextInputEditText disposer,
      InfoBox rootingInfoBox) {
    super((Object) bindingComponent, root, 0);
    this.saveNumberCheckbox = checkboxSaveLogin;
    this.pinInput = pin;
    this.errorText = errorMessage;
    this.loginButton = login;
    this.secureLoginContainer = secureLoginContainer;
    this.bankingNumberInput = disposer;
    this.rootingInfoBox = rootingInfoBox;
  }
}
