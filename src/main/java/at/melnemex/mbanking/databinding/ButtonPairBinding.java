/*
 * Holds a primary and a secondary MaterialButton and two label strings, mFirstText and
 * mSecondText; subclasses supply the setters for the labels.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {
  public String mFirstText;

  public String mSecondText;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public ButtonPairBinding(DataBindingComponent component, View view,
      MaterialButton primaryButton, MaterialButton secondaryButton) {
    // No observable local fields are reserved.
    super((Object) component, view, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Declared abstract, so each concrete binding decides how the labels reach the buttons.
   */
  public abstract void setFirstText(String firstText);

  public abstract void setSecondText(String secondText);
}
