package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A contract document row (eservice_contract_document): a check box and the document name.
 */
public abstract class CheckBoxLabelBinding extends ViewDataBinding {
  public final AppCompatCheckBox documentCheckbox;
  public final TextView documentName;

  public CheckBoxLabelBinding(DataBindingComponent bindingComponent, View root,
      AppCompatCheckBox documentCheckbox,
      TextView documentName) {
    super((Object) bindingComponent, root, 0);
    this.documentCheckbox = documentCheckbox;
    this.documentName = documentName;
  }
}
