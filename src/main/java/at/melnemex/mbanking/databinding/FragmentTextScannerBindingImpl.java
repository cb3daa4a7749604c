/*
 * Concrete binding that only maps views for a layout holding a TextScannerView, an overlay image,
 * a text view and two buttons. The root and six id-carrying views are located once through
 * sViewsWithIds and passed to the ScannerBaseBinding constructor. The layout has no variables or
 * observable expressions, so a bind pass merely clears the dirty flag.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;

public final class FragmentTextScannerBindingImpl extends ScannerBaseBinding {
  /**
   * Maps each view id to its slot in the bindings array: slot 0 is the root, so slots 1 to 6 go to
   * the ids listed here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scannerView, 1);
    sViewsWithIds.put(R.id.scan_text_reader_hint, 2);
    sViewsWithIds.put(R.id.target_overlay, 3);
    sViewsWithIds.put(R.id.scan_button, 4);
    sViewsWithIds.put(R.id.result_view, 5);
    sViewsWithIds.put(R.id.accept_button, 6);
  }

  /**
   * Starts at -1, meaning all bits are set, but the constructor's invalidateAll replaces it with
   * 0x1 before any bind pass.
   */
  public long dirtyFlags = -1;

  @SuppressWarnings("unchecked")
  public FragmentTextScannerBindingImpl(View root, DataBindingComponent bindingComponent) {
    // 7 is the root plus the six ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentTextScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super constructor takes the views in its own parameter order, so slots are passed as 6,
    // 5, 4, 1, 3 rather than ascending.
    super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[6], (android.widget.TextView) bindings[5], (com.google.android.material.button.MaterialButton) bindings[4], (at.melnemex.mbanking.uielements.TextScannerView) bindings[1], (android.widget.ImageView) bindings[3]);

    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
