/*
 * Concrete binding for a form layout: it maps the root ScrollView and twenty-three views with ids
 * into twenty-four slots, hands thirteen of them to its parent binding's fields, and keeps one
 * dirty bit. The form declares no variables and observes no fields, so executeBindings only clears
 * that bit and binding updates nothing on screen.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.uielements.CurrencyEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class PostingFormBinding extends PostingFormBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each view with an id gets its own slot in declaration order, from 1 to 23; slot 0 is left
    // for the root.
    sViewsWithIds.put(R.id.postingText_input_Label, 1);
    sViewsWithIds.put(R.id.postingText_input, 2);
    sViewsWithIds.put(R.id.postingText, 3);
    sViewsWithIds.put(R.id.fromLabel, 4);
    sViewsWithIds.put(R.id.dateFromPickerWidget, 5);
    sViewsWithIds.put(R.id.dateToPickerWidget, 6);
    sViewsWithIds.put(R.id.toLabel, 7);
    sViewsWithIds.put(R.id.fromInputLayout, 8);
    sViewsWithIds.put(R.id.labelFromEditTextWidget, 9);
    sViewsWithIds.put(R.id.currencyFrom, 10);
    sViewsWithIds.put(R.id.toInputLayout, 11);
    sViewsWithIds.put(R.id.labelToEditTextWidget, 12);
    sViewsWithIds.put(R.id.currencyTo, 13);
    sViewsWithIds.put(R.id.radioCreditCharge, 14);
    sViewsWithIds.put(R.id.checkCredit, 15);
    sViewsWithIds.put(R.id.checkCharge, 16);
    sViewsWithIds.put(R.id.category_container, 17);
    sViewsWithIds.put(R.id.category_label, 18);
    sViewsWithIds.put(R.id.button_category, 19);
    sViewsWithIds.put(R.id.formSeparator, 20);
    sViewsWithIds.put(R.id.bottomButtonBar, 21);
    sViewsWithIds.put(R.id.buttonNegative, 22);
    sViewsWithIds.put(R.id.buttonPositive, 23);
  }

  public PostingFormBinding(DataBindingComponent bindingComponent, View root,
      ComposeView dateFromPickerWidget, MaterialButton buttonNegative,
      MaterialButton buttonPositive, TextView fromLabel, TextView postingText, TextView toLabel,
      TextInputEditText txtinputEdittext, TextInputEditText labelFromEditTextWidget,
      CurrencyEditText currencyFrom, CurrencyEditText currencyTo,
      TextInputEditText labelToEditTextWidget, MaterialButtonToggleGroup radioCreditCharge,
      ScrollView scrollLayout) {
    super(bindingComponent, root, dateFromPickerWidget, buttonNegative, buttonPositive, fromLabel,
        postingText, toLabel, txtinputEdittext, labelFromEditTextWidget, currencyFrom,
        currencyTo, labelToEditTextWidget, radioCreditCharge, scrollLayout);
  }

  /** The generated entry point (DataBinderMapperImpl case 116): maps statement_search_fragment's 24 slots. */
  public PostingFormBinding(View root, DataBindingComponent bindingComponent) {
    // Twenty-four slots: the root plus the twenty-three ids above; no includes are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private PostingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type of the parameter it feeds, so a view of another type at that
    // slot fails here with ClassCastException; slot 0, the ScrollView, becomes scrollLayout.
    this(bindingComponent, root, (ComposeView) bindings[19], (MaterialButton) bindings[22], (MaterialButton) bindings[23], (TextView) bindings[18], (TextView) bindings[10], (TextView) bindings[13], (TextInputEditText) bindings[5], (TextInputEditText) bindings[6], (CurrencyEditText) bindings[9], (CurrencyEditText) bindings[12], (TextInputEditText) bindings[3], (MaterialButtonToggleGroup) bindings[14], (ScrollView) bindings[0]);
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    // The form starts invalidated so the first scheduled pass runs and clears the flag.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so clearing the flag is all a pass does.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices because there is nothing finer to track.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change report is declined.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted without being stored.
    return true;
  }
}
