/*
 * Holds an add button and a RecyclerView for a list, plus a StatementListContract view model field
 * that is left for subclasses to fill.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import at.melnemex.mbanking.viewmodel.StatementListContract;

public abstract class ButtonListBinding extends ViewDataBinding {
  public StatementListContract mViewModel;

  public final MaterialButton addButton;

  public final RecyclerView recyclerView;

  public ButtonListBinding(DataBindingComponent component, View view,
      MaterialButton addButton, RecyclerView recyclerLinks) {
    // Reserves three local field ids for observables tracked by the concrete binding.
    super((Object) component, view, 3);
    this.addButton = addButton;
    this.recyclerView = recyclerLinks;
  }
}
