/*
 * Holds the views of an IBAN scanner screen: a back image, a gallery image and the scanner view,
 * with no variables to bind.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.IbanScannerView;

public abstract class IbanScannerBinding extends ViewDataBinding {
  public final ImageView backImage;

  public final ImageView galleryImage;

  public final IbanScannerView scannerView;

  public IbanScannerBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backImage, IbanScannerView scannerView, ImageView galleryImage) {
    // Zero observable slots, because this layout registers no fields.
    super((Object) _bindingComponent, _root, 0);
    this.backImage = backImage;
    this.scannerView = scannerView;
    this.galleryImage = galleryImage;
  }
}
