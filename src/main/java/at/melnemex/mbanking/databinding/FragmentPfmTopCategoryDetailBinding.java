/*
 * Holds the views of a fragment layout and its PfmFilterable view model: a title, a circular
 * image, an add button, an included LoadingViewBinding and a transaction list. Setting the view
 * model and all binding logic are left to a subclass.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.uielements.CircularBackgroundImageView;
import at.melnemex.mbanking.viewmodel.pfm.PfmFilterable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentPfmTopCategoryDetailBinding extends ViewDataBinding {
  public final CircularBackgroundImageView balanceImage;

  public final FloatingActionButton addButton;

  public final LoadingViewBinding includedToolbar;

  public final TextView titleText;

  /**
   * Not assigned here; the subclass's setViewModel is expected to fill it.
   */
  public PfmFilterable mViewModel;

  public final RecyclerView transactionList;

  public static final int sDefaultValue = 0;

  public FragmentPfmTopCategoryDetailBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, CircularBackgroundImageView balanceImage,
      FloatingActionButton addButton, LoadingViewBinding includedToolbar,
      RecyclerView transactionList) {
    // The third argument reserves five observable slots for the subclass to register fields under.
    super((Object) _bindingComponent, _root, 5);
    this.titleText = titleText;
    this.balanceImage = balanceImage;
    this.addButton = addButton;
    this.includedToolbar = includedToolbar;
    this.transactionList = transactionList;
  }

  public abstract void setViewModel(PfmFilterable viewModel);
}
