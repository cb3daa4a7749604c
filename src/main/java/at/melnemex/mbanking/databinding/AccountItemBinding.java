/*
 * Abstract holder for the views of an account list row: an icon and three text views for title,
 * subtitle and value, each kept in a final field next to the root passed to ViewDataBinding.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AccountItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  public AccountItemBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, TextView subtitleText, TextView titleText, TextView valueText) {
    // The 0 passed to the base is the local field count, so this binding observes no
    // ObservableFields of its own.
    super((Object) _bindingComponent, _root, 0);
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
