package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The e-box search form (ebox_search_fragment): text, date range and the reset and search buttons.
 */
public abstract class EBoxSearchBindingBase extends ViewDataBinding {
  public final TextInputEditText searchTextInput;
  public final TextInputEditText startDateView;
  public final MaterialButton resetButton;
  public final MaterialButton searchButton;
  public final ScrollView scrollViewContent;
  public final TextInputEditText endDateView;

  public EBoxSearchBindingBase(DataBindingComponent bindingComponent, View root,
      TextInputEditText searchTextInput,
      TextInputEditText startDateView,
      MaterialButton resetButton,
      MaterialButton searchButton,
      ScrollView scrollViewContent,
      TextInputEditText endDateView) {
    super((Object) bindingComponent, root, 0);
    this.searchTextInput = searchTextInput;
    this.startDateView = startDateView;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
    this.scrollViewContent = scrollViewContent;
    this.endDateView = endDateView;
  }
}
