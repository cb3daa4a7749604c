package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A currency converter row (currencyconverterfavorites_listitem): the amount input, the flag and
 * the currency code, symbol and name.
 */
public abstract class AbstractCurrencyAmountBinding extends ViewDataBinding {
  public final EditText amountInput;
  public final ImageView flagImage;
  public final ImageView itemGrabHandle;
  public final TextView transactionCurrencyInfoCode;
  public final TextView transactionCurrencyInfoSymbol;
  public final TextView transactionCurrencyInfoName;

  public AbstractCurrencyAmountBinding(DataBindingComponent bindingComponent, View root,
      EditText amountInput,
      ImageView flagImage,
      ImageView itemGrabHandle,
      TextView transactionCurrencyInfoCode,
      TextView transactionCurrencyInfoSymbol,
      TextView transactionCurrencyInfoName) {
    super((Object) bindingComponent, root, 0);
    this.amountInput = amountInput;
    this.flagImage = flagImage;
    this.itemGrabHandle = itemGrabHandle;
    this.transactionCurrencyInfoCode = transactionCurrencyInfoCode;
    this.transactionCurrencyInfoSymbol = transactionCurrencyInfoSymbol;
    this.transactionCurrencyInfoName = transactionCurrencyInfoName;
  }
}
