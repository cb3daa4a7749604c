/*
 * Abstract base binding for a progress form layout. It holds the form's title, message and error
 * texts, submit button, content layout, progress bar and scroll view, plus a KycStateListener view
 * model reference. Subclasses must implement setViewModel.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.KycStateListener;

import com.google.android.material.button.MaterialButton;

public abstract class ProgressFormBinding extends ViewDataBinding {
  public final TextView titleView;

  public final MaterialButton submitButton;

  public final LinearLayout contentLayout;

  public final TextView messageView;

  public final TextView errorView;

  public final ProgressBar progressBar;

  public final ScrollView scrollView;

  public KycStateListener mViewModel;

  public ProgressFormBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleView, MaterialButton submitButton, LinearLayout contentLayout,
      TextView messageView, TextView errorView, ProgressBar progressBar, ScrollView scrollView) {
    // The 2 reserves two local field slots for observables that a subclass can register and later
    // receive in onFieldChange.
    super((Object) _bindingComponent, _root, 2);
    this.titleView = titleView;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(KycStateListener viewModel);
}
