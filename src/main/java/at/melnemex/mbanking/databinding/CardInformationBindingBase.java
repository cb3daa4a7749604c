package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.viewmodel.InputFormViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * The abstract base of the CardInformationBinding binding.
 */
public abstract class CardInformationBindingBase extends ViewDataBinding {
  public final LinearLayout stateContainer;
  public final MaterialButton actionButton;
  public final TextView ownerLabel;
  public final TextView ownerValue;
  public final TextView ibanValue;
  public final TextView nameValue;
  public final TextView stateValue;
  public final TextView validValue;
  public InputFormViewModel mViewModel;

  public CardInformationBindingBase(DataBindingComponent bindingComponent, View root,
      LinearLayout stateContainer,
      MaterialButton actionButton,
      TextView ownerLabel,
      TextView ownerValue,
      TextView ibanValue,
      TextView nameValue,
      TextView stateValue,
      TextView validValue) {
    super((Object) bindingComponent, root, 8);
    this.stateContainer = stateContainer;
    this.actionButton = actionButton;
    this.ownerLabel = ownerLabel;
    this.ownerValue = ownerValue;
    this.ibanValue = ibanValue;
    this.nameValue = nameValue;
    this.stateValue = stateValue;
    this.validValue = validValue;
  }
}
