/*
 * Abstract holder for a screen with a single barcode scanner view; it keeps the ZXingScannerView
 * in a final field and observes no fields (count 0).
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ScannerBinding extends ViewDataBinding {
    public final ZXingScannerView scannerView;
    public ScannerBinding(DataBindingComponent bindingComponent, View root, ZXingScannerView scannerView) {
        super((Object) bindingComponent, root, 0);
        this.scannerView = scannerView;
    }
}
