package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The statement search form (statement_search_fragment).
 */
public abstract class PostingFormBaseBinding extends ViewDataBinding {
  public final ComposeView categoryCompose;
  public final MaterialButton resetButton;
  public final MaterialButton searchButton;
  public final TextView categoryLabel;
  public final TextView currencyFrom;
  public final TextView currencyTo;
  public final TextView dateFrom;
  public final TextView dateTo;
  public final CurrencyEditText amountFromInput;
  public final CurrencyEditText amountToInput;
  public final TextInputEditText searchTextInput;
  public final MaterialButtonToggleGroup chargeToggleGroup;
  public final ScrollView scrollView;

  public PostingFormBaseBinding(DataBindingComponent bindingComponent, View root,
      ComposeView categoryCompose,
      MaterialButton resetButton,
      MaterialButton searchButton,
      TextView categoryLabel,
      TextView currencyFrom,
      TextView currencyTo,
      TextView dateFrom,
      TextView dateTo,
      CurrencyEditText amountFromInput,
      CurrencyEditText amountToInput,
      TextInputEditText searchTextInput,
      MaterialButtonToggleGroup chargeToggleGroup,
      ScrollView scrollView) {
    super((Object) bindingComponent, root, 0);
    this.categoryCompose = categoryCompose;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
    this.dateFrom = dateFrom;
    this.categoryLabel = categoryLabel;
    this.dateTo = dateTo;
    this.searchTextInput = searchTextInput;
    this.amountFromInput = amountFromInput;
    this.currencyFrom = currencyFrom;
    this.currencyTo = currencyTo;
    this.amountToInput = amountToInput;
    this.chargeToggleGroup = chargeToggleGroup;
    this.scrollView = scrollView;
  }
}
