/*
 * Holds two text inputs for the start and end of a date range, and a DateRangeViewModel field that
 * subclasses set through setViewModel.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import at.melnemex.mbanking.viewmodel.pfm.DateRangeViewModel;

public abstract class TextInputBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public DateRangeViewModel mViewModel;

  public final TextInputEditText dateFrom;

  public final TextInputEditText dateTo;

  static {
    // Because DEFAULT_VALUE is assigned in the static block, it is not a compile-time constant and
    // is read from the class at run time.
    DEFAULT_VALUE = 0;
  }

  public TextInputBinding(DataBindingComponent component, View view,
      TextInputEditText dateFrom, TextInputEditText dateTo) {
    // Reserves two local field ids for observables.
    super((Object) component, view, 2);
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
  }

  public abstract void setViewModel(DateRangeViewModel viewModel);
}
