/*
 * Concrete binding for a barcode scanner layout that only exposes the ZXingScannerView to its base
 * class. It accepts a QrScannerContract view model, but no view reads from it, so a binding pass
 * just clears the dirty flags.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.QrScannerContract;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ScannerOverlayBinding extends ScannerBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The root takes slot 0, so these two views use slots 1 and 2, and mapBindings fills 3 slots;
    // only slot 1 is passed to the base class.
    sViewsWithIds.put(R.id.scannerView, 1);
    sViewsWithIds.put(R.id.target_overlay, 2);
  }

  public ScannerOverlayBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ScannerOverlayBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ZXingScannerView) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is enough to make hasPendingBindings report true until executeBindings clears
        // it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returning true for the view model id reports the variable as accepted, even though it is
    // only cast; any other id returns false.
    if (BR.viewModel == variableId) {
      // nothing in this layout is bound to the view model; the value is only type-checked
      QrScannerContract viewModel = (QrScannerContract) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered here, so there is never a field change to act on.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
