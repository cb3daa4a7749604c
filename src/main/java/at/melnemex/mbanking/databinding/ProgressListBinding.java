/*
 * Holds a progress bar and a RecyclerView, plus a DeviceListViewModel field left for subclasses to
 * fill.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.viewmodel.DeviceListViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
  public DeviceListViewModel mViewModel;

  public final ProgressBar progressBinding;

  public final RecyclerView recyclerView;

  public ProgressListBinding(DataBindingComponent component, View view,
      ProgressBar progressBinding, RecyclerView recyclerView) {
    // Reserves two local field ids for observables.
    super((Object) component, view, 2);
    this.progressBinding = progressBinding;
    this.recyclerView = recyclerView;
  }
}
