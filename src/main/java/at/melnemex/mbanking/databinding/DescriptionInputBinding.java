/*
 * Concrete binding for a text-input row that maps four views into slots and passes three of them
 * to its parent binding's fields. It binds no variables and observes nothing, so its single dirty
 * bit only records that an invalidation is waiting until executeBindings clears it.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.LinearLayout;

public final class DescriptionInputBinding extends ContactdataVerificationTextviewBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root LinearLayout; the three views with ids take slots 1 to 3.
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.txtinput_layout, 2);
    sViewsWithIds.put(R.id.txtinput_edittext, 3);
  }

  public DescriptionInputBinding(DataBindingComponent bindingComponent, View root,
      TextView description, TextInputEditText txtinputEdittext, TextInputLayout txtinputLayout) {
    super(bindingComponent, root, description, txtinputEdittext, txtinputLayout);
  }

  /** The generated entry point (DataBinderMapperImpl case 26): maps contactdata_verification_textview's 4 slots. */
  public DescriptionInputBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DescriptionInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the text input before its layout, so slots 3 and 2 are passed in that
    // order.
    this(bindingComponent, root, (TextView) bindings[1], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Starting invalidated makes the first pass run and reset the flag.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
