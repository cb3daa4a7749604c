/*
 * Abstract base binding for a form with two radio buttons, three buttons, a documents container, a
 * text view, a frame layout and a scroll view. It also exposes an ExtendedTransactionActions view
 * model reference. Unlike the other form bases here, it declares no abstract setter for that view
 * model.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.ExtendedTransactionActions;

import com.google.android.material.button.MaterialButton;

public abstract class RadioButtonsFormBinding extends ViewDataBinding {
  public final AppCompatRadioButton radioOne;

  public final MaterialButton selectDeviceButton;

  public final MaterialButton buttonTwo;

  public final MaterialButton buttonThree;

  public final LinearLayout documentsContainer;

  public final TextView textView;

  public final AppCompatRadioButton radioTwo;

  public final FrameLayout frameLayout;

  public final ScrollView scrollView;

  public ExtendedTransactionActions mViewModel;

  public RadioButtonsFormBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatRadioButton radioOne, MaterialButton selectDeviceButton, MaterialButton buttonTwo,
      MaterialButton buttonThree, LinearLayout documentsContainer, TextView textView,
      AppCompatRadioButton radioTwo, FrameLayout frameLayout, ScrollView scrollView) {
    // The 6 reserves six local field slots for observables that a subclass can register and later
    // receive in onFieldChange.
    super((Object) _bindingComponent, _root, 6);
    this.radioOne = radioOne;
    this.selectDeviceButton = selectDeviceButton;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.documentsContainer = documentsContainer;
    this.textView = textView;
    this.radioTwo = radioTwo;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
  }
}
