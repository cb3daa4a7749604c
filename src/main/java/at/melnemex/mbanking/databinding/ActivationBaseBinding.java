package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * One onboarding page (item_onboarding): icon, headline, title, info text and two buttons.
 */
public abstract class ActivationBaseBinding extends ViewDataBinding {
  public final MaterialButton mainButton;
  public final TextView headline;
  public final ImageView icon;
  public final TextView infoText;
  public final MaterialButton secondaryButton;
  public final TextView title;

  public ActivationBaseBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton mainButton,
      TextView headline,
      ImageView icon,
      TextView infoText,
      MaterialButton secondaryButton,
      TextView title) {
    super((Object) bindingComponent, root, 0);
    this.mainButton = mainButton;
    this.headline = headline;
    this.icon = icon;
    this.infoText = infoText;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }
}
