package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.uielements.TextScannerView;
import com.google.android.material.button.MaterialButton;

/**
 * The text scanner screen (fragment_text_scanner).
 */
public abstract class ScannerBaseBinding extends ViewDataBinding {
  public final MaterialButton confirmButton;
  public final TextView messageText;
  public final MaterialButton cancelButton;
  public final TextScannerView scannerView;
  public final ImageView scannerContainer;

  public ScannerBaseBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton confirmButton,
      TextView messageText,
      MaterialButton cancelButton,
      TextScannerView scannerView,
      ImageView scannerContainer) {
    super((Object) bindingComponent, root, 0);
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.scannerView = scannerView;
    this.scannerContainer = scannerContainer;
  }
}
