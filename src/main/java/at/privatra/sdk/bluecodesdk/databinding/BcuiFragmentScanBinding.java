/*
 * Binds the scan fragment layout to typed fields for its three buttons, the flash toggle group,
 * the DecoratedBarcodeView preview and the title text. inflate loads the layout detached, attaches
 * it to the parent only on request, then calls bind, which resolves each child by ID in a fixed
 * order and builds the binding only when all six are found.
 */
package at.privatra.sdk.bluecodesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.privatra.sdk.bluecodesdk.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Provides direct references to all views of bcui_fragment_scan (by IDs). Prevents boilerplate
 * findViewById calls and is null-safe.
 */
public final class BcuiFragmentScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bluetoothButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final MaterialButtonToggleGroup flashButtonGroup;

  @NonNull
  public final DecoratedBarcodeView preview;

  @NonNull
  public final TextView title;

  public BcuiFragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bluetoothButton, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton flashButton,
      @NonNull MaterialButtonToggleGroup flashButtonGroup,
      @NonNull DecoratedBarcodeView preview, @NonNull TextView title) {
    this.rootView = rootView;
    this.bluetoothButton = bluetoothButton;
    this.cancelButton = cancelButton;
    this.flashButton = flashButton;
    this.flashButtonGroup = flashButtonGroup;
    this.preview = preview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BcuiFragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcuiFragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so addView is the single attach
    // step and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.bcui_fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcuiFragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still names the first view not found;
    // with a layout lacking both preview and title, the error reports preview, since it is checked
    // first.
    missingId: {
      id = R.id.bluetoothButton;
      MaterialButton bluetoothButton = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.flashButton;
      MaterialButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flashButtonGroup;
      MaterialButtonToggleGroup flashButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonGroup == null) {
        break missingId;
      }

      id = R.id.preview;
      DecoratedBarcodeView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException even after all lookups succeeded.
      return new BcuiFragmentScanBinding((ConstraintLayout) rootView, bluetoothButton, cancelButton,
          flashButton, flashButtonGroup, preview, title);
    }
    // Resolves the numeric ID to its resource name so the exception identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
