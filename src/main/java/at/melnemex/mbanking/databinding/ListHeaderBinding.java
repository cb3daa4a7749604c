/*
 * Holds the views of a list screen (title, subtitle, empty-state text and a RecyclerView), plus an
 * included toolbar binding and an EBoxMessageContract view model reference for subclasses to bind.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.viewmodel.EBoxMessageContract;

/**
 * 5 observable local fields are reserved. toolbar is an included binding and is not a plain
 * view.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {
  /**
   * Not set by this constructor.
   */
  public EBoxMessageContract mViewModel;

  public final TextView titleView;

  public final LoadingViewBinding toolbar;

  public final TextView emptyView;

  public final RecyclerView tableList;

  public final TextView subtitleView;

  public ListHeaderBinding(DataBindingComponent component, View view,
      TextView titleView, LoadingViewBinding toolbar, TextView emptyView,
      RecyclerView tableList, TextView subtitleView) {
    super((Object) component, view, 5);
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.tableList = tableList;
    this.subtitleView = subtitleView;
  }
}
