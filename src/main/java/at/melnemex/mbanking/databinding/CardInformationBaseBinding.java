package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The electronic cash card details (electroniccash_detail_fragment) and its card service buttons.
 */
public abstract class CardInformationBaseBinding extends ViewDataBinding {
  public final MaterialButton blockCardButton;
  public final LinearLayout cardServices;
  public final TextView cardnumberLabel;
  public final TextView cardnumberText;
  public final MaterialButton geoControlButton;
  public final TextView ibanLabel;
  public final TextView ibanText;
  public final MaterialButton detailsButton;
  public final TextView nameLabel;
  public final TextView nameText;
  public final MaterialButton pinOrderButton;
  public final TextView ownerLabel;
  public final TextView ownerText;

  public CardInformationBaseBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton blockCardButton,
      LinearLayout cardServices,
      TextView cardnumberLabel,
      TextView cardnumberText,
      MaterialButton geoControlButton,
      TextView ibanLabel,
      TextView ibanText,
      MaterialButton detailsButton,
      TextView nameLabel,
      TextView nameText,
      MaterialButton pinOrderButton,
      TextView ownerLabel,
      TextView ownerText) {
    super((Object) bindingComponent, root, 0);
    this.blockCardButton = blockCardButton;
    this.cardServices = cardServices;
    this.cardnumberLabel = cardnumberLabel;
    this.cardnumberText = cardnumberText;
    this.geoControlButton = geoControlButton;
    this.ibanLabel = ibanLabel;
    this.ibanText = ibanText;
    this.detailsButton = detailsButton;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.pinOrderButton = pinOrderButton;
    this.ownerLabel = ownerLabel;
    this.ownerText = ownerText;
  }
}
