/*
 * Abstract binding base for a label layout that exposes a TextView and its RelativeLayout root.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout rootLayout;

  public LabelLayoutBinding(DataBindingComponent bindingComponent, View root,
      TextView textView, RelativeLayout rootLayout) {
    // 0 means no observable-field slots are reserved in the base class.
    super((Object) bindingComponent, root, 0);
    this.textView = textView;
    this.rootLayout = rootLayout;
  }
}
