package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The abstract base of the CardInformationBinding binding.
 */
public abstract class CardInformationBindingBase extends ViewDataBinding {
  public final LinearLayout v2;
  public final MaterialButton v3;
  public final TextView v4;
  public final TextView v5;
  public final TextView v6;
  public final TextView v7;
  public final TextView v8;
  public final TextView v9;

  public CardInformationBindingBase(DataBindingComponent bindingComponent, View root,
      LinearLayout v2,
      MaterialButton v3,
      TextView v4,
      TextView v5,
      TextView v6,
      TextView v7,
      TextView v8,
      TextView v9) {
    super((Object) bindingComponent, root, 0);
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.v7 = v7;
    this.v8 = v8;
    this.v9 = v9;
  }
}
