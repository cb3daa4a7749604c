package at.melnemex.mbanking.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.viewmodel.ContactDataModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The contact data form (form_contact_data): name, address, e-mail and phone inputs, bound two-way
 * to the view model.
 */
public abstract class ContactDataBinding extends ViewDataBinding {
  public final MaterialButton backButton;
  public final MaterialButton saveButton;
  public final TextInputEditText cityEditText;
  public final TextInputLayout cityLayout;
  public final TextInputEditText countryEditText;
  public final TextInputEditText doorEditText;
  public final TextInputLayout doorLayout;
  public final TextInputEditText emailEditText;
  public final TextInputLayout emailLayout;
  public final TextInputEditText firstNameEditText;
  public final TextInputEditText floorEditText;
  public final TextInputLayout floorLayout;
  public final TextInputEditText houseNumberEditText;
  public final TextInputLayout houseNumberLayout;
  public final TextInputEditText lastNameEditText;
  public final TextInputEditText mobilePhoneEditText;
  public final TextInputLayout mobilePhoneLayout;
  public final TextInputEditText stairsEditText;
  public final TextInputLayout stairsLayout;
  public final TextInputEditText streetEditText;
  public final TextInputLayout streetLayout;
  public final TextInputEditText zipCodeEditText;
  public final TextInputLayout zipCodeLayout;

  @Bindable
  public ContactDataModel viewModel;

  public ContactDataBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton backButton,
      MaterialButton saveButton,
      TextInputEditText cityEditText,
      TextInputLayout cityLayout,
      TextInputEditText countryEditText,
      TextInputEditText doorEditText,
      TextInputLayout doorLayout,
      TextInputEditText emailEditText,
      TextInputLayout emailLayout,
      TextInputEditText firstNameEditText,
      TextInputEditText floorEditText,
      TextInputLayout floorLayout,
      TextInputEditText houseNumberEditText,
      TextInputLayout houseNumberLayout,
      TextInputEditText lastNameEditText,
      TextInputEditText mobilePhoneEditText,
      TextInputLayout mobilePhoneLayout,
      TextInputEditText stairsEditText,
      TextInputLayout stairsLayout,
      TextInputEditText streetEditText,
      TextInputLayout streetLayout,
      TextInputEditText zipCodeEditText,
      TextInputLayout zipCodeLayout) {
    super((Object) bindingComponent, root, 27);
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.cityEditText = cityEditText;
    this.cityLayout = cityLayout;
    this.countryEditText = countryEditText;
    this.doorEditText = doorEditText;
    this.doorLayout = doorLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.firstNameEditText = firstNameEditText;
    this.floorEditText = floorEditText;
    this.floorLayout = floorLayout;
    this.houseNumberEditText = houseNumberEditText;
    this.houseNumberLayout = houseNumberLayout;
    this.lastNameEditText = lastNameEditText;
    this.mobilePhoneEditText = mobilePhoneEditText;
    this.mobilePhoneLayout = mobilePhoneLayout;
    this.stairsEditText = stairsEditText;
    this.stairsLayout = stairsLayout;
    this.streetEditText = streetEditText;
    this.streetLayout = streetLayout;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeLayout = zipCodeLayout;
  }

  public abstract void setViewModel(ContactDataModel viewModel);
}
