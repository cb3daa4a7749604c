package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The debit card picture (debitcard_view) with owner, BIC, IBAN, expiry and card number written on
 * it.
 */
public abstract class CardBindingBase extends ViewDataBinding {
  public final ImageView cardImage;
  public final TextView cardOwner;
  public final TextView bic;
  public final TextView iban;
  public final TextView validUntil;
  public final TextView cardIndex;

  public CardBindingBase(View root, ImageView cardImage,
      TextView cardOwner,
      TextView bic,
      TextView iban,
      TextView validUntil,
      TextView cardIndex,
      DataBindingComponent bindingComponent) {
    super((Object) bindingComponent, root, 0);
    this.cardImage = cardImage;
    this.cardOwner = cardOwner;
    this.bic = bic;
    this.iban = iban;
    this.validUntil = validUntil;
    this.cardIndex = cardIndex;
  }
}
