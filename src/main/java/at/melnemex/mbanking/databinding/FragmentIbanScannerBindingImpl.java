/*
 * Binds the IBAN scanner fragment layout, which has no variables and no observed fields. It maps
 * five slots by id and hands the preview image, the scanner view and the target overlay to
 * IbanScannerBindingBase. A dirty flag is kept only so that hasPendingBindings is true between
 * invalidateAll and executeBindings.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.IbanScannerView;

public final class FragmentIbanScannerBindingImpl extends IbanScannerBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        // View ids map to slots 1 to 4; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(at.melnemex.mbanking.R.id.scannerView, 1);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.target_overlay, 2);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.scan_iban_reader_hint, 3);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.preview, 4);
    }

    public FragmentIbanScannerBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentIbanScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the preview, 1 the scanner view and 2 the target overlay.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (IbanScannerView) bindings[1]
            , (ImageView) bindings[2]);
        TextView readerHint = (TextView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change needs a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id even though nothing is stored.
        return true;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work of a binding pass.
            mDirtyFlags = 0L;
            return;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
