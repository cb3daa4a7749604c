package at.melnemex.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A contract document row (eservice_contract_document): a check box and the document name.
 */
public abstract class CheckBoxLabelBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;
  public final TextView labelText;

  public CheckBoxLabelBinding(DataBindingComponent bindingComponent, View root,
      AppCompatCheckBox documentCheckbox,
      TextView documentName) {
    super((Object) bindingComponent, root, 0);
    this.checkBox = documentCheckbox;
    this.labelText = documentName;
  }

  public static CheckBoxLabelBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, at.melnemex.mbanking.R.layout.eservice_contract_document, null, false);
  }
}
