package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.uielements.IbanScannerView;

/**
 * The IBAN scanner screen (fragment_iban_scanner): camera view, target overlay and preview.
 */
public abstract class IbanScannerBindingBase extends ViewDataBinding {
  public final ImageView preview;
  public final IbanScannerView scannerView;
  public final ImageView targetOverlay;

  public IbanScannerBindingBase(DataBindingComponent bindingComponent, View root,
      ImageView preview,
      IbanScannerView scannerView,
      ImageView targetOverlay) {
    super((Object) bindingComponent, root, 0);
    this.preview = preview;
    this.scannerView = scannerView;
    this.targetOverlay = targetOverlay;
  }
}
