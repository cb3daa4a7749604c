/*
 * Holds a single RecyclerView and reserves no observable local fields.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public RecyclerBinding(DataBindingComponent component, View view,
      RecyclerView recyclerView) {
    super((Object) component, view, 0);
    this.recyclerView = recyclerView;
  }
}
